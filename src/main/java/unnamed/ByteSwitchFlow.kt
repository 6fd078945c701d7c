/*
 * Routes collection of the upstream wrapper's delegate through one of several collector wrappers,
 * picked by a byte tag and each given a fixed integer argument. The tag is widened to an Int, so 0
 * to 12 each select a specific wrapper and argument, while any other value, including a negative
 * byte, falls through to FlowWrapperDefault with 10.
 */
package unnamed

/**
 * Collects [upstream] through the collector variant selected by [tag].
 */
class ByteSwitchFlow(
    val upstream: StateFlowWrapper,
    val tag: Byte,
) : Flow3 {
    override suspend fun collect(collector: ValueCollector) {
        // Example: tag 4 wraps the collector as SwitchFilterCollector with 22, and tag 13 or -1
        // both reach the else branch.
        when (tag.toInt()) {
            0 -> upstream.delegate.collect(FlowTransform(collector, 4))
            1 -> upstream.delegate.collect(FlowTransform(collector, 6))
            2 -> upstream.delegate.collect(FlowTransform(collector, 29))

            3 -> upstream.delegate.collect(SwitchFilterCollector(collector, 1))
            4 -> upstream.delegate.collect(SwitchFilterCollector(collector, 22))
            5 -> upstream.delegate.collect(SwitchFilterCollector(collector, 25))

            6 -> upstream.delegate.collect(ChannelDelegatingCollector(collector, 9))
            7 -> upstream.delegate.collect(ChannelDelegatingCollector(collector, 20))

            8 -> upstream.delegate.collect(EventCollector(collector, 8))
            9 -> upstream.delegate.collect(EventCollector(collector, 11))
            10 -> upstream.delegate.collect(EventCollector(collector, 14))

            11 -> upstream.delegate.collect(FlowWrapperDefault(collector, 4))
            12 -> upstream.delegate.collect(FlowWrapperDefault(collector, 9))
            else -> upstream.delegate.collect(FlowWrapperDefault(collector, 10))
        }
    }
}
