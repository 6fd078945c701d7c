package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Where the ads module's analytics events go: each one is written to the "ads.events" log at INFO
 * (name and parameters) and handed to the app's analytics event tracker.
 */
class AdsEventTracker {
    private val log: Logger = Logger.getLogger("ads.events")

    fun track(event: AnalyticsEvent) {
        log.log(Level.INFO, event.toString())
        EventTracker.get().track(event)
    }

    companion object {
        @JvmField
        val instance = AdsEventTracker()
    }
}
