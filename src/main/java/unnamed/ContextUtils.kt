/*
 * Merges two coroutine contexts; second's elements override first's with the same key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ContextUtils {
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
