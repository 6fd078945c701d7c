/*
 * Emits one value into a flow collector as a resumable block. The invoked flag separates the first
 * pass, which calls emit, from the resume after emit suspended, which only rethrows a failure. The
 * result is a Boolean for kind 0 and Unit otherwise.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// kind 0 forwards a received channel result to the collector; any other kind forwards the captured value.
class CollectEmitCoroutine(
    private val flow: FlowCollector2,
    completion: kotlin.coroutines.Continuation<CollectEmitCoroutine>?,
    private val kind: Byte,
) : SuspendLambda(2, completion), BinaryInvoker {

    private var invoked = false
    /**
     * Set by create from its value argument. For kind 0 it first holds a ChannelResult and is then
     * replaced by the unwrapped element, so the resumed pass can still inspect it.
     */
    private var value: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val coroutine = CollectEmitCoroutine(flow, completion as? kotlin.coroutines.Continuation<CollectEmitCoroutine>, kind)
        coroutine.value = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as kotlin.coroutines.Continuation<*>) as CollectEmitCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        if (kind == 0.toByte()) {
            val element: Any?
            if (invoked) {
                element = value
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                element = (value as ChannelResult).value
                // An EmptyResult element is not emitted, and the method returns true without
                // suspending.
                if (element !is EmptyResult) {
                    value = element
                    invoked = true
                    if (flow.emit(element, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            // A ClosedWithCause element rethrows its cause when it has one and yields false when
            // it has none; every other element yields true.
            if (element is ClosedWithCause) {
                val cause = ChannelResult.exceptionOf(element)
                if (cause != null) throw cause
                return false
            }
            return true
        } else {
            if (invoked) {
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                val element = value
                invoked = true
                if (flow.emit(element, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return Unit
        }
    }
}
