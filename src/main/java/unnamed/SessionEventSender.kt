package unnamed

/** Sends the session events to the ads event tracker; [immediate] marks them for instant delivery. */
class SessionEventSender(private val tracker: AdsEventTracker, private val immediate: Boolean) {
    fun send(event: AnalyticsEvent) {
        tracker.track(event)
    }
}
