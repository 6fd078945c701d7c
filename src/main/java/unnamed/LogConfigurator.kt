package unnamed

import java.util.logging.Level

/** The modules core's log switch: the Application and UnityPlugin.UnityInit set [level]. */
object LogConfigurator {
    @JvmField val log = Logger2("Modules")

    var level: Level = Level.OFF
        set(value) {
            field = value
            log.setLevel(value)
        }
}
