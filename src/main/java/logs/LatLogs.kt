/*
 * One shared logger tagged "Lat", with infix shorthands for FINE and WARNING messages.
 */
package logs

import java.util.logging.Level
import unnamed.Logger2

object LatLogs {
    @JvmField
    val logger = LatLogger()

    class LatLogger : Logger2("Lat") {
        infix fun fine(message: String) = log(Level.FINE, message)

        infix fun warning(message: String) = log(Level.WARNING, message)
    }
}
