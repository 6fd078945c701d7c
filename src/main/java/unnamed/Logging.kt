package unnamed

import java.util.logging.Level

/** The billing module's loggers; the Application sets their [level]. */
object Logging {
    @JvmField val log = Logger2("Billing")

    var level: Level = Level.OFF
        set(value) {
            field = value
            log.setLevel(value)
        }
}
