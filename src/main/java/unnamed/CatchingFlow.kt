/*
 * Runs an action after an upstream flow ends, passing it the failure if collection threw or null
 * if it completed.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal class CatchingFlow(
    private val upstream: Flow<Any?>, private val action: suspend FlowCollector<Any?>.(Throwable?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        runCatching {
            upstream.collect(collector)
        }.exceptionOrNull()?.let { throwable ->
            // The action sees the failure, then the failure is rethrown
            ThrowingCollector(throwable).invokeSafely(action, throwable)
            throw throwable
        }
        // On success the action emits through a SafeCollector, which is released even if the
        // action throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
