/*
 * Returns suspend lambdas: one passes a value and spec to the holder's animatable, and the other
 * keeps handing gu8 frames while e81.D(scope) holds.
 */
package unnamed

import kotlin.coroutines.coroutineContext

object UpdateFlowCollector {
    fun collectRating(holder: AnimatedState, value: Float, spec: n20): suspend (wb2) -> Unit = {
        p10.a(holder.animatable as p10, value, spec)
    }

    fun collectDelay(source: FrameSource): suspend (wb2) -> Unit = { scope ->
        val value = d48.B(scope.coroutineContext)
        while (e81.D(scope)) {
            kbb.A(coroutineContext).a(gu8(source, value))
        }
    }
}
