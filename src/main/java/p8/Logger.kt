/*
 * Exposes one FINE-level debug log, tagged "ConsentDebug", as a static Java field.
 */
package p8

import unnamed.Logger2

object Logger {
    @JvmField
    val debug = DebugLog(Logger2("ConsentDebug"))

    class DebugLog(private val delegate: Logger2) {
        fun log(message: String) = delegate.log(java.util.logging.Level.FINE, message)
    }
}
