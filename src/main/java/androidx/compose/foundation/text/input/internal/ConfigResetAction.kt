/*
 * Runs one of two actions picked by mode, with mode 0 forwarding to HandwritingGestureApi34.b. Any
 * other mode walks every entry of the ConfigHolder and resets its lifetime value through the given
 * SharedPreferences editor. It logs each entry that reports a change and folds the results into
 * the caller's BooleanRef; the editor is not committed here.
 */
package androidx.compose.foundation.text.input.internal

import android.content.SharedPreferences
import cz.GestureMatch
import ho.ConfigLogs
import java.io.Serializable
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.s0_2
import ko.ConfigHolder

class ConfigResetAction(
    val configHolder: Any,
    val changed: Serializable,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> return HandwritingGestureApi34.b(configHolder as s0_2, changed as s0_2, p0 as GestureMatch?)
            else -> {
                val holder = configHolder as ConfigHolder
                val changedFlag = changed as Ref.BooleanRef
                val editor = p0 as SharedPreferences.Editor
                val configEntries = holder.entries().values
                for (entry in configEntries) {
                    // The reset runs before the flag is read, so every entry is reset even after
                    // an earlier one has reported a change.
                    val wasModified = entry.resetLifetimeValue(editor)
                    if (wasModified) {
                        val logger = ConfigLogs.logger
                        if (logger.enabled) {
                            logger.delegate.log(
                                Level.FINE,
                                "[ConfigTrigger] Reset lifetime value for ${entry.key.name()}",
                            )
                        }
                    }
                    // OR-accumulation means results false, true, false leave the flag true, and a
                    // flag already true on entry is never cleared.
                    changedFlag.element = changedFlag.element || wasModified
                }
                return Unit
            }
        }
    }
}
