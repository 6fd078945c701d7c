/*
 * Collects the upstream flow through a wrapper chosen by wrapType, so one class covers many
 * pipeline variants. Types 0–1 use FlowTransform, 2–5 use SwitchFilterCollector, 6–9 use
 * ChannelDelegatingCollector, 10–14 use EventCollector, and 15 or any other value uses
 * FlowWrapperDefault, each with its own integer mode.
 */
package unnamed

internal class FlowCollectorAdapter(
    private val upstream: SourceFlow,
    private val wrapType: Byte
) : Flow3 {

    // The wrap type selects the downstream wrapper and the mode passed to it.
    override suspend fun collect(collector: FlowCollector2) {
        // The Byte is widened with its sign, so a negative wrapType reaches the else branch and
        // uses FlowWrapperDefault with mode 6.
        when (wrapType.toInt()) {
            0 -> upstream.collect(FlowTransform(collector, 0))
            1 -> upstream.collect(FlowTransform(collector, 27))
            2 -> upstream.collect(SwitchFilterCollector(collector, 2))
            3 -> upstream.collect(SwitchFilterCollector(collector, 9))
            4 -> upstream.collect(SwitchFilterCollector(collector, 19))
            5 -> upstream.collect(SwitchFilterCollector(collector, 21))
            6 -> upstream.collect(ChannelDelegatingCollector(collector, 1))
            7 -> upstream.collect(ChannelDelegatingCollector(collector, 2))
            8 -> upstream.collect(ChannelDelegatingCollector(collector, 3))
            9 -> upstream.collect(ChannelDelegatingCollector(collector, 15))
            10 -> upstream.collect(EventCollector(collector, 6))
            11 -> upstream.collect(EventCollector(collector, 7))
            12 -> upstream.collect(EventCollector(collector, 15))
            13 -> upstream.collect(EventCollector(collector, 20))
            14 -> upstream.collect(EventCollector(collector, 25))
            15 -> upstream.collect(FlowWrapperDefault(collector, 3))
            else -> upstream.collect(FlowWrapperDefault(collector, 6))
        }
    }

}
