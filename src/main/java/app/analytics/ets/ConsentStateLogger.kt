/*
 * Logs each consent state change at info level through the batch send controller's logger.
 */
package app.analytics.ets

internal class ConsentStateLogger(
    private val controller: BatchSendEventControllerImpl,
) {

    suspend operator fun invoke(hasConsent: Boolean) {
        controller.logger.info {
            "[BATCH] Consent state change received, hasConsent: $hasConsent"
        }
    }
}
