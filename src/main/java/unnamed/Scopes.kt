package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** A coroutine scope owned by one component. */
typealias ScopeHandle = CoroutineScope

object Scopes {
    fun create(context: CoroutineContext): ScopeHandle = CoroutineScope(context)

    fun cancel(scope: ScopeHandle, cause: CancellationException?) = scope.cancel(cause)
}
