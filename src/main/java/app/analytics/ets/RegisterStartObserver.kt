/*
 * Starts or stops event registration on the register controller whenever the enabled state
 * changes.
 */
package app.analytics.ets

import app.analytics.ets.coroutines.EtsScopes
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class RegisterStartObserver(
    private val controller: RegisterEventControllerImpl,
) {

    suspend fun observe(isEnabled: Boolean) {
        if (isEnabled) {
            controller.logger.info { "[REG] Start registering events" }
            // A repeated true would otherwise launch a second collector, and each event would then
            // be saved twice.
            if (controller.registrationJob?.isActive == true) {
                controller.logger.info { "[REG] Already started, skip." }
            } else {
                controller.registrationJob = controller.eventFlow
                    .onEach(controller::saveEvent)
                    .launchIn(EtsScopes.ioScope)
                // The registering flag is set only after a new job has been launched.
                controller.setRegistering(true)
            }
        } else {
            controller.stopRegistration()
        }
    }
}
