/*
 * Handles the easy consent page. A positive click stores ACCEPTED and sends consent, closing the
 * inherited isNavigatorReady guard. Certain request-state changes reopen the guard and move the
 * navigator to the matching step, so the click guard and state handling must run together.
 */
package com.lorrafen.consent2.ui.consentrequest.easy

import b8.ConsentManager
import b8.ConsentRequestState
import c9.ConsentLogger
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import com.lorrafen.consent2.ui.consentrequest.ConsentRequestPage
import d9.ConsentRequestNavigator
import e8.ConsentStatus
import i9.ResourceProvider

internal class ConsentEasyViewModel(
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

    override val page: ConsentRequestPage = ConsentRequestPage.Easy

    /**
     * The status is written to consentStatusStore before sendConsent is called, so sending sees
     * ACCEPTED. The flag stays false until a matching state change arrives.
     */
    override fun positiveActionClicked() {
        if (isNavigatorReady) {
            isNavigatorReady = false
            consentLogger.logEasyAccepted()
            consentManager.consentStatusStore.consentStatus = ConsentStatus.ACCEPTED
            consentManager.sendConsent()
        }
    }

    /**
     * The base handling runs first. Only SHOW_ADS_CONSENT and SHOW_OPT_IN_CONSENT then reopen the
     * guard and call showStep. For example, SHOW_ADS_CONSENT leads to showStep(SHOW_ADS_CONSENT),
     * while any other state leaves the flag as it was.
     */
    override fun processConsentRequestStateChange(state: ConsentRequestState) {
        super.processConsentRequestStateChange(state)
        if (state == ConsentRequestState.SHOW_ADS_CONSENT || state == ConsentRequestState.SHOW_OPT_IN_CONSENT) {
            isNavigatorReady = true
            if (isNavigatorReady) {
                navigator.showStep(state)
            }
        }
    }
}
