package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendLambda(
    private val producer: suspend (StateProducerScope) -> Unit,
    private val channel: MutableState<Any>,
) : suspend (CoroutineScope) -> Unit {

    // Runs the producer in a scope bound to the state and the caller's coroutine context.
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh StateProducerScope is built on every invocation, so nothing carries over between
        // calls.
        producer(StateProducerScope(channel, scope.coroutineContext))
    }
}
