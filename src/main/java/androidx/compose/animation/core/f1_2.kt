/*
 * Selector 0 converts an AnimationVector2D and 1 applies b_2.b with the tag
 * custom_timer_container. Any other selector tests an Activity against AdActivityRegistry.
 */
package androidx.compose.animation.core

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.lorrafen.ads.AdActivityRegistry
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b_2

/** Merged lambda bodies; [b] selects which one runs. */
class f1_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.m(p1 as AnimationVector2D)
            1 -> return b_2.b(
                "custom_timer_container",
                p1 as SemanticsPropertyReceiver
            )
            else -> {
                val activity = p1 as Activity
                val activityNames = AdActivityRegistry.activityNames
                // Negating isRegistered makes the result true only for activities the registry
                // does not report as registered.
                return !AdActivityRegistry.isRegistered(activity)
            }
        }
    }
}
