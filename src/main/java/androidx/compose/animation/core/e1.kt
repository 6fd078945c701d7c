/*
 * Selector 0 converts an IntOffset and 1 passes a DrawerValue to DrawerState.c. Any other selector
 * casts the argument to String and returns q.a of it.
 */
package androidx.compose.animation.core

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.ui.unit.IntOffset
import vw.q

/** Merged lambda bodies; [b] selects which one runs. */
class e1(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.k(p1 as IntOffset)
            1 -> return DrawerState.c(p1 as DrawerValue)
            else -> {
                val key = p1 as String
                return q.a(key)
            }
        }
    }
}
