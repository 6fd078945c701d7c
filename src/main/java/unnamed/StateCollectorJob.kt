/*
 * Emits one press-related event into a flow's emitter as a suspending step, with the mode choosing
 * the event type. On its first run it emits and may suspend. On a later resume it only checks the
 * result and finishes. A null emitter means it completes without emitting.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateCollectorJob(val flow: Flow2, val owner: PressSignal, completion: Continuation<*>?, val mode: Byte) :
    SuspendStep(2, completion), (Any?, Any?) -> Any? {

    var resumed: Boolean = false

    /**
     * A fresh copy keeps the same mode; any unexpected mode byte becomes 3, which emits a
     * cancellation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (mode) {
        0.toByte() -> StateCollectorJob(flow, owner, completion, 0)
        1.toByte() -> StateCollectorJob(flow, owner, completion, 1)
        2.toByte() -> StateCollectorJob(flow, owner, completion, 2)
        else -> {
            StateCollectorJob(flow, owner, completion, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope, p2 as Continuation<*>) as StateCollectorJob).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = Unit
        if (this.resumed) {
            if (this.resumed) {
                ResultChecks.throwOnFailure(o)
            } else {
                Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            ResultChecks.throwOnFailure(o)
            val emitter = flow.emitter
            if (emitter != null) {
                // Modes 0 and 1 emit a release, mode 2 the signal itself, mode 3 a cancellation.
                val event: Any = when (this.mode.toInt()) {
                    0, 1 -> ReleaseSignal(owner)
                    2 -> owner
                    else -> CancelSignal(owner)
                }
                // The flag is set before emitting, so a resume after suspension takes the first
                // branch instead of emitting a second time.
                this.resumed = true
                // When emit completes without suspending, the method falls through and returns
                // Unit at once.
                if (emitter.emit(event, this) === COROUTINE_SUSPENDED) {
                    result = COROUTINE_SUSPENDED
                }
            }
        }
        return result
    }
}
