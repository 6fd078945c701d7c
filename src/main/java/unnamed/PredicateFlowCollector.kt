/*
 * Passes each value and the downstream collector to the predicate, and ends the flow by throwing
 * AbortFlowException once the predicate returns false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PredicateFlowCollector(
    private val predicate: suspend (FlowCollector<Any?>, Any?) -> Boolean,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (!predicate(downstream, value)) {
            throw AbortFlowException(this)
        }
    }
}
