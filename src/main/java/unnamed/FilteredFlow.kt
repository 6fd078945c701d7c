package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow<T>(
    private val source: Flow<T>,
    private val mode: Byte,
) : Flow<T> {
    /**
     * Mode 0 uses adapter mode 5, mode 1 uses 7, and every other byte value uses 10.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // The adapter's mode selects how emitted values are passed on to the collector
        when (mode) {
            0.toByte() -> source.collect(CollectorAdapter(collector, 5))
            1.toByte() -> source.collect(CollectorAdapter(collector, 7))
            else -> source.collect(CollectorAdapter(collector, 10))
        }
    }
}
