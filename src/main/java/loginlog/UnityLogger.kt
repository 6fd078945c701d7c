package loginlog

import java.util.logging.Level
import unnamed.Logger2

/** The login module's logger; the engine switches it on and off. */
object UnityLogger {
    private val log = Logger2("FacebookLogin")

    fun setLogLevel(level: Level) {
        log.setLevel(level)
    }

    fun error(message: String) {
        log.log(Level.SEVERE, message)
    }
}
