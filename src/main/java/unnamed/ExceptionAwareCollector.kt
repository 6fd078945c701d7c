package unnamed

import kotlin.coroutines.coroutineContext

class ExceptionAwareCollector(
    @JvmField val downstream: ValueCollector,
    @JvmField val action: suspend ValueCollector.() -> Unit
) : ValueCollector {

    /**
     * Runs [action] against a checked wrapper of [downstream], then lets a nested
     * collector of the same type run its own action.
     */
    suspend fun invokeAction() {
        // The wrapper is bound to the caller's coroutine context and released even if the action
        // throws. The nested collector runs only after a normal return.
        val safeCollector = CheckedCollector(downstream, coroutineContext)
        try {
            safeCollector.action()
        } finally {
            safeCollector.releaseIntercepted()
        }
        val next = downstream
        if (next is ExceptionAwareCollector) {
            next.invokeAction()
        }
    }

    /**
     * Emits go straight to downstream, without the checked wrapper.
     */
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
