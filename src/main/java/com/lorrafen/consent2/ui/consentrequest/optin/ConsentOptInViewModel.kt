/*
 * Gives the shared consent-request base the OptIn page and turns both of its buttons into one
 * stored answer.
 */
package com.lorrafen.consent2.ui.consentrequest.optin

import b8.ConsentManager
import c9.ConsentLogger
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import com.lorrafen.consent2.ui.consentrequest.ConsentRequestPage
import d9.ConsentRequestNavigator
import e8.ConsentStatus
import f8.ConsentEventType
import f8.ConsentEvents
import i9.ResourceProvider

/** Accept opts in, the message action declines; either answer is stored once and the flow moves on. */
internal class ConsentOptInViewModel(
    navigator: ConsentRequestNavigator,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    resourceProvider: ResourceProvider,
) : BaseConsentRequestViewModel(
    navigator = navigator,
    consentManager = consentManager,
    consentLogger = consentLogger,
    resourceProvider = resourceProvider
) {

    override val page: ConsentRequestPage = ConsentRequestPage.OptIn

    override fun positiveActionClicked() = answer(ConsentStatus.ACCEPTED, ConsentEventType.ACCEPTED)

    override fun messageActionClicked() = answer(ConsentStatus.REJECTED, ConsentEventType.REJECTED)

    /**
     * The flag is cleared before logging and saving, so a repeated or second tap does nothing.
     * Nothing here sets it back, so this view model records one answer.
     */
    private fun answer(status: ConsentStatus, event: ConsentEventType) {
        if (isNavigatorReady) {
            isNavigatorReady = false
            // The event is logged with consentData read before saveOptIn stores the new status.
            ConsentEvents.log(consentManager.consentData, event)
            consentManager.saveOptIn(status)
        }
    }
}
