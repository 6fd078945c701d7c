/*
 * Logs the registration controller's config and GDPR flags, then returns true only when both flags
 * are true.
 */
package app.analytics.ets

internal class ControllerStateLogger(
    private val controller: RegisterEventControllerImpl,
) {

    fun log(config: Boolean, gdpr: Boolean): Boolean {
        controller.logger.config {
            "[REG] Controller state: config=$config, gdpr=$gdpr"
        }
        return config && gdpr
    }
}
