/*
 * Runs block as a suspendable step in one of two modes: variant 0 discards the block's result and
 * returns Unit, and any other variant returns that result. The started flag separates the first
 * entry, which calls block, from a resume, which only rethrows a delivered failure.
 */
package unnamed

class SuspendLambdaGuard(
    val block: ValueTransform,
    completion: kotlin.coroutines.Continuation<*>?,
    val variant: Byte,
) : CoroutineLambda(2, completion), BinaryInvoker {
    var started: Boolean = false

    /**
     * The value argument is ignored. Each call yields a fresh guard with the same block, and any
     * nonzero variant becomes 1.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        when (variant.toInt()) {
            0 -> SuspendLambdaGuard(block, completion, 0.toByte())
            else -> SuspendLambdaGuard(block, completion, 1.toByte())
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as TaskScope?, completion as kotlin.coroutines.Continuation<*>) as SuspendLambdaGuard)
            .invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (variant.toInt() == 0) {
            if (started) {
                if (!started) {
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.rethrowFailure(value)
            } else {
                ResultChecks.rethrowFailure(value)
                // started must be set before calling block; otherwise a resume would call block a
                // second time.
                started = true
                if (block.invoke(this) === suspended) {
                    return suspended
                }
            }
            return kotlin.Unit
        }
        if (started) {
            if (started) {
                ResultChecks.rethrowFailure(value)
            } else {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                value = null
            }
        } else {
            ResultChecks.rethrowFailure(value)
            started = true
            value = block.invoke(this)
            if (value === suspended) {
                value = suspended
            }
        }
        return value
    }

}
