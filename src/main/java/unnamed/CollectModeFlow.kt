/*
 * Wraps an OnEachFlow so that each collection passes the downstream collector through a wrapper
 * chosen by mode; any mode other than 0 to 2, negatives included, takes the last branch.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectModeFlow(val source: OnEachFlow, val mode: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The mode selects which wrapper is put around the downstream collector
        when (mode.toInt()) {
            0 -> source.collect(SwitchFilterCollector(collector, 10))
            1 -> source.collect(SwitchFilterCollector(collector, 13))
            2 -> source.collect(FilterCollector(collector, 1))
            else -> source.collect(FilterCollector(collector, 8))
        }
    }
}
