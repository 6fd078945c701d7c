/*
 * Forwards a count only when it reaches the current count limit, read per value; with limit 50 it
 * forwards 50 and drops 49.
 */
package app.analytics.ets

import kotlinx.coroutines.flow.FlowCollector

class EventsCountFilter(
    collector: FlowCollector<Long>,
    controller: BatchSendEventControllerImpl,
) : FlowCollector<Long> by FlowCollector<Long>({
    if (it >= controller.config.limits.currentConfig().countLimit()) {
        collector.emit(it)
    }
})
