/*
 * Callback that logs a CONFIG line when the logger is enabled; the argument must be a Boolean, but
 * its value is ignored.
 */
package consent

import java.util.logging.Level
import logging.EtsLoggerHolder

class InitialCheckPassedLogger : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        (p0 as Boolean).let { _ ->
            EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] initial check passed detected") }
        }
    }
}
