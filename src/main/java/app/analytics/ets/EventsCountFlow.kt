/*
 * Wraps a count flow so that each collector only sees counts that reach the batch controller's
 * current count limit.
 */
package app.analytics.ets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsCountFlow(
    private val inner: Flow<Long>,
    private val controller: BatchSendEventControllerImpl,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        inner.collect(EventsCountFilter(collector, controller))
    }
}
