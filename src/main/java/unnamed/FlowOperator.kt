/*
 * Wraps an upstream flow and picks a collector wrapper by mode each time it is collected: modes 0
 * and 1 use EventCollector, modes 2 to 4 use SwitchFilterCollector, and mode 5 or any other value
 * uses ForwardingCollector, each with its own fixed number.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator(
    val upstream: Flow<Any?>,
    val mode: Byte
) : Flow<Any?> {

    // Each mode forwards the upstream values through its own collector variant.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new wrapper is made for every collect call, so concurrent collectors share nothing.
        when (mode.toInt()) {
            0 -> upstream.collect(EventCollector(collector, 13))
            1 -> upstream.collect(EventCollector(collector, 23))
            2 -> upstream.collect(SwitchFilterCollector(collector, 4))
            3 -> upstream.collect(SwitchFilterCollector(collector, 5))
            4 -> upstream.collect(SwitchFilterCollector(collector, 26))
            5 -> upstream.collect(ForwardingCollector(collector, 0))
            else -> upstream.collect(ForwardingCollector(collector, 23))
        }
    }
}
