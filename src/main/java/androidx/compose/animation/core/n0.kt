/*
 * Selector 0 hands a SeekableTransitionState to TransitionKt.d and 1 a TextLayoutResult to
 * TextKt.j. Any other selector tests an Int.
 */
package androidx.compose.animation.core

import androidx.compose.material.TextKt
import androidx.compose.ui.text.TextLayoutResult

/** Merged lambda bodies; [b] selects which one runs. */
class n0(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return TransitionKt.d(p1 as SeekableTransitionState<*>)
            1 -> return TextKt.j(p1 as TextLayoutResult)
            else -> {
                val size = p1 as Int
                // For example, 3 gives true, while 0 or any negative value gives false.
                return (size > 0)
            }
        }
    }
}
