/*
 * Show refusals from the interstitial gates end here as a FINE log line with the reason's value
 * and, when one is given, its limit.
 */
package unnamed

import java.util.logging.Level

/** Logs why a show attempt for [placement] was refused. */
class InterstitialShowAction(
    private val controller: InterstitialController,
    private val placement: String,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : ShowAction {
    override fun onRefused(reason: ShowFailReason, limit: Long?) {
        val log = InterstitialLog.instance
        if (log.isEnabled) {
            // A null limit adds nothing; a limit of 30000 appends ", limit=30000".
            log.logger.log(Level.FINE, "Show attempt refused($placement): ${reason.value}" + (limit?.let { ", limit=$it" } ?: ""))
        }
    }
}
