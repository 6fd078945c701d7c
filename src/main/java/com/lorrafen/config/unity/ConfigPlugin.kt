/*
 * Bridges time and remote-config data to a game engine through static entry points. ConfigInit
 * starts three server-time estimate calls on the IO dispatcher and discards their results. It also
 * starts one collector that sends every non-null extended-params value to the engine as an
 * EConfigReceived message. GetActualDate reads a saved server-time snapshot from timeState's
 * preferences and returns it as a JSON string, advanced by the elapsed uptime when the clocks
 * still agree.
 */
package com.lorrafen.config.unity

import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.TimeResult
import unnamed.TimeSnapshot
import unnamed.TimeState
import unnamed.TimeSync
import unnamed.ConfigSections
import unnamed.UnityMessageDispatcher

public object ConfigPlugin {

    @JvmField
    public val timeSync: TimeSync = TimeSync.getInstance() as TimeSync

    @JvmField
    public val timeState: TimeState = timeSync.timeState

    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    public fun ConfigInit() {
        GlobalScope.launch(Dispatchers.IO) {
            timeSync.getEstimatedServerTime()
        }
        GlobalScope.launch(Dispatchers.IO) {
            timeSync.getEstimatedServerDate()
        }
        GlobalScope.launch(Dispatchers.IO) {
            timeSync.getEstimatedUnixTimestamp()
        }
        // Each new set of extended params from the remote config goes to the engine.
        if (configJob?.isActive != true) {
            // The isActive check keeps a repeated ConfigInit call from adding a second collector
            // while the first one is still running.
            configJob = GlobalScope.launch {
                ConfigSections.extendedParams.filterNotNull().collect { UnityMessageDispatcher.send("EConfigReceived", it) }
            }
        }
    }

    private var configJob: Job? = null

    @JvmStatic
    @Throws(JSONException::class)
    public fun GetActualDate(): String {
        val state = timeState
        val preferences = state.preferences
        // A snapshot exists only when all three keys are stored; if any key is missing, the result
        // is timestamp 0 with isReliable false.
        val snapshot = if (preferences.preference("server_time_millis").isSet() &&
            preferences.preference("uptime_millis").isSet() &&
            preferences.preference("wall_clock_millis").isSet()
        ) {
            TimeSnapshot(
                preferences.getLong(0L, "server_time_millis").get(),
                preferences.getLong(0L, "uptime_millis").get(),
                preferences.getLong(0L, "wall_clock_millis").get()
            )
        } else {
            null
        }

        val result = if (snapshot == null) {
            TimeResult(0L, false)
        } else {
            val savedUptime = snapshot.uptimeMillis
            val currentUptime = state.uptimeProvider()
            // Difference between wall clock and uptime at the moment the server time was saved
            val savedBootTime = snapshot.wallClockMillis - savedUptime

            // Reliable means the wall-clock-minus-uptime offset now is within 2000 ms of the saved
            // one and uptime has not dropped below its saved value; for example, saved wall 100000
            // and uptime 5000 give 95000, while now wall 103500 and uptime 8000 give 95500, a 500
            // ms drift.
            val isReliable =
                abs(state.wallClockProvider() - currentUptime - savedBootTime) <= 2.seconds.toLong(DurationUnit.MILLISECONDS) &&
                    currentUptime >= savedUptime

            val serverTime = snapshot.serverTimeMillis
            // Continuing the example with a saved server time of 1000000, the estimate is 1000000
            // + 3000 = 1003000 ms; when unreliable, the saved server time is returned unchanged.
            val estimatedTime = if (isReliable) {
                serverTime + (currentUptime - savedUptime)
            } else {
                serverTime
            }
            // Milliseconds are truncated to whole seconds, so 1003000 ms becomes timestamp 1003.
            TimeResult(estimatedTime / 1000L, isReliable)
        }

        return JSONObject()
            .put("timestamp", result.timestamp)
            .put("isReliable", result.isReliable)
            .toString()
    }
}
