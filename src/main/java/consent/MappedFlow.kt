/*
 * Flow adapter that turns every Int from the source into Unit, so collectors learn only that an
 * emission happened.
 */
package consent

import iz.f1_2
import iz.i
import iz.j

class MappedFlow(val source: f1_2<Int>) : i<Unit> {
    override suspend fun collect(collector: j<Unit>) {
        source.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector(val downstream: j<Unit>) : j<Int> {
        override suspend fun emit(value: Int) {
            downstream.emit(Unit)
        }
    }
}
