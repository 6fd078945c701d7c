/*
 * Each call maps to a java.util.logging level (FINE, WARNING or SEVERE) and goes to the logger
 * held by CcpaLogs. The message is dropped while that logger is disabled.
 */
package p8

import java.util.logging.Level
import unnamed.CcpaLogs

/**
 * Short-hand logging for the consent screens.
 */
object ConsentLogs {
    fun d(message: String) = log(Level.FINE, message, null)

    fun w(message: String) = log(Level.WARNING, message, null)

    fun e(message: String, error: Throwable) = log(Level.SEVERE, message, error)

    private fun log(level: Level, message: String, error: Throwable?) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(level, message, error)
        }
    }
}
