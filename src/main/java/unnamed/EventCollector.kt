/*
 * Runs one fixed transform or filter, chosen by the step byte, on every value and hands the result
 * to the wrapped downstream collector. Each value is first cast to the type its step expects. It
 * is then either mapped to a new value (a code, a label, a setting, a flag) or passed on unchanged
 * only when it meets a condition, and otherwise dropped. The step is set at construction, so an
 * instance always takes the same branch. Steps 0 to 28 each have a branch, and any other byte
 * falls to the last one.
 */
package unnamed

import android.app.Activity
import com.adjust.sdk.AdjustSessionInfoImpl
import com.lorrafen.lifecycle.unity.LifecyclePlugin
import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val step: Byte,
) : FlowCollector<Any?> {

    // Collectors created for a config trigger always run step 12.
    constructor(downstream: FlowCollector<Any?>, trigger: ConfigTrigger) : this(downstream, 12)

    /**
     * A failed cast (wrong type, or null for a non-null type) throws out of emit before downstream
     * is called; otherwise this suspends for as long as downstream.emit does.
     */
    override suspend fun emit(value: Any?) {
        when (step) {
            12.toByte() -> {
                val sessionSnapshot = value as SessionSnapshot
                val adId = sessionSnapshot.getIdIfEnabled()
                val triggerData = TriggerData(adId, null, null)

                val log = ConfigLogger.log
                val level = Level.FINE
                // The message string is built only when logging is enabled, yet downstream
                // receives the trigger data either way.
                if (log.isEnabled) {
                    log.delegate.log(level, "[ConfigTrigger] ${TriggerType.SESSION} value change: $triggerData")
                }
                downstream.emit(triggerData)
                return
            }
            25.toByte() -> {
                val intValue = value as Int
                // Collapses input to two codes: 101 or 103 give 101, and anything else, e.g. 102,
                // gives 100.
                val code = if (intValue == 101 || intValue == 103) {
                    101
                } else {
                    100
                }

                downstream.emit(code)
            }
            6.toByte() -> {
                val intValue = value as Int
                // The incoming number only signals when to emit; the value sent is whatever
                // lastEvent the tracker holds at that moment.
                val event = LifecyclePlugin.lifecycleManager.tracker.lastEvent
                downstream.emit(event)
            }
            8.toByte() -> {
                val sessionSnapshot = value as SessionSnapshot
                // Passes snapshots in STARTED or STOPPED state; step 11 is the narrower
                // STARTED-only filter.
                if (sessionSnapshot.state == LifecycleStateType.STARTED
                    || sessionSnapshot.state == LifecycleStateType.STOPPED) {
                    downstream.emit(value)
                }
            }
            0.toByte() -> {
                val booleanValue = value as Boolean
                // Steps 0, 22 and 23 pass only true, while step 2 passes only false.
                if (booleanValue) {
                    downstream.emit(value)
                }
            }
            20.toByte() -> {
                val intValue = value as Int
                if (intValue == 101) {
                    downstream.emit(value)
                }
            }
            3.toByte() -> {
                val playState = value as PlayState
                if (playState == PlayState.CLOSED) {
                    downstream.emit(value)
                }
            }
            26.toByte() -> {
                val intValue = value as Int
                if (intValue == 100) {
                    downstream.emit(value)
                }
            }
            1.toByte() -> {
                val initState = value as InitState
                // Steps 1 and 24 are the same filter on different fields: this one checks
                // primaryDelay, step 24 checks secondaryDelay.
                if (initState.primaryDelay != InitDelayState.NONE) {
                    downstream.emit(value)
                }
            }
            14.toByte() -> {
                val codeEvent = value as CodeEvent
                if (codeEvent.code == 101) {
                    downstream.emit(value)
                }
            }
            24.toByte() -> {
                val initState = value as InitState
                if (initState.secondaryDelay != InitDelayState.NONE) {
                    downstream.emit(value)
                }
            }
            7.toByte() -> {
                val intValue = value as Int
                // Lets 101 and 104 through; step 15 passes only 104, and steps 4 and 20 pass only
                // 101.
                if (intValue == 101 || intValue == 104) {
                    downstream.emit(value)
                }
            }
            18.toByte() -> {
                // Steps 17, 18 and 19 unwrap SettingsData the same way and emit its inner value.
                val settingsData = value as SettingsData
                val setting = settingsData.value
                downstream.emit(setting)
            }
            5.toByte() -> {
                val intValue = value as Int
                // Only exactly 100 yields "background"; every other number, 101 included, yields
                // "foreground".
                val text = if (intValue == 100) {
                    "background"
                } else {
                    "foreground"
                }

                downstream.emit(text)
            }
            17.toByte() -> {
                val settingsData = value as SettingsData
                val setting = settingsData.value
                downstream.emit(setting)
            }
            21.toByte() -> {
                val statusKind = value as StatusKind
                if (statusKind == StatusKind.CLOSED) {
                    downstream.emit(value)
                }
            }
            19.toByte() -> {
                val settingsData = value as SettingsData
                val setting = settingsData.value
                downstream.emit(setting)
            }
            28.toByte() -> {
                val intValue = value as Int
                // Emits null for every value, so the incoming number acts only as a signal.
                downstream.emit(null)
            }
            10.toByte() -> {
                val adjustSessionInfo = value as AdjustSessionInfoImpl
                // Keeps session info whose source is AdjustSdk or NoConsent; getSource() is called
                // again for the second test.
                if (adjustSessionInfo.getSource() == SessionSource.AdjustSdk || adjustSessionInfo.getSource() == SessionSource.NoConsent) {
                    downstream.emit(value)
                }
            }
            11.toByte() -> {
                val sessionSnapshot = value as SessionSnapshot
                if (sessionSnapshot.state == LifecycleStateType.STARTED) {
                    downstream.emit(value)
                }
            }
            2.toByte() -> {
                val booleanValue = value as Boolean
                if (!booleanValue) {
                    downstream.emit(value)
                }
            }
            16.toByte() -> {
                val stateMap = value as StateMap
                // The == true comparison turns a null lookup result into false, so only an entry
                // equal to true emits true; step 9 does the same for FIREBASE.
                val enabled = stateMap.values[StateKey.ETS] == true

                downstream.emit(enabled)
            }
            22.toByte() -> {
                val booleanValue = value as Boolean
                if (booleanValue) {
                    downstream.emit(value)
                }
            }
            15.toByte() -> {
                val intValue = value as Int
                if (intValue == 104) {
                    downstream.emit(value)
                }
            }
            27.toByte() -> {
                val activity = value as Activity
                // Activities that fail the isEligible check are dropped without any emission.
                if (ActivityUtil.isEligible(activity)) {
                    downstream.emit(value)
                }
            }
            13.toByte() -> {
                val intValue = value as Int
                // Maps 1 to 4 to labels; 0, 5 or any other number becomes "UNKNOWN".
                val text = when (intValue) {
                    1 -> "shown"
                    2 -> "closed"
                    3 -> "rated"
                    4 -> "canceled"
                    else -> "UNKNOWN"
                }

                downstream.emit(text)
            }
            9.toByte() -> {
                val stateMap = value as StateMap

                val enabled = stateMap.values[StateKey.FIREBASE] == true

                downstream.emit(enabled)
            }
            23.toByte() -> {
                val booleanValue = value as Boolean
                if (booleanValue) {
                    downstream.emit(value)
                }
            }
            4.toByte() -> {
                val intValue = value as Int
                if (intValue == 101) {
                    downstream.emit(value)
                }
            }

            else -> {
                // Any step outside 0 to 28 lands here. The value must still be an Activity for the
                // cast to pass, but the emitted text is always "ads".
                val activity = value as Activity
                downstream.emit("ads")
                return
            }
        }
    }
}
