package app.analytics.ets

import app.consent.ConsentFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kind 0 filters background states, any other kind goes through the consent collector
class FlowAdapter(
    private val inner: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {

    /**
     * Each collect wraps the downstream collector in a new filtering collector chosen by kind.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> inner.collect(BackgroundStateFilter(collector))
            else -> inner.collect(ConsentFlowCollector(collector))
        }
    }
}
