/*
 * Collects the upstream flow through one of two wrapping collectors, chosen by whether mode is
 * zero.
 */
package unnamed

class FlowTransformAdapter(
    val upstream: Flow2,
    val mode: Byte
) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        when (mode) {
            0.toByte() -> upstream.collect(EventCollector(collector, 26))
            else -> upstream.collect(FlowWrapperDefault(collector, 7))
        }
    }
}
