package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Where the ads module's analytics events go: each one is written to the "ads.events" log at INFO
 * (name and parameters). The analytics transport (EtsEventSender) is not in this build to take them.
 */
class AdsEventTracker {
    private val log: Logger = Logger.getLogger("ads.events")

    fun track(event: AnalyticsEvent) {
        log.log(Level.INFO, event.toString())
    }

    companion object {
        @JvmField
        val instance = AdsEventTracker()
    }
}
