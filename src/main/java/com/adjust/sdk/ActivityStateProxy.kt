package com.adjust.sdk

/*
    Exposes the fields of ActivityState.
 */
class ActivityStateProxy(private val activityState: ActivityState) {

    /**
     * Interval since last session event.
     */
    val lastInterval: Long
        get() = activityState.lastInterval

    /**
     * Session count.
     */
    val sessionCount: Int
        get() = activityState.sessionCount

    /**
     * Session length.
     */
    val sessionLength: Long
        get() = activityState.sessionLength

    /**
     * Subsession count.
     */
    val subSessionCount: Int
        get() = activityState.subsessionCount

    /**
     * Time spent, rounded to seconds.
     */
    val timeSpentSeconds: Long
        get() = (activityState.timeSpent + 500) / 1000

    /**
     * Installation identifier.
     */
    val uuid: String
        get() = activityState.uuid
}
