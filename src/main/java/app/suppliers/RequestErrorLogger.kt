/*
 * Logs a failed applies request at SEVERE with only the exception message when consent logging is
 * enabled, and does not rethrow.
 */
package app.suppliers

import consentlog.ConsentLog
import java.util.logging.Level

class RequestErrorLogger : Function1<Throwable, Unit>{
    override fun invoke(error: Throwable) {
        val log = ConsentLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Error on load region request: " + error.message)
        }
    }
}
