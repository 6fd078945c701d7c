/*
 * Logs each new batch event count at config level through the controller's logger.
 */
package app.analytics.ets

internal class EventsCountChangeLogger(
    private val controller: BatchSendEventControllerImpl,
) {

    fun log(eventsCount: Long) {
        controller.logger.config { "[BATCH] size changed, new value $eventsCount" }
    }
}
