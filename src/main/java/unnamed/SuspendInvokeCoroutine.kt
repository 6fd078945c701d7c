/*
 * Wraps a single call to source.execute with the stored request and callback as a one-argument
 * resumable block. The first pass starts the call and returns whatever it returns, possibly the
 * suspension marker. A resume returns the delivered result.
 */
package unnamed

class SuspendInvokeCoroutine(
    private val source: CoroutineSource,
    private val request: TransactionMode,
    private val callback: BinaryInvoker,
    completion: kotlin.coroutines.Continuation<SuspendInvokeCoroutine>?,
) : SuspendLambda(1, completion), ValueTransform {

    // Set once the call has been started, so a resumption only hands back its result.
    private var invoked = false

    /**
     * Copies the three captured values into a fresh instance whose invoked flag is false.
     */
    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        SuspendInvokeCoroutine(source, request, callback, completion as? kotlin.coroutines.Continuation<SuspendInvokeCoroutine>)

    override fun invoke(p1: Any?): Any? = (create(p1 as kotlin.coroutines.Continuation<*>) as SuspendInvokeCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        ResultUtils.throwOnFailure(result)
        // On resume, the result from execute is passed on unchanged after any failure is rethrown.
        if (invoked) return result
        invoked = true
        return source.execute(request, callback, this)
    }
}
