package e9

import unnamed.AgateAnalytics
import unnamed.AnalyticsEventBuilder

/**
 * Sends the privacy page's events to analytics, with every parameter the page gave.
 */
class Logger {
    fun logEvent(name: String, params: Map<String, String>) {
        val builder = AnalyticsEventBuilder(name, false, false)
        params.forEach { (key, value) -> builder.put(value, key) }
        AgateAnalytics.trackEvent(builder.build())
    }
}
