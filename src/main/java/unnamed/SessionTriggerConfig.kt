/*
 * Produces app-time trigger requests when the app's lifetime or the current session time crosses
 * configured thresholds in seconds. The init block starts TriggerLaunchBlock on AppScope and
 * builds triggerFlow by mapping the session manager's state flow, with TriggerUpdateBlock attached
 * as its action. check compares each new reading in TriggerData with the previous one, kept in
 * lastLifetimeSeconds and lastSessionTimeSeconds, through firstInRange, and returns a
 * ClientRequest when either reading crossed a threshold. readSessionTimes fetches the current
 * durations through SessionTimesRequest and converts them to whole seconds.
 */
package unnamed

import android.content.SharedPreferences
import java.util.logging.Level

class SessionTriggerConfig(
    @JvmField val config: ConfigSource,
    sessionManager: SessionManager
) : SessionTriggerBase {
    /**
     * Read by appendParams and starts out with zero times.
     */
    @Volatile
    @JvmField
    var state: TriggerData

    @Volatile
    @JvmField
    var lastLifetimeSeconds: Int

    @Volatile
    @JvmField
    var lastSessionTimeSeconds: Int

    @JvmField
    val triggerFlow: EachFlow

    init {
        state = TriggerData(0, null, 0)
        // -1 means no reading yet, so the first check of each kind only records the value and
        // fires nothing.
        lastLifetimeSeconds = -1
        lastSessionTimeSeconds = -1
        CoroutineBuilders.launch(AppScope.scope, null, null, TriggerLaunchBlock(this, null, 27.toByte()), 3)
        val stateFlow = sessionManager.stateFlow
        val source = StateFlowWrapper(stateFlow)
        triggerFlow = FlowCombinators.withAction(
            FlowUtils.adapt(MappedFlow(source, 12.toByte())),
            TriggerUpdateBlock(null, this, 5.toByte())
        )
    }

    override fun appendParams(params: JsonObject) {
        val current = state
        // Both values come from one snapshot of state, so they belong to the same TriggerData even
        // if state is replaced meanwhile.
        SessionTriggerBase.putParam(params, "m_app_time_s", current.appTimeSeconds as Number?)
        SessionTriggerBase.putParam(params, "m_session_time_ns", current.sessionTimeSeconds as Number?)
    }

    override fun reset() {}

    override fun check(data: TriggerData, settings: TriggerSettingsConfig): TriggerResult? {
        val key = AppTimeKey.APP_TIME
        val appTime = data.appTimeSeconds as Int?
        val lifetime: Int?
        if (appTime != null) {
            val seconds = appTime.toInt()
            // The last value is updated after the comparison whether or not a threshold fired, so
            // a threshold is not reported again while the readings keep rising.
            lifetime = firstInRange(lastLifetimeSeconds, seconds, settings.lifetimeThresholds)
            lastLifetimeSeconds = seconds
        } else {
            lifetime = null
        }
        val sessionTime = data.sessionTimeSeconds as Int?
        val session: Int?
        if (sessionTime != null) {
            val seconds = sessionTime.toInt()
            session = firstInRange(lastSessionTimeSeconds, seconds, settings.sessionThresholds)
            lastSessionTimeSeconds = seconds
        } else {
            session = null
        }
        // Example: with lifetime thresholds [60, 120], last 100 and now 130, lifetime is 120. If
        // no session threshold was crossed, the request carries 120 and null.
        if (lifetime == null && session == null) {
            return null
        }
        val log = ConfigTriggerLogs.log
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[ConfigTrigger] check fired $key. lifetime $lifetime, sessionRelay $session")
        }
        return ClientRequest(key, lifetime, session, 4)
    }

    override fun writeTo(editor: SharedPreferences.Editor): Boolean = false

    override fun triggers(): ObservableFlow = triggerFlow

    override fun setEnabled(enabled: Boolean) {}

    override fun getKey(): TriggerKey = AppTimeKey.APP_TIME

    fun readSessionTimes(continuation: BaseContinuation?): Any? {
        val frame: TimesContinuation
        // The sign bit marks a frame that is resuming this call
        if (continuation is TimesContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the bit leaves the plain label, so the body below resumes at the right
            // step.
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = TimesContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        // Label 0 starts the request, while label 1 means it completed after a suspension and
        // result holds the SessionTimes.
        if (label != 0) {
            if (label != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val request = SessionTimesRequest(config, null, 10.toByte())
            frame.label = 1
            result = request.invoke(frame)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val times = result as SessionTimes
        val unit = DurationUnitKind.SECONDS
        // Durations are converted to whole seconds and narrowed to Int, and the middle field of
        // TriggerData is left null.
        val appSeconds = DurationMath.toUnit(times.appTime, unit).toInt()
        val sessionSeconds = DurationMath.toUnit(times.sessionTime, unit).toInt()
        return TriggerData(appSeconds, null, sessionSeconds)
    }

    companion object {
        /**
         * Returns the threshold crossed since [last], or null before the first reading.
         * A value below [last] starts counting from zero again.
         */
        @JvmStatic
        fun firstInRange(last: Int, current: Int, thresholds: List<*>?): Int? {
            // Example: with last 100, current 130 and thresholds [60, 120, 180], values in
            // 101..130 are kept, giving 120. If current is 50, lower resets to 0 and the range
            // 1..50 gives null.
            var lower = last
            if (lower != -1) {
                if (current < lower) {
                    lower = 0
                }
                if (thresholds != null) {
                    val crossed = ArrayList<Any?>()
                    for (item in thresholds) {
                        val value = (item as Number).toInt()
                        if (lower + 1 <= value && value <= current) {
                            crossed.add(item)
                        }
                    }
                    // Values are collected in list order, so when several are crossed the first
                    // one listed is returned, not necessarily the smallest. A reading equal to
                    // last gives an empty range and null.
                    return CollectionHelpers.firstOrNull(crossed) as Int?
                }
            }
            return null
        }
    }
}
