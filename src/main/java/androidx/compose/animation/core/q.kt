/*
 * Selector 0 forwards the captured InfiniteTransition and its animation state, with a
 * DisposableEffectScope, to InfiniteTransitionKt.b. Any other selector treats the captured values
 * as two serializers and adds two elements to an a_2 builder.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import kotlinx.serialization.KSerializer
import wz.a_2

/** Merged lambda bodies; [b] selects which one runs, [c] and [d] are the captured values. */
class q(
    @JvmField val b: Int, @JvmField val c: Any?, @JvmField val
    d: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return InfiniteTransitionKt.b(
                c as InfiniteTransition,
                d as InfiniteTransition.TransitionAnimationState<*, *>,
                p1 as DisposableEffectScope
            )
            else -> {
                val firstSerializer = c as KSerializer<*>
                val secondSerializer = d as KSerializer<*>
                val builder = p1 as a_2
                // The elements are added in a fixed order, first and then second. First takes the
                // descriptor of the serializer in c and second the one in d.
                a_2.a(
                    builder, "first",
                    firstSerializer.descriptor
                )
                a_2.a(
                    builder,
                    "second",
                    secondSerializer.descriptor
                )
                return Unit
            }
        }
    }
}
