/*
 * Runs one of two cold-start consent steps, chosen by mode. Mode 0 requests consent, signals
 * completion, then waits three seconds. If the check is still not complete, it logs a timeout,
 * applies a null request result and completes the check, so the stored values stay in use. Any
 * other mode logs the start of a new session and runs the start check.
 */
package unnamed

import java.util.logging.Level
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal class ConsentStartupCoroutine(
    private val sessionSource: AdScope,
    private val consentManager: ConsentManager2,
    private val mode: Byte,
) {
    suspend fun run() {
        when (mode.toInt()) {
            0 -> {
                jp4.s(Flow2(FlowOperator(sessionSource.sessionFlow(), 6), 14))
                consentManager.repository.request(RequestOptions(false))
                consentManager.completionSignal.signal(CompletionEvent.DONE)
                delay(3000L.toDuration(DurationUnit.MILLISECONDS))
                // The state is checked only once, after the full delay, so even an early
                // completion still waits the three seconds.
                if ((consentManager.completionState as CompletionState).isComplete()) {
                    return
                }
                val channel = CcpaLogs.channel
                if (channel.isEnabled) {
                    channel.logger.log(Level.CONFIG, "[ConsentManager] Cold launch timeout 3000 sec. Use old values")
                }
                consentManager.applyRequestResult(null)
                consentManager.completeCheck(true)
                return
            }
            else -> {
                jp4.s(Flow2(FlowOperator(sessionSource.sessionFlow(), 7), 14))
                val channel = CcpaLogs.channel
                if (channel.isEnabled) {
                    channel.logger.log(Level.FINE, "[ConsentManager][start_check][COLD] Start consent flow: new session")
                }
                consentManager.runStartCheck(null, false)
            }
        }
    }
}
