package com.lorrafen.consent2.ui.consentrequest.options

import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import com.lorrafen.consent2.ui.consentrequest.e_2

import d9.a_2

internal class ConsentEasyOptionsViewModel(
    navigator: a_2,
    consentManager: b8.e_2,
    consentLogger: c9.a_2,
    resourceProvider: i9.a_2
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider) {

    override val page: e_2 = e_2.b_2.g

    override fun onBackPressed() {
        // Back and positive clicks do nothing until the navigator reports ready, so early taps are
        // dropped.
        if (isNavigatorReady) {
            (navigator as a_2).d()
        }
    }

    override fun positiveActionClicked() {
        if (isNavigatorReady) {
            (navigator as a_2).c(e_2.c.g)
        }
    }
}
