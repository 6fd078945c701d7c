package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level

/** Hands analytics events to the trackers the analytics module registers. */
object AgateAnalytics {
    val trackers = CopyOnWriteArrayList<(AnalyticsEvent) -> Unit>()

    fun trackEvent(event: AnalyticsEvent) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "[AgateAnalytics] ${event.name} ${event.data}")
        }
        trackers.forEach { it(event) }
    }
}
