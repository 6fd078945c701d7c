/*
 * Selector 0 converts an AnimationVector2D and 1 applies b_2.a with the tag
 * custom_countdown_timer_text to a semantics receiver. Any other selector returns the a field of a
 * d_2 key.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b_2
import vw.d_2

/** Merged lambda bodies; [b] selects which one runs. */
class d1(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.n(p1 as AnimationVector2D)
            1 -> return b_2.a("custom_countdown_timer_text", p1 as SemanticsPropertyReceiver)
            else -> {
                val key = p1 as d_2
                return key.a
            }
        }
    }
}
