package unnamed

/** An analytics event: its name and parameters. */
class AnalyticsEvent(val name: String, val params: Map<String, Any>, val immediate: Boolean, val internal: Boolean)

class AnalyticsEventBuilder(private val name: String, private val immediate: Boolean, private val internal: Boolean) {
    private val params = LinkedHashMap<String, Any>()

    fun put(key: String, value: Any): AnalyticsEventBuilder = apply { params[key] = value }

    fun build(): AnalyticsEvent = AnalyticsEvent(name, params.toMap(), immediate, internal)
}
