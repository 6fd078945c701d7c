/*
 * Suspends until the LaunchScope passed to create reaches the Final startup phase, then completes
 * with Unit. A resume skips the wait and only finishes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LaunchFinalCoroutine(
    capturedArity: Int,
    completion: kotlin.coroutines.Continuation<LaunchFinalCoroutine>?,
) : RestrictedSuspendLambda(capturedArity, completion), BinaryInvoker {

    // Set once the wait has been started, so a resumption only completes.
    private var invoked = false
    /**
     * Filled only by create, so an instance built by the constructor alone throws when
     * invokeSuspend reads it.
     */
    private lateinit var input: LaunchScope

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Arity 2 is passed regardless of this instance's capturedArity.
        val coroutine = LaunchFinalCoroutine(2, completion as? kotlin.coroutines.Continuation<LaunchFinalCoroutine>)
        coroutine.input = value as LaunchScope
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as LaunchFinalCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        // Runs on every entry, so a failure delivered by the phase wait is rethrown rather than
        // ignored.
        ResultUtils.throwOnFailure(result)
        if (!invoked) {
            val scope = input
            invoked = true
            if (Preconditions2.awaitPhase(scope, StartupPhase.Final, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
