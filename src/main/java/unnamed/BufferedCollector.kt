/*
 * Builds one shared flow from a mutable shared flow that two coroutines launched in the given
 * scope write into. One coroutine gets a one-second interval, the key and a ready signal, and the
 * other gets the upstream operator, the same signal and the flow. The flow is made read-only and
 * passed through a transform, a start hook and a completion hook bound to this object, then shared
 * in the scope. Collecting delegates to the shared flow's source.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class BufferedCollector(
    state: FlowOperator,
    scope: CoroutineScope,
    @JvmField val key: Any?,
    @JvmField val action: UnaryFunction
) : Flow {
    @JvmField
    val pending: PendingState
    @JvmField
    val shared: SharedFlowView
    @JvmField
    val runner: RunLambda

    init {
        val interval = CoroutineHelpers.durationOf(1, DurationUnit.SECONDS)
        val holder = PendingState(25.toByte(), false)
        holder.signal = Signal()
        holder.latest = AtomicReference<Any?>()
        pending = holder
        // Both launched coroutines and the read-only view below use this one flow and the ready
        // signal, so both must exist before the launches.
        val updates = CoroutineHelpers.mutableSharedFlow(1, 0, 6)
        val ready = Signal()
        Launcher.launch(scope, null, null, TickLambda(interval, updates, key, ready, null), 3)
        Launcher.launch(scope, null, null, ForwardLambda(state, ready, updates, null, 0.toByte()), 3)
        val upstream = FlowOps.readOnly(updates)
        val transform = TransformLambda(this, null, 25.toByte())
        val transformed = TransformFlow(upstream, transform, 3.toByte())
        val start = StartLambda(this, null, 0.toByte())
        val startFlow = StartFlow(transformed, start, 4.toByte())
        val completion = CompletionLambda(this, null, 1.toByte())
        shared = Extensions.shareIn(CompletionFlow(startFlow, completion), scope, SharingStrategies.DEFAULT, 1)
        runner = RunLambda(this, null, 4.toByte())
    }

    /**
     * Label 0 starts collecting shared.source and returns the suspend marker if it suspends. Label
     * 1 resumes after it, and a non-suspending return also reaches NothingValue.fail(). Any other
     * label is an illegal resume.
     */
    override fun collect(collector: FlowCollector, continuation: Continuation): Any? {
        // reuse the frame when this call resumes a suspended collection
        val frame: CollectFrame = if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // The high bit marks a resumption, and clearing it restores the stored label; for
            // example, Int.MIN_VALUE + 1 becomes 1.
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            CollectFrame(this, continuation)
        }
        val pendingResult = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(pendingResult)
        } else {
            ResultChecks.throwOnFailure(pendingResult)
            frame.label = 1
            val collected = shared.source.collect(collector, frame)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (collected === suspended) {
                return suspended
            }
        }
        NothingValue.fail()
        return null
    }
}
