/*
 * Runs one of four bodies chosen by b, each using the captured c: an animation step, a flow-row
 * overflow lookup, turning the applies request state into a Result, or a v_2 callback that takes a
 * z8_2.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflow
import com.ironsource.sdk.controller.v_2
import com.ironsource.z8_2
import iz.o1_2
import app.suppliers.AppliesProvider
import app.suppliers.RequestState
import sx.g_2

/** Merged lambda bodies; [b] selects which one runs, [c] is the captured value. */
class b0_2(@JvmField val c: Any?, @JvmField val b: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return SuspendAnimationKt.h(c as Function2<*, *, *>, p1 as AnimationScope<*, *>)
            1 -> return FlowRowOverflow.Companion.a(c as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
            2 -> {
                val provider = c as AppliesProvider
                // The state is read from the provider's appliesState value through o1_2. A
                // successful state becomes Result.success with its data and a failed one becomes a
                // failure with its error. Null or any other state becomes a failure with the
                // message Applies data not available.
                val state = (provider.appliesState.value as o1_2<*>).value as RequestState?
                val result: Result<Any?> = when (state) {
                    is RequestState.RequestSuccessful -> Result.success(state.data)
                    is RequestState.RequestFailed -> Result.failure(state.error)
                    else -> Result.failure(Exception("Applies data not available"))
                }
                return g_2(result)
            }
            else -> return v_2.e(c as v_2, p1 as z8_2)
        }
    }
}
