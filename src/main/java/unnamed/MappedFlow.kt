/*
 * Collects its source through a wrapping collector chosen by mode: a FlowStep in mode 0, otherwise
 * a FlowTransform, both built with the transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val source: TaggedFlow,
    private val transform: ObfuscatedHub,
    private val mode: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            0 -> source.collect(FlowStep(collector, transform, 0))
            else -> source.collect(FlowTransform(collector, transform))
        }
    }
}
