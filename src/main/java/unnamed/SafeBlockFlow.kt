/*
 * Runs the given block against a SafeCollectorSink that wraps the collector and the caller's
 * coroutine context, and releases the sink's intercepted state in finally even if the block
 * throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SafeBlockFlow<T>(private val block: suspend (FlowCollector<T>) -> Unit) : Flow<T>, FlowMarker {
    override suspend fun collect(collector: FlowCollector<T>) {
        val collectorSink : SafeCollectorSink<T> = SafeCollectorSink(collector, coroutineContext)
        try {
            block.invoke(collectorSink)
        } finally {
            collectorSink.releaseIntercepted()
        }
    }
}
