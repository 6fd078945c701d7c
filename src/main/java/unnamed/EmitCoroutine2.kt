/*
 * Suspendable block that waits for one of two jobs held by a ConsentJobs object, then emits a
 * single Unit to a collector. `create` copies the source choice and stores the collector; `invoke`
 * starts the copy at label 0. `label` records the resume point across the wait and the emit.
 */
package unnamed

class EmitCoroutine2(
    @JvmField val useFirstSource: Boolean,
    @JvmField val consentSource: ConsentJobs,
    completion: SuspendContinuation?
) : SuspendBlock(2, completion), BinaryFunction {
    /**
     * Resume point: 1 or 2 after the wait, 3 after the emit. Anything else fails via `failState`.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Set by `create` and kept during the wait so a resume can reach it; cleared just before
     * emitting.
     */
    @JvmField
    var collector: Any? = null

    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        return EmitCoroutine2(useFirstSource, consentSource, completion).apply { collector = value }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ValueCollector, p2 as SuspendContinuation?) as EmitCoroutine2)
            .invokeSuspend(kotlin.Unit)
    }

    // Waits for one of the two jobs, then emits a single unit value.
    override fun invokeSuspend(result: Any?): Any? {
        val proc2 = collector as ValueCollector?
        val unit = kotlin.Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)

                // Chooses `joinJob` on the primary job or `awaitCompletion` on the secondary. Both
                // resume into the shared "1, 2" branch, which only rethrows a failure.
                if (useFirstSource) {
                    val job = consentSource.primaryJob
                    collector = proc2
                    label = 1
                    if (job.joinJob(this) === suspended) {
                        return suspended
                    }
                } else {
                    val job = consentSource.secondaryJob
                    collector = proc2
                    label = 2
                    if (job.awaitCompletion(this) === suspended) {
                        return suspended
                    }
                }
            }
            1, 2 -> ResultUtils.throwOnFailure(result)
            3 -> {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            else -> {
                Checks.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The collector is read into `proc2` at entry, so clearing the field here does not affect
        // the emit. Label 3 makes a resume after the emit return Unit.
        collector = null
        label = 3
        // Throws NullPointerException if the block was started without a collector.
        if (proc2!!.emit(unit, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
