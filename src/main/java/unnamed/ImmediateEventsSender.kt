/*
 * Starts the owner's immediate send loop in a shared scope when resumed and cancels it when not,
 * keeping the launched job in owner.holder.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.launch

class ImmediateEventsSender(
    private val owner: EventsHost
) {
    suspend fun onResumedChanged(isResumed: Boolean) {
        val logger = owner.logger
        if (isResumed) {
            if (logger.isEnabled) logger.delegate.log(Level.INFO, "[IMM] Start immediate events sending")
            // If the stored job is still active, a repeated resume returns early and does not
            // launch a second loop.
            owner.holder?.let { if (it.isActive) { if (logger.isEnabled) logger.delegate.log(Level.INFO, "[IMM] Already started, skip."); return } }
            owner.holder = ScopeHolder.scope.launch {
                owner.ImmediateSendLoop()
            }
        } else {
            if (logger.isEnabled) logger.delegate.log(Level.INFO, "[IMM] Stop immediate events sending")
            owner.holder?.cancel()
        }
    }
    suspend fun cleanup() {
        owner.cleanupImmediateEvents()
    }
}
