/*
 * Runs one of three collections for a StateCoordinator, chosen by the variant byte. Variant 0
 * collects holder.source, 1 collects holder.secondarySource and 2 collects a FilteredFlow built
 * over holder.baseSource, each into an AnalyticsCollector tagged with the same number. invoke
 * always builds a fresh instance through create and starts it. So started is false on the first
 * invokeSuspend call of that instance and true on any later resume.
 */
package unnamed

// Suspend block that collects one of the coordinator's sources into an AnalyticsCollector
class FlowCollectLambda(
    @JvmField val holder: StateCoordinator,
    completion: Resumable?,
    @JvmField val variant: Byte,
) : SuspendTask(2, completion), TwoArgFunction {
    /**
     * Set just before collect is called, so a later resume only checks the result instead of
     * starting a second collection.
     */
    @JvmField var started = false

    /**
     * Copies holder and variant into a new instance; value is not kept.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        return when (variant.toInt()) {
            0 -> FlowCollectLambda(holder, completion, 0)
            1 -> FlowCollectLambda(holder, completion, 1)
            else -> FlowCollectLambda(holder, completion, 2)
        }
    }

    /**
     * Variant 0 discards what invokeSuspend returns and reports suspension regardless, while
     * variants 1 and 2 pass through either Unit or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val completion = p2 as Resumable
        return when (variant.toInt()) {
            0 -> {
                (create(scope, completion) as FlowCollectLambda).invokeSuspend(kotlin.Unit)
                SuspendState.COROUTINE_SUSPENDED
            }
            1 -> (create(scope, completion) as FlowCollectLambda).invokeSuspend(kotlin.Unit)
            else -> (create(scope, completion) as FlowCollectLambda).invokeSuspend(kotlin.Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                // Starts as the suspension marker, so the first call of variant 0 returns
                // suspended even if collect itself returns.
                var outcome: Any? = suspended
                if (started) {
                    if (!started) {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultSupport.throwOnFailure(result)
                        // Collecting this source never completes normally
                        ErrorReporter.report()
                    }
                    // If report returns, the resumed call finishes with null rather than Unit.
                    outcome = null
                } else {
                    ResultSupport.throwOnFailure(result)
                    val source = holder.source as FlowSourceType
                    val handler = AnalyticsCollector(holder, 0)
                    // Must come before collect: if collect suspends, the resume re-enters
                    // invokeSuspend and has to take the resume branch, not run this setup again.
                    started = true
                    source.collect(handler, this)
                }
                outcome
            }
            1 -> {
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
                    val source = holder.secondarySource as Flow2
                    val handler = AnalyticsCollector(holder, 1)
                    started = true
                    // Returns Unit when collection completes without suspending, otherwise the
                    // suspension marker so the caller waits for a resume.
                    if (source.collect(handler, this) === suspended) {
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
                    val source = holder.baseSource as SourceFlow
                    // The collector sees the FilteredFlow's output rather than baseSource
                    // directly.
                    val filtered = FilteredFlow(source, 1)
                    val handler = AnalyticsCollector(holder, 2)
                    started = true
                    if (filtered.collect(handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
