package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A module's named logger over java.util.logging. Callers test [enabled] before building a message,
 * then write through [logger] (also reached as [delegate] and [javaLogger]); the group that owns it
 * switches it with [setLevel].
 */
open class Logger2(name: String) {
    /** The module loggers' form: a tag, then the name of the logger. */
    constructor(tag: String, name: String) : this(name)

    @JvmField val logger: Logger = Logger.getLogger(name)
    @JvmField val delegate: Logger = logger
    @JvmField val javaLogger: Logger = logger
    @JvmField var enabled: Boolean = false
    @JvmField var isEnabled: Boolean = false

    fun setLevel(level: Level) {
        logger.level = level
        enabled = level != Level.OFF
        isEnabled = enabled
    }

    fun log(level: Level, message: String) {
        if (enabled) logger.log(level, message)
    }
}
