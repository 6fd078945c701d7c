/*
 * Wraps creating a coroutine scope from a context and cancelling a scope, with an optional cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object Scopes {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
