package c9

import java.util.logging.Level
import unnamed.CcpaLogs

/** Logs what the user does on the consent request pages. */
class ConsentLogger {
    fun logEasyAccepted() = log("easy consent accepted")

    fun logAdsAccepted() = log("ads consent accepted")

    fun logLinkClick(url: String, screen: String) = log("link $url clicked on $screen")

    fun logAdPrefsSaved(status: e8.ConsentStatus) = log("ad preferences saved: $status")

    /** The consent-to-all toggle moved from [previous] to [selected]. */
    fun track(previous: Boolean?, selected: Boolean) = log("consent to all $previous -> $selected")

    private fun log(message: String) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "[ConsentLogger] $message")
        }
    }
}
