/*
 * Logs a failed accept-all consent operation at SEVERE level, together with its throwable, only
 * when consent logging is enabled.
 */
package consent3

import consentlog.ConsentLog
import java.util.logging.Level

class AcceptAllErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val logger = ConsentLog.logger
        if (logger.enabled) {
            logger.javaLogger.log(Level.SEVERE, "[GdprConsentManager] Consent acceptAll error", error)
        }
    }
}
