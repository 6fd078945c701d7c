/*
 * Unpacks a service holder into the ad analytics trackers by casting each slot to a fixed type, so
 * a mismatched slot fails when the controller is constructed. Three trackers are private and
 * marked @Keep. The impression hub and the config delegate are public fields. The companion holds
 * a property reference for the config property and a static getter for the private revenue and
 * impression tracker.
 */
package com.lorrafen.ads.analytics

import androidx.annotation.Keep
import unnamed.AbTestWaterfallTracker
import unnamed.AnalyticsConfig
import unnamed.AnalyticsConfigDelegate
import unnamed.ObfuscatedHub
import unnamed.RevenueImpressionTracker
import unnamed.RevenueTracker
import unnamed.ServiceHolder2
import unnamed.l46
import unnamed.t05

class AdsAnalyticsControllerImpl(
    holder: ServiceHolder2
) {

    @Keep
    private val abTestWaterfallTracker = holder.primary as AbTestWaterfallTracker
    @Keep
    private val revenueTracker = holder.secondary as RevenueTracker
    @Keep
    private val revenueNImpressionTracker = holder.tertiary as RevenueImpressionTracker
    @JvmField
    val impressionTracker = holder.quaternary as ObfuscatedHub

    /**
     * This passes the controller to the delegate while construction is still running. Properties
     * initialise in declaration order, so every tracker above is already set at that point.
     */
    @JvmField
    val waterfallHelper = AnalyticsConfigDelegate(holder.extra as AnalyticsConfig, this, 0.toByte())

    companion object {
        // Property reference describing the "config" property.
        @JvmField
        val delegatedProperties: Array<t05> = arrayOf<t05>(
            l46(
                "config", 0,
                "getConfig()Lcom/lorrafen/ads/analytics/config/AnalyticsConfig;",
                AdsAnalyticsControllerImpl::class.java
            )
        )

        // Static access to the private revenue and impression tracker.
        @JvmStatic
        fun getRevenueNImpressionTracker(impl: AdsAnalyticsControllerImpl): RevenueImpressionTracker =
            impl.revenueNImpressionTracker
    }

}
