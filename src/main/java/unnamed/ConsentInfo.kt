package unnamed

import app.suppliers.EditSession
import e8.ConsentStatus

/** The consent answers the analytics adapters follow: region, each vendor's consent, and limits. */
data class ConsentInfo(
    val region: EditSession,
    val vendorConsents: Map<EventType, Boolean>,
    val isResolved: Boolean,
    val isRestricted: Boolean,
    val isLimited: Boolean,
    val status: ConsentStatus,
) {
    fun hasConsent(type: EventType): Boolean = vendorConsents[type] == true
}
