/*
 * Selector 0 converts an AnimationVector2D through VectorConvertersKt.o; any other selector turns
 * a map entry into h of the key's a and the entry's value.
 */
package androidx.compose.animation.core

import vw.d_2
import vw.h

/** Merged lambda bodies; [b] selects which one runs. */
class b1_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.o(p1 as AnimationVector2D)
            else -> {
                val entry = p1 as Map.Entry<*, *>
                return h((entry.key as d_2).a, entry.value)
            }
        }
    }
}
