/*
 * Runs one of two collections for a FlowHost into a BatchSender tagged with the variant number.
 * Variant 0 takes the ad scope's source, wraps it in a StateFlowWrapper and then in a Flow2Buffer
 * created with 10. Variant 1 collects the flow held by the cache task's FlowBuffer. Both variants
 * return Unit if collection finishes without suspending and the suspension marker otherwise.
 */
package unnamed

// Suspend block that forwards an ad scope source or a cached buffer into a BatchSender
class FlowSourceLambda(
    @JvmField val holder: FlowHost,
    completion: Resumable?,
    @JvmField val variant: Byte,
) : SuspendTask(2, completion), TwoArgFunction {
    /**
     * Flips to true before collect, so that a resume only checks the result and returns Unit.
     */
    @JvmField var started = false

    /**
     * Only the variant and holder carry over; the value argument is dropped.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        return when (variant.toInt()) {
            0 -> FlowSourceLambda(holder, completion, 0)
            else -> FlowSourceLambda(holder, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val completion = p2 as Resumable
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as FlowSourceLambda).invokeSuspend(kotlin.Unit)
            else -> (create(scope, completion) as FlowSourceLambda).invokeSuspend(kotlin.Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                var outcome: Any? = kotlin.Unit
                if (started) {
                    if (started) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val flow = (holder.adScope as AdScope).source
                    val wrapper = StateFlowWrapper(flow)
                    // The sender receives items through the Flow2Buffer layer, not from the
                    // wrapped source itself.
                    val buffered = Flow2Buffer(wrapper, 10)
                    val sender = BatchSender(holder, 0)
                    started = true
                    if (buffered.collect(sender, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            else -> {
                var outcome: Any? = kotlin.Unit
                if (started) {
                    if (started) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Collects buffer.flow, not the buffer object, so the sender receives what
                    // that inner flow emits.
                    val flowArg = (holder.cacheTask as CacheTask).buffer as FlowBuffer
                    val sender = BatchSender(holder, 1)
                    started = true
                    if (flowArg.flow.collect(sender, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
