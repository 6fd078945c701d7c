package app.analytics.ets.domain

import app.events.db.EventRecord
import entity.EventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.EtsSendResult
import unnamed.EtsSender
import unnamed.EventStore
import unnamed.SingleEventPayload

/** The stored ETS events and their way to the server through [sender]. */
class EventRepository internal constructor(
    private val dao: EventRecord,
    private val store: EventStore,
    private val sender: EtsSender,
    private val adid: () -> String,
) {
    suspend fun insertEvent(event: EtsEvent): Long =
        dao.upsertEvent(EventEntity(0, event.time, event.name, event.payloadText, event.isCritical))

    private val createdAt = System.currentTimeMillis()

    /** Removes the critical events left from before this start; those registered since stay. */
    suspend fun deleteImmediate(): Int = dao.deleteImmediateEventsBefore(createdAt)

    suspend fun deleteAll(): Int = dao.deleteAllEvents()

    /** Events waiting for a batch, now and after each change. */
    fun eventsCount(): Flow<Long> = dao.observeEventCount().map { it ?: 0L }

    /** Sends up to [limit] waiting events as one pack; they are deleted once the server has them. */
    suspend fun sendBatch(limit: Int): Enum<*> = store.sendPack(sender, adid(), limit)

    /** Sends the stored event [id] alone and deletes it once the server has it; null when it is gone. */
    suspend fun sendImmediate(id: Long): Enum<*>? {
        val event = dao.findEventById(id) ?: return null
        val result = sender.parse(SingleEventPayload(event, adid()))
        if (result == EtsSendResult.OK) {
            dao.deleteEvent(event)
        }
        return result
    }
}
