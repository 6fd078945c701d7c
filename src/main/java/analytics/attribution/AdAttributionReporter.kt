/*
 * Builds one ad_attribution analytics event from optional ad details and passes it to the tracker.
 * Each nullable argument is added only when it is present, while provider is always added.
 */
package analytics.attribution

import dg.TimeConverter
import dg.TimeScale
import kotlin.math.abs
import unnamed.AnalyticsEventBuilder
import unnamed.EventTracker

class AdAttributionReporter(private val tracker: EventTracker) {

    fun trackAttribution(
        adUnit: String?,
        adUnitType: String?,
        revenue: Double?,
        provider: String,
        timeMs: Long?
    ) {
        val builder = AnalyticsEventBuilder("ad_attribution", false, false)
        if (adUnit != null) {
            // put takes the value first and the key second.
            builder.put(adUnit, "by")
        }
        if (adUnitType != null) {
            builder.put(adUnitType, "by_ca")
        }
        // Infinite and NaN revenue values are not reported
        if (revenue != null && abs(revenue) <= Double.MAX_VALUE) {
            builder.data.putDouble("by_c", revenue)
        }
        if (timeMs != null) {
            // The time is converted with TimeConverter at the STEP_01S scale before it is stored
            // under time_01s.
            builder.put(TimeConverter.convert(timeMs, TimeScale.STEP_01S), "time_01s")
        }
        builder.put(provider, "issue")
        tracker.track(builder.build())
    }
}
