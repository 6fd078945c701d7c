/*
 * Dispatches on b: 0 derives a value from a TextFieldValue, and any other b only logs a detected
 * analytics consent change.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.input.TextFieldValue

import log.ConsentLog

import consent2.ConsentState

import java.util.logging.Level

class k2(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> TextFieldSelectionManager.a(p1 as TextFieldValue)
            else -> {
                // Only the pair's first element is read. The second is ignored, and the branch has
                // no effect beyond the log line.
                val consent = (p1 as Pair<*, *>).first as ConsentState
                val log = ConsentLog.log
                if (log.isEnabled) log.logger.log(
                    Level.CONFIG,
                    "[Sync] analytics consent change detected, state=$consent"
                )
                Unit
            }
        }
    }
}
