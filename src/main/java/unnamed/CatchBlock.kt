/*
 * Serves as a flow catch handler that logs the stopping error to one of two format loggers and
 * emits nothing, so the collected flow simply ends.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector

/** Logs a failure that ended a format's loading: kind 3 interstitial, 4 rewarded. */
class CatchBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        // Any kind other than 3 goes to the rewarded log, not only 4.
        val log = if (kind.toInt() == 3) InterstitialLog.instance else RewardedLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Loading stopped: ${error.message}", error)
        }
    }
}
