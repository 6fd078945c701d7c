package app.analytics.ets.domain

import org.json.JSONObject
import unnamed.TrackableEvent

/** An event as ETS stores it: critical events are sent at once, the others in batches. */
data class EtsEvent(val name: String, val time: Long, val payloadText: String, val isCritical: Boolean) {
    companion object {
        /** The tracker's event with its parameters as a JSON object; an immediate event is critical. */
        fun from(event: TrackableEvent): EtsEvent {
            val data = event.data
            val params = JSONObject()
            for (key in data.keySet()) {
                params.put(key, JSONObject.wrap(data.get(key)))
            }
            return EtsEvent(event.name, event.timestamp, params.toString(), event.isImmediate)
        }
    }
}
