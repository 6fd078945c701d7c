package converters

import com.lorrafen.analytics.fairfax.data.storage.db.entity.EventDbo
import org.json.JSONObject
import unnamed.AnalyticsEvent

/** An analytics event as a FairFax row: its time, its name and its parameters as JSON. */
class EventConverter {
    fun toDbo(event: AnalyticsEvent): EventDbo {
        val params = JSONObject()
        for (key in event.data.keySet()) {
            params.put(key, JSONObject.wrap(event.data.get(key)))
        }
        return EventDbo(0, event.timestamp, event.name, params.toString())
    }
}
