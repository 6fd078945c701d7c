/*
 * Logs each connection availability change at info level through the batch send controller's
 * logger.
 */
package app.analytics.ets

internal class ConnectionStateLogger(
    private val controller: BatchSendEventControllerImpl,
) {

    suspend operator fun invoke(isAvailable: Boolean) {
        controller.logger.info {
            "[BATCH] Connection state change received, isAvailable: $isAvailable"
        }
    }
}
