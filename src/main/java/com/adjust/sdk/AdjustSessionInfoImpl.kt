/*
 * Serves session figures read fresh from the wrapped ActivityState on every call, alongside the
 * SessionSource given at construction.
 */
package com.adjust.sdk

import unnamed.SessionSource

data class AdjustSessionInfoImpl(
    private val activityState: ActivityState,
    val source: SessionSource
) {
    fun getUuid(): String {
        return activityState.uuid
    }

    fun getSessionCount(): Int {
        return activityState.sessionCount
    }

    fun getSubSessionCount(): Int {
        return activityState.subsessionCount
    }

    fun getSessionLength(): Long {
        return activityState.sessionLength
    }

    fun getTimeSpentSeconds(): Long {
        // Adding 500 before the integer division rounds half up to whole thousands: a stored 1499
        // gives 1 and 1500 gives 2.
        return (activityState.timeSpent + 500) / 1000
    }

    fun getLastInterval(): Long {
        return activityState.lastInterval
    }

    fun getAdId(): String? {
        return activityState.adid
    }
}
