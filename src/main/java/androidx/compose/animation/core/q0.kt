/*
 * Selector 0 passes a Function0 to TransitionKt.c. Any other selector reads an s0_2 retry config
 * from a builder and registers one block built from it under m.a.
 */
package androidx.compose.animation.core

import kw.s0_2
import kw.`t0_2$b`
import lw.c_2
import lw.m

/** Merged lambda bodies; [b] selects which one runs. */
class q0(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return TransitionKt.c(p1 as Function0<*>)
            else -> {
                val builder = p1 as c_2<*>
                val config = builder.b as s0_2
                // shouldRetry, shouldRetryOnException and delayMillis must be set before this
                // runs. They are checked in that order, and the first null throws
                // UninitializedPropertyAccessException before anything is registered.
                val shouldRetry = config.a
                    ?: throw UninitializedPropertyAccessException("lateinit property shouldRetry has not been initialized")
                val shouldRetryOnException = config.b
                    ?: throw UninitializedPropertyAccessException("lateinit property shouldRetryOnException has not been initialized")
                val delayMillis = config.c
                    ?: throw UninitializedPropertyAccessException("lateinit property delayMillis has not been initialized")
                // listener, maxRetries and block are read without a null check and passed on as
                // they are.
                val listener = config.d
                val maxRetries = config.f
                val block = config.e
                // The argument order differs from the read order: maxRetries comes before
                // delayMillis, and the builder itself is also handed in.
                val plugin = `t0_2$b`(
                    shouldRetry, shouldRetryOnException, maxRetries, delayMillis, block, builder, listener, null
                )
                builder.a(m.a, plugin)
                return Unit
            }
        }
    }
}
