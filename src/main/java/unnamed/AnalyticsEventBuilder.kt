package unnamed

import android.os.Bundle

/** An analytics event: its name and parameters. */
class AnalyticsEvent(val name: String, val params: Map<String, Any>, val immediate: Boolean, val internal: Boolean) {
    /** The form the ads module builds: the parameters in a Bundle first, then the name. */
    @Suppress("DEPRECATION")
    constructor(params: Bundle, name: String, immediate: Boolean, internal: Boolean) :
        this(name, params.keySet().associateWith { params.get(it) ?: "" }, immediate, internal)

    fun send(tracker: AdsEventTracker) {
        tracker.track(this)
    }

    override fun toString(): String = name + params.keys.sorted().joinToString(",", "{", "}") { it + "=" + params[it] }
}

class AnalyticsEventBuilder(private val name: String, private val immediate: Boolean, private val internal: Boolean) {
    private val params = LinkedHashMap<String, Any>()

    fun put(key: String, value: Any): AnalyticsEventBuilder = apply { params[key] = value }

    fun build(): AnalyticsEvent = AnalyticsEvent(name, params.toMap(), immediate, internal)
}
