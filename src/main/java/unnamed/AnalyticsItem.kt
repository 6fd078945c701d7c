package unnamed

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import oj.HeaderItem

/**
 * One analytics partner row: the service, whether its switch is on, and whether every purpose it
 * needs is chosen (only then can it be switched).
 */
internal class AnalyticsItem(val data: AnalyticsData, var enabled: Boolean, val allowed: Boolean) : HeaderItem(7) {
    val key: String get() = data.analytics.key

    override val stableId: Int get() = 1000 + data.ordinal
}
