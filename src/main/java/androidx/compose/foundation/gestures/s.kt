/*
 * Two-argument function selected by b. For 0 it forwards a saver scope and an anchored draggable
 * state to a saver helper. Any other b merges one coroutine context element into an accumulated
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import androidx.compose.runtime.saveable.SaverScope
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class s(
  @JvmField public val b: Int,
) : (Any?, Any?) -> Any? {
  public override fun invoke(first: Any?, second: Any?): Any? {
    when (this.b) {
      0 -> return AnchoredDraggableState.Companion.b((first as SaverScope), (second as AnchoredDraggableState<*>))
      else -> {
        // Adds the element to the accumulated context, keeping the interceptor last
        val acc: CoroutineContext = first as CoroutineContext
        val element: CoroutineContext.Element = second as CoroutineContext.Element
        var result: CoroutineContext = element
        // Removing the element's key first makes a new element replace an old one with the same
        // key. If nothing else remains, the element alone is the result.
        val minusKey: CoroutineContext = acc.minusKey(element.key)
        if (minusKey !== EmptyCoroutineContext) {
          val interceptor: ContinuationInterceptor? = minusKey.get(ContinuationInterceptor.Key)
          if (interceptor == null) {
            result = CombinedContext(minusKey, element)
          } else {
            val left: CoroutineContext = minusKey.minusKey(ContinuationInterceptor.Key)
            if (left === EmptyCoroutineContext) {
              result = CombinedContext(result, interceptor)
            } else {
              // For example, an acc of Job and a dispatcher plus a name element gives ((Job,
              // name), dispatcher), so the interceptor stays outermost.
              result = CombinedContext(CombinedContext(left, element), interceptor)
            }
          }
        }
        return result
      }
    }
  }
}
