/*
 * Callback that logs the received lat value at CONFIG level; a non-Boolean argument throws
 * ClassCastException.
 */
package consent

import java.util.logging.Level
import logging.EtsLoggerHolder

class LatChangeLogger : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        (p0 as Boolean).let { lat ->
            EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] lat change detected, lat=$lat") }
        }
    }
}
