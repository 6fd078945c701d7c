package unnamed

import android.os.Bundle

/** Collects an event's parameters; [put] takes the value first and the key second. */
class EventBuilder(
    private val name: String,
    private val immediate: Boolean,
    private val unique: Boolean,
    @Suppress("UNUSED_PARAMETER") flags: Int
) {
    private val params = Bundle()

    fun put(value: String?, key: String): EventBuilder {
        params.putString(key, value)
        return this
    }

    fun build(): AnalyticsEvent = AnalyticsEvent(Bundle(params), name, immediate, unique)
}
