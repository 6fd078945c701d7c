package unnamed

/** Sends the events of one analytics part to the ads event tracker. */
class DeviceEventSender(private val tracker: AdsEventTracker) {
    fun send(event: AnalyticsEvent) {
        tracker.track(event)
    }
}
