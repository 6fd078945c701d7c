package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 emits values while [transform] returns `true` and aborts the flow otherwise,
 * mode 1 emits the transformed value, any other mode runs [transform] and then emits the value.
 */
class FilterCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val mode: Byte
) : FlowCollector<Any?> {

    /**
     * Without an explicit mode, the collector filters (mode 0).
     */
    constructor(downstream: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) : this(downstream, transform, 0)

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                // In mode 0, transform must return a Boolean. Throwing with this collector
                // attached ends the whole flow, not just this value.
                if (!(transform(value) as Boolean)) throw AbortFlowException(this)
                downstream.emit(value)
            }
            1 -> downstream.emit(transform(value))
            else -> {
                // The result is discarded, and the original value is emitted.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
