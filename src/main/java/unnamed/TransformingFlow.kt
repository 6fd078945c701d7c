/*
 * Wraps a source flow so that collection passes through a collector chosen by mode. Mode 0 uses
 * ForwardingCollector tag 4, mode 1 uses ForwardingCollector tag 26, and any other mode uses
 * MappingCollector tag 22; for example, mode 5 takes the mapping path. Each mode keeps its own
 * frame type, so a resumed frame is only reused by the branch that created it. collect returns
 * Unit when done, the suspension marker while the source is suspended, or null after
 * StateErrors.fail for an unknown label.
 */
package unnamed

class TransformingFlow(
    val source: SourceFlow,
    val mode: Byte,
) : Flow3 {
    override fun collect(collector: FlowSink, continuation: kotlin.coroutines.Continuation): Any? {
        var outcome: Any? = kotlin.Unit
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                // Reuse the caller's frame when it is being resumed, otherwise start a new one.
                val frame = if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    CollectFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    // Label 1 means the source collection already ran and suspended, so only a
                    // failure in the delivered result is rethrown before returning Unit.
                    if (label == 1) {
                        ResultChecks.rethrowFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    val forwarding = ForwardingCollector(collector, 4.toByte())
                    // The label is set before collecting so that a later resume enters the label 1
                    // branch instead of collecting again.
                    frame.label = 1
                    if (source.collect(forwarding, frame) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val frame = if (continuation is RelayCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    RelayCollectFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.rethrowFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    // The steps are the same as in mode 0, but with a differently tagged
                    // forwarding collector.
                    val forwarding = ForwardingCollector(collector, 26.toByte())
                    frame.label = 1
                    if (source.collect(forwarding, frame) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val frame = if (continuation is MappedCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    MappedCollectFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.rethrowFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.rethrowFailure(result)
                    val mapping = MappingCollector(collector, 22.toByte())
                    frame.label = 1
                    if (source.collect(mapping, frame) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
