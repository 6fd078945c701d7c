/*
 * Handles clicks on the ads consent page. Each click handler first checks and clears the inherited
 * isNavigatorReady flag, so one click acts once. Further clicks do nothing until other code sets
 * the flag back to true.
 */
package com.lorrafen.consent2.ui.consentrequest.ads

import b8.ConsentManager
import c9.ConsentLogger
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import com.lorrafen.consent2.ui.consentrequest.ConsentRequestPage
import d9.ConsentRequestNavigator
import f8.ConsentEventType
import f8.ConsentEvents
import i9.ResourceProvider

internal class ConsentAdsViewModel(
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

    override val page: ConsentRequestPage = ConsentRequestPage.Ads

    /**
     * Clearing the flag before calling showMessage means a rapid second tap finds it false and
     * does not open the message again.
     */
    override fun messageActionClicked() {
        if (isNavigatorReady) {
            isNavigatorReady = false
            navigator.showMessage()
        }
    }

    /**
     * On acceptance, this logs the ads acceptance and an ACCEPTED event before calling
     * saveConsent. The event records consentData as it is read at that moment.
     */
    override fun positiveActionClicked() {
        if (isNavigatorReady) {
            isNavigatorReady = false
            consentLogger.logAdsAccepted()
            ConsentEvents.log(consentManager.consentData, ConsentEventType.ACCEPTED)
            consentManager.saveConsent()
        }
    }
}
