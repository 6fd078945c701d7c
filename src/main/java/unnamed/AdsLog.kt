package unnamed

import java.util.logging.Level

/** The "ads" logger of the ads module. */
object AdsLog {
    @JvmField
    val instance = Logger2("ads")

    @JvmField
    val logger = instance

    /** Writes [message] for the ad format [type] when the ads log is on. */
    @JvmStatic
    fun debug(type: AdType, message: String) = log(Level.FINE, type, message, null)

    @JvmStatic
    fun info(type: AdType, message: String) = log(Level.INFO, type, message, null)

    @JvmStatic
    fun error(type: AdType, message: String, error: Throwable) = log(Level.SEVERE, type, message, error)

    private fun log(level: Level, type: AdType, message: String, error: Throwable?) {
        if (instance.enabled) {
            instance.logger.log(level, "[" + type.key + "] " + message, error)
        }
    }
}
