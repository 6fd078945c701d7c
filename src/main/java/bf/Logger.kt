/*
 * Writes FINE-level debug lines, with an optional throwable, only while the config logger is
 * enabled.
 */
package bf

import java.util.logging.Level
import unnamed.ConfigLogger

/** The config module's debug log. */
object Logger {
    fun d(message: String, error: Throwable? = null) {
        if (ConfigLogger.logger.enabled) {
            ConfigLogger.logger.logger.log(Level.FINE, message, error)
        }
    }
}
