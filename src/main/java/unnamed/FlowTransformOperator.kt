/*
 * Collects upstream through a downstream wrapper chosen by kind. Kinds 0 to 2 use FlowTransform
 * with different codes, kind 3 uses a switch filter, and every other kind uses an event collector.
 */
package unnamed

class FlowTransformOperator(private val upstream: SourceFlow, private val kind: Byte) : Flow3 {
    override suspend fun collect(collector: FlowCollector) = when (kind.toInt()) {
        0 -> upstream.collect(FlowTransform(collector, 0x0A.toByte()))
        1 -> upstream.collect(FlowTransform(collector, 0x0C.toByte()))
        2 -> upstream.collect(FlowTransform(collector, 0x14.toByte()))
        3 -> upstream.collect(SwitchFilterCollector(collector, 0x03.toByte()))
        else -> upstream.collect(EventCollector(collector, 0x1B.toByte()))
    }
}
