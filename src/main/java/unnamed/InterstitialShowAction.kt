package unnamed

import java.util.logging.Level

/** Logs why a show attempt for [placement] was refused. */
class InterstitialShowAction(
    private val controller: InterstitialController,
    private val placement: String,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : ShowAction {
    override fun onRefused(reason: String) {
        val log = InterstitialLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Show attempt failed($placement): $reason")
        }
    }
}
