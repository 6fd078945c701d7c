/*
 * Selector 0 runs a SuspendAnimationKt step and 1 tags a semantics receiver with Ad Badge.
 * Selector 2 edits a z_2 config, and any other value forwards an Fi to xi_2.c.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.inmobi.media.Fi
import com.inmobi.media.xi_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2
import coroutines.h
import kw.m
import kw.z_2

/** Merged lambda bodies; [b] selects which one runs. */
class y_2 : Function1<Any?, Any?> {
    @JvmField
    val b: Int

    /**
     * The owner argument is not read; this constructor always sets the selector to 2.
     */
    constructor(owner: h) {
        this.b = 2
    }

    constructor(b: Int) {
        this.b = b
    }

    override fun invoke(p1: Any?): Any? {
        when (this.b) {
            0 -> return SuspendAnimationKt.f(p1 as AnimationScope<*, *>)
            1 -> return a_2.a("Ad Badge", p1 as SemanticsPropertyReceiver)
            2 -> {
                val config = p1 as z_2
                // Sets c to false and appends m(2, null) to the list a, so each call adds one more
                // entry.
                config.c = false
                config.a.add(m(2, null))
                return Unit
            }
            else -> return xi_2.c(p1 as Fi)
        }
    }
}
