/*
 * Binds the shared consent-request fragment to ConsentEasyOptionsViewModel, which comes from the
 * factory that the injected producer builds for this fragment.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment

internal class ConsentEasyOptionsFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentRequestFragment() {
    /**
     * The delegate is lazy, so the producer runs only on first access.
     */
    override val viewModel: ConsentEasyOptionsViewModel by viewModels(
        factoryProducer = { viewModelFactoryProducer(this) }
    )
}
