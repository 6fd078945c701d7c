/*
 * Flow wrapper whose collector filters upstream values before they reach the downstream collector;
 * the flag is read per value, and rejected values are dropped rather than held.
 */
package consent

import iz.i
import iz.j

class FilteredFlow(val upstream: i<Int>, val manager: PurposesViewModel) : i<Int> {
    override suspend fun collect(collector: j<Int>) {
        upstream.collect(FilteredFlowCollector(collector, manager))
    }

    class FilteredFlowCollector(val downstream: j<Int>, val manager: PurposesViewModel) :
        j<Int> {
        // forwards only event 101, and only while a sync is pending
        override suspend fun emit(e: Int) {
            if (e == 101 && manager.settings.syncRequired().get()) downstream.emit(e)
        }
    }
}
