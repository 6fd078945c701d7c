/*
 * In mode 0, collects the owner's state flow through a ControllerCollector and suspends while
 * collection runs. In any other mode, it logs at FINE and starts loading once.
 */
package unnamed

import java.util.logging.Level

class InterstitialStateLambda(
    private val mode: Byte,
    private val owner: InterstitialLoadController,
) {

    suspend fun invokeSuspend(): Any? {
        if (mode.toInt() == 0) {
            val handler = owner.stateHolder.stateFlow
            val task = ControllerCollector(owner, 11.toByte())
            handler.collect(task)
            return Unit
        }

        val level = Level.FINE
        val log = InterstitialLoaderLog.logger
        if (log.isEnabled) {
            LogUtils.logWithTag(owner.logTag, " Start by InterstitialState.CLOSED", log.delegate, level)
        }
        owner.startLoading()
        return Unit
    }
}
