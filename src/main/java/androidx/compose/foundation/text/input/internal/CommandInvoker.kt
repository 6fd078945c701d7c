/*
 * Applies the argument to the target by mode: mode 0 passes an EditCommand to
 * RecordingInputConnection.a, and any other mode hands an EditSession to the SessionHandler and
 * returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.input.EditCommand
import app.suppliers.EditSession
import yi.SessionHandler

class CommandInvoker(
    val target: Any,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> RecordingInputConnection.a(target as RecordingInputConnection, p0 as EditCommand)
            else -> {
                (target as SessionHandler<Any>).handleSession(p0 as EditSession)
                Unit
            }
        }
    }
}
