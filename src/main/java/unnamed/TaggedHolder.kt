package unnamed

/**
 * The rate module's analytics: each dialog event goes to the analytics event tracker with its
 * source and the counts kept in the preferences.
 */
class TaggedHolder(private val storage: PrefsProvider) {
    fun logRateEvent(name: RateStrings, source: String) {
        val params = linkedMapOf<String, Any>(
            "source" to source,
            "rate_count" to storage.getRateCount(),
            "rate_view_count" to storage.preferences.getInt("rate_view_count", 0)
        )
        AnalyticsEventBuilder(name.name).setParams(params).build().send(EventTracker.get())
    }
}
