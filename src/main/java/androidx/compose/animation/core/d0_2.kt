/*
 * Selector 0 runs a SuspendAnimationKt step and 1 a ClickableTextKt layout callback. Any other
 * selector reads a z_2 config from a builder and registers four blocks on it.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.ui.text.TextLayoutResult
import fy.c0_2
import kw.`a0_2$b`
import kw.`a0_2$c`
import kw.`a0_2$d`
import kw.`a0_2$e`
import kw.i1_2
import kw.n1_2
import kw.z_2
import lw.c_2
import lw.m
import lw.p

/** Merged lambda bodies; [b] selects which one runs. */
class d0_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return SuspendAnimationKt.i(p1 as AnimationScope<*, *>)
            1 -> return ClickableTextKt.a(p1 as TextLayoutResult)
            else -> {
                val builder = p1 as c_2<*>
                val config = builder.b as z_2
                val validators = c0_2.o0(config.a)
                val handlers = c0_2.o0(config.b)
                val enabled = config.c
                // The blocks are registered in a fixed order: the enabled flag under p.a,
                // validators under m.a, handlers under n1_2.a, then the same handlers again under
                // i1_2.a. Each block is built with a null second argument.
                val flagBlock = `a0_2$b`(enabled, null)
                builder.a(p.a, flagBlock)
                val validatorBlock = `a0_2$c`(validators, null)
                builder.a(m.a, validatorBlock)
                val handlerBlock = `a0_2$d`(handlers, null)
                builder.a(n1_2.a, handlerBlock)
                val exceptionBlock = `a0_2$e`(handlers, null)
                builder.a(i1_2.a, exceptionBlock)
                return Unit
            }
        }
    }
}
