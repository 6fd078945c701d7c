/*
 * Suspend lambda that runs one consent check on its owner with the captured force and start flags,
 * returning the check's result or the suspend marker.
 */
package unnamed

class ConsentCheckLambda(
    @JvmField val owner: ConsentChecker,
    @JvmField val forceCheck: Boolean,
    @JvmField val fromStart: Boolean,
    continuation: Continuation
) : SuspendLambda(1, continuation), UnaryFunction {
    @JvmField
    var started: Boolean = false

    /**
     * Each invocation gets a fresh copy, so the started flag of one run never carries into
     * another.
     */
    override fun create(continuation: Continuation): Continuation {
        val force = forceCheck
        val start = fromStart
        return ConsentCheckLambda(owner, force, start, continuation)
    }

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Continuation) as ConsentCheckLambda).invokeSuspend(UnitType.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A resume means the check has already finished, so its result is passed straight through
        // once any failure is rethrown.
        if (started) {
            ResultChecks.throwOnFailure(result)
            return result
        }
        ResultChecks.throwOnFailure(result)
        started = true
        val checked = owner.check(forceCheck, fromStart, false, null, this)
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (checked === suspended) {
            return suspended
        }
        return checked
    }
}
