/*
 * Logs errors from the EConsent stream at SEVERE level through the consent logger.
 */
package garrario

import consentlog.ConsentLog
import logging.EtsLogger
import java.util.logging.Level

internal class ConsentErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val logger: EtsLogger = ConsentLog.logger
        // When logging is disabled, the error is dropped silently.
        if (logger.enabled) {
            logger.julLogger.log(Level.SEVERE, "Error received in stream EConsent", error)
        }
    }
}
