/*
 * Splits a component holder into six analytics trackers by casting each numbered slot to its
 * expected type, so a mismatched slot fails at construction. Two of the private @Keep fields are
 * the public trackers seen through their interfaces.
 */
package com.lorrafen.ads.analytics

import androidx.annotation.Keep
import unnamed.AppUpdateTracker
import unnamed.ComponentHolder
import unnamed.ScreenNameController
import unnamed.ActivityAnalytics
import unnamed.DeviceAnalytics
import unnamed.AdAnalytics
import unnamed.SpentTimeTracker
import unnamed.StabilityTracker
import unnamed.StabilityTrackerImpl

class AnalyticsControllerImpl (holder: ComponentHolder) :
    ScreenNameController, StabilityTracker {

    @JvmField
    val screenTimeTracker = holder.quaternary as ActivityAnalytics
    @JvmField
    val stabilityTrackerImpl = holder.senary as StabilityTrackerImpl

    /**
     * This must stay below screenTimeTracker, because properties initialise in order and placing
     * it earlier would read null.
     */
    @Keep
    private val screenNameController: ScreenNameController = screenTimeTracker
    @Keep
    private val stabilityTracker: StabilityTracker = stabilityTrackerImpl
    @Keep
    private val screenshotTracker = holder.primary as DeviceAnalytics
    @Keep
    private val spentTimeTracker = holder.secondary as SpentTimeTracker
    @Keep
    private val appUpdateTracker = holder.tertiary as AppUpdateTracker
    @Keep
    private val sessionEventManager = holder.quinary as AdAnalytics

}
