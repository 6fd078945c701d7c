package app.analytics.ets

import app.consent.ConsentManagerFlowCollector
import app.consent.ConsentManagerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kind 0 wraps the collector for the immediate event controller, any other kind for the consent manager
internal class MappedFlow(
    private val inner: Flow<Any?>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The owner must match the kind. A mismatched owner or inner type throws
        // ClassCastException when collection starts, not when the flow is built.
        when (kind) {
            0 -> inner.collect(ImmediateEventFlowMapper(collector, owner as ImmediateEventController))
            else -> (inner as iz.b0_2<*>).collect(
                ConsentManagerFlowCollector(collector, owner as ConsentManagerImpl)
            )
        }
    }
}
