/*
 * Stores one event through the register controller's repository and logs its new id. That id is
 * emitted on idFlow only for critical events.
 */
package app.analytics.ets

import app.analytics.ets.domain.EtsEvent

internal class SaveEventCollector(
    private val controller: RegisterEventControllerImpl,
    private val event: EtsEvent,
) {

    suspend fun save() {
        val id = controller.repository.insertEvent(event)
        controller.logger.info { "[REG] Event registered, id: $id, event: $event" }
        if (event.isCritical) {
            controller.idFlow.emit(id)
        }
    }
}
