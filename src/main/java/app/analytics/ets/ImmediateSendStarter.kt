/*
 * Starts or stops the immediate sender of an ImmediateEventController. On true it collects the
 * register controller's id flow on the IO scope and sends each stored event by its id; on false it
 * cancels that job.
 */
package app.analytics.ets

import app.analytics.ets.coroutines.EtsScopes
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Starts sending each critical event at once while the ETS config is enabled, and stops it otherwise. */
internal class ImmediateSendStarter(private val owner: ImmediateEventController) {

    suspend fun invoke(isEnabled: Boolean) {
        val logger = owner.logger
        if (isEnabled) {
            logger.info { "[IMM] Start immediate events sending" }
            // A second true while the job runs is skipped, so each id is sent by a single
            // collector.
            if (owner.sendJob?.isActive == true) {
                logger.info { "[IMM] Already started, skip." }
                return
            }
            owner.sendJob = owner.controller.idFlow
                .onEach { id ->
                    val result = owner.immediateRepo.sendImmediate(id)
                    logger.info { "[IMM] Sent event $id: $result" }
                }
                .launchIn(EtsScopes.ioScope)
        } else {
            logger.info { "[IMM] Stop immediate events sending" }
            // The cancelled job stays in sendJob with isActive false, so the next true starts a
            // new collector.
            owner.sendJob?.cancel()
        }
    }
}
