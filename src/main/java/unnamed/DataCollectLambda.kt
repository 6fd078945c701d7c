/*
 * Runs one of two suspendable reads of owner.dataStore.data, chosen by state. State 0 collects the
 * flow into a ReferenceCollector built on owner.latest and returns Unit. Any other state awaits a
 * value through FlowTerminal.awaitValue and returns it. The started flag tells a first entry apart
 * from a resume after suspension.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class DataCollectLambda(
    val owner: OwnerHolder,
    completion: kotlin.coroutines.Continuation?,
    val state: Byte,
) : CoroutineLambda(2, completion), BinaryInvoker {
    var started: Boolean = false

    /**
     * The value argument is ignored, and any nonzero state becomes 1, which invokeSuspend treats
     * the same way.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation): kotlin.coroutines.Continuation =
        when (state.toInt()) {
            0 -> DataCollectLambda(owner, completion, 0.toByte())
            else -> DataCollectLambda(owner, completion, 1.toByte())
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as TaskScope?, completion as kotlin.coroutines.Continuation) as DataCollectLambda)
            .invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (state.toInt() == 0) {
            if (started) {
                if (!started) {
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.rethrowFailure(value)
            } else {
                ResultChecks.rethrowFailure(value)
                val data: Flow3 = owner.dataStore.data
                val ref: AtomicReference<*> = owner.latest
                val collector = ReferenceCollector(ref, 2.toByte())
                // started is set before collecting so that a resume after suspension takes the
                // first branch and only checks the delivered result.
                started = true
                if (data.collect(collector, this) === suspended) {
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
            val data: Flow3 = owner.dataStore.data
            started = true
            // Returns the suspension marker unchanged when the await suspends; the awaited value
            // arrives later as result on resume.
            value = FlowTerminal.awaitValue(data, this)
            if (value === suspended) {
                value = suspended
            }
        }
        return value
    }

}
