package unnamed

import java.util.logging.Level

/**
 * The rate module's analytics: each dialog event goes out with its source and the counts kept in
 * the preferences. Until the analytics module's event tracker is joined here, the event is written
 * to the rate log.
 */
class TaggedHolder(private val storage: PrefsProvider) {
    fun logRateEvent(name: RateStrings, source: String) {
        val params = linkedMapOf<String, Any>(
            "source" to source,
            "rate_count" to storage.getRateCount(),
            "rate_view_count" to storage.preferences.getInt("rate_view_count", 0)
        )
        RateLog.log.log(Level.FINE, "analytics event ${name.name} $params")
    }
}
