/*
 * Hosts the opt-in page. Its view model comes from the factory that the injected producer builds
 * for this fragment, and is created on first access.
 */
package com.lorrafen.consent2.ui.consentrequest.optin

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment

/** The opt-in page, asked in opt-in regions. */
internal class ConsentOptInFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
) : BaseConsentRequestFragment() {

    override val viewModel: ConsentOptInViewModel by viewModels { viewModelFactoryProducer(this) }
}
