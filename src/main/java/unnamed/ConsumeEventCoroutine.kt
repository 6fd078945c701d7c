/*
 * Runs one event step for a Controller in one of two modes chosen by the constructor. The
 * two-argument form sends the FrameworkController into the queue of the owner's current handler,
 * and the three-argument form calls owner.consumeEvent with the flag. invoke copies the action
 * with create and runs the copy.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConsumeEventCoroutine {

    val mode: Byte
    val owner: Controller
    val arg: FrameworkController
    var flag: Boolean

    constructor(owner: Controller, arg: FrameworkController, flag: Boolean) {
        mode = 1
        this.owner = owner
        this.arg = arg
        this.flag = flag
    }

    fun create(): ConsumeEventCoroutine {
        return when (mode.toInt()) {
            0 -> ConsumeEventCoroutine(owner, arg)
            else -> ConsumeEventCoroutine(owner, arg, flag)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> create().invokeSuspend()
            else -> create().invokeSuspend()
        }
    }

    private suspend fun invokeSuspend() {
        when (mode.toInt()) {
            0 -> {
                // only a queued handler takes the event
                val handler = owner.holder.value as? QueuedEventHandler
                // If the holder has any other handler type, or null, the event is dropped without
                // notice.
                if (handler != null) {
                    handler.queue.send(arg)
                }
            }
            else -> owner.consumeEvent(arg, flag)
        }
    }

    constructor(owner: Controller, arg: FrameworkController) {
        mode = 0
        this.owner = owner
        this.arg = arg
        this.flag = false
    }
}
