package unnamed

import java.util.logging.Level

/** Hands the consent module's analytics events to the analytics module's tracker. */
object AgateAnalytics {

    fun trackEvent(event: AnalyticsEvent) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "[AgateAnalytics] ${event.name} ${event.data}")
        }
        EventTracker.get().track(event)
    }
}
