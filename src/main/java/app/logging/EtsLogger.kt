package app.logging

import java.util.logging.Level
import java.util.logging.Logger

/** The ETS module's logger: it writes only when [delegate] takes FINE messages (debug logging on). */
class EtsLogger(val delegate: Logger) {
    val enabled: Boolean
        get() = delegate.isLoggable(Level.FINE)

    inline fun info(message: () -> String) = log(Level.INFO, message)

    inline fun config(message: () -> String) = log(Level.CONFIG, message)

    inline fun severe(message: () -> String) = log(Level.SEVERE, message)

    inline fun log(level: Level, message: () -> String) {
        if (enabled && delegate.isLoggable(level)) {
            delegate.log(level, message())
        }
    }
}
