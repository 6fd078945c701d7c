package unnamed

/** Hands a module's reports to the event tracker as analytics events. */
internal class EventLoggerBridge(private val tracker: EventTracker) {

    fun log(name: String, params: Map<String, Any>) {
        AnalyticsEventBuilder(name).setParams(params).build().send(tracker)
    }
}
