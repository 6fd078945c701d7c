/*
 * Selector 0 converts an Offset; any other selector turns a map entry into h of q.a applied to the
 * key and the entry's value.
 */
package androidx.compose.animation.core

import androidx.compose.ui.geometry.Offset
import vw.h
import vw.q

/** Merged lambda bodies; [b] selects which one runs. */
class c1_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.p(p1 as Offset)
            else -> {
                val entry = p1 as Map.Entry<*, *>
                // A key that is not a String fails the cast with ClassCastException.
                return h(
                    q.a(entry.key as String),
                    entry.value
                )
            }
        }
    }
}
