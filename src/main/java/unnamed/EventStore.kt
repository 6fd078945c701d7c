package unnamed

import app.events.db.EventRecord

/** The stored ETS events: packs of them are sent, and removed once the server has them. */
internal class EventStore(private val dao: EventRecord) {

    /**
     * Sends up to [limit] waiting events as one pack. They are deleted when the server answers,
     * and kept for the next pack when it cannot be reached. With nothing waiting, nothing is sent.
     */
    suspend fun sendPack(sender: EtsSender, adid: String, limit: Int): Enum<*> {
        val events = dao.getPendingEvents(limit)
        if (events.isEmpty()) {
            return EtsSendResult.OK
        }
        val result = sender.parse(EventPackPayload(events, adid))
        if (result == EtsSendResult.OK) {
            events.forEach { dao.deleteEvent(it) }
        }
        return result
    }
}
