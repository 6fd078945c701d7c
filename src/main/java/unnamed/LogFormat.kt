package unnamed

import java.util.logging.Level
import java.util.logging.Logger

/** Builds a log line from its pieces only once the caller has found the logger enabled. */
object LogFormat {
    @JvmStatic
    fun logConcat(prefix: String, value: String?, suffix: String, logger: Logger, level: Level) {
        logger.log(level, prefix + value + suffix)
    }

    @JvmStatic
    fun logWithInt(prefix: String, value: Int, logger: Logger, level: Level) {
        logger.log(level, prefix + value)
    }
}
