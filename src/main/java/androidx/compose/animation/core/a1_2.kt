/*
 * Selector 0 converts a Size through VectorConvertersKt.c; any other selector registers a block on
 * a builder.
 */
package androidx.compose.animation.core

import androidx.compose.ui.geometry.Size
import kw.w1_2
import kw.`x1_2$b`
import lw.c_2
import lw.l

/** Merged lambda bodies; [b] selects which one runs. */
class a1_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.c(p1 as Size)
            else -> {
                val builder = p1 as c_2<*>
                // The builder's b must be a w1_2; its a goes into the block with a null second
                // argument, registered under l.a.
                val item = (builder.b as w1_2).a
                val plugin = `x1_2$b`(item, null)
                builder.a(l.a, plugin)
                return Unit
            }
        }
    }
}
