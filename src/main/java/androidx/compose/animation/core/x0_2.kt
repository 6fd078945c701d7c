/*
 * Selector 0 converts an AnimationVector1D through VectorConvertersKt.d. Any other selector logs
 * an error received from a stream.
 */
package androidx.compose.animation.core

import android.util.Log
import com.lorrafen.fastplayable.FastPlayablePlugin

/** Merged lambda bodies; [b] selects which one runs. */
class x0_2(@JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return VectorConvertersKt.d(p1 as AnimationVector1D)
            else -> {
                val error = p1 as Throwable
                val plugin = FastPlayablePlugin
                // The throwable is logged at error level under the tag FastPlayable and is not
                // rethrown, so the call returns Unit.
                Log.e("FastPlayable", "Error received in stream EFastPlayableCallbackChanged", error)
                return Unit
            }
        }
    }
}
