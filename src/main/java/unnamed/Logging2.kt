package unnamed

import java.util.logging.Level

/** The loggers of the remote config and purchase verification; the Application sets their [level]. */
object Logging2 {
    @JvmField val log = Logger2("Config")

    var level: Level = Level.OFF
        set(value) {
            field = value
            log.setLevel(value)
        }
}
