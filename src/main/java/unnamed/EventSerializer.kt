package unnamed

import entity.EventEntity
import org.json.JSONObject

/** Writes a stored ETS event as one JSON object: its id, time, name and parameters. */
internal class EventSerializer {
    fun serializeEvent(record: EventEntity): String =
        JSONObject()
            .put("id", record.id)
            .put("time", record.time)
            .put("name", record.name)
            .put("params", JSONObject(record.payloadText))
            .toString()
}
