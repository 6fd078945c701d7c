/*
 * Sets the easy-options screen's actions on top of the shared consent-request view model: back
 * navigates back, and the positive action opens ad preferences, each only once the navigator is
 * ready.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import com.lorrafen.consent2.ui.consentrequest.ConsentRequestPage

import d9.ConsentRequestNavigator

internal class ConsentEasyOptionsViewModel(
    navigator: ConsentRequestNavigator,
    consentManager: b8.ConsentManager,
    consentLogger: c9.ConsentLogger,
    resourceProvider: i9.ResourceProvider
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider) {

    override val page: ConsentRequestPage = ConsentRequestPage.Popup.DEFAULT

    override fun onBackPressed() {
        // Presses that arrive before the navigator is ready do nothing here.
        if (isNavigatorReady) {
            navigator.back()
        }
    }

    override fun positiveActionClicked() {
        if (isNavigatorReady) {
            navigator.openAdPreferences()
        }
    }
}
