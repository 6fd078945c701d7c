/*
 * Runs one call to target.handle as a one-step suspendable function: invoke builds a fresh copy
 * bound to the caller's continuation, the first invokeSuspend calls handle, and any later one
 * returns the resumed result.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendFlagCall(
    val target: FlagTarget,
    val enabled: Boolean,
    val strict: Boolean,
    val values: Map<*, *>,
    continuation: Continuation<Any?>,
) : CallSequence<Any?>(1, continuation), (Continuation<Any?>) -> Any? {
    var resumed: Boolean = false

    override fun create(continuation: Continuation<*>): Continuation<Any?> {
        return SuspendFlagCall(target, enabled, strict, values, continuation as Continuation<Any?>)
    }

    override fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as SuspendFlagCall).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (resumed) {
            result.throwOnFailure()
            return result
        }

        result.throwOnFailure()
        // Set before handle runs, so a later resumption returns its result instead of calling
        // handle again.
        resumed = true
        return target.handle(true, enabled, strict, values, this)
    }
}
