/*
 * A three-argument suspend lambda that takes an error scope and a throwable. It unwraps the
 * throwable with ErrorLogger and passes it, the scope and the handler list to
 * CollectorHelper.invokeAll. Both kinds run the same code and differ only in the kind stored on
 * the copy. Each invoke builds a new instance that holds the scope and cause, and a resumed run
 * returns the unwrapped throwable kept in saved.
 */
package unnamed

class ErrorForwardLambda(
    @JvmField val handlers: List<*>,
    continuation: Continuation,
    @JvmField val kind: Byte
) : SuspendLambda(3, continuation), TernaryFunction {
    @JvmField
    var started: Boolean = false
    /**
     * saved holds the ErrorScope until the first run starts, and from then on holds the unwrapped
     * throwable, so its type depends on started.
     */
    @JvmField
    var saved: Any? = null
    @JvmField
    var throwable: Throwable? = null

    /**
     * A fresh instance is created per call, so separate errors never share started, saved or
     * throwable.
     */
    override fun invoke(receiver: Any?, error: Any?, continuation: Any?): Any? {
        val unit = UnitType.INSTANCE
        val handlers = this.handlers
        val scope = receiver as ErrorScope
        val cause = error as Throwable
        val next = continuation as Continuation
        when (kind.toInt()) {
            0 -> {
                val lambda = ErrorForwardLambda(handlers, next, 0.toByte())
                lambda.saved = scope
                lambda.throwable = cause
                return lambda.invokeSuspend(unit)
            }
            else -> {
                val lambda = ErrorForwardLambda(handlers, next, 1.toByte())
                lambda.saved = scope
                lambda.throwable = cause
                return lambda.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitType.INSTANCE
        val handlers = this.handlers
        var outcome: Any? = null
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    // A resume returns the stored unwrapped throwable, not the handlers' result,
                    // after rethrowing any failure they produced.
                    outcome = saved as Throwable
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = saved as ErrorScope
                    val unwrappedThrowable = ErrorLogger.unwrap(this.throwable)
                    outcome = unwrappedThrowable
                    // The unwrapped throwable is kept in saved before invokeAll can suspend, so
                    // the resumed branch can still return it.
                    saved = outcome
                    started = true
                    // Without suspension the unwrapped throwable itself is returned. The suspend
                    // marker is returned only when invokeAll suspends.
                    if (CollectorHelper.invokeAll(handlers, unwrappedThrowable, scope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (started) {
                    outcome = saved as Throwable
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = saved as ErrorScope
                    val unwrappedThrowable = ErrorLogger.unwrap(this.throwable)
                    outcome = unwrappedThrowable
                    saved = outcome
                    started = true
                    if (CollectorHelper.invokeAll(handlers, unwrappedThrowable, scope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
