/*
 * Builds the easy consent screen on the shared consent-request fragment, using a view model from a
 * caller-supplied factory producer.
 */
package com.lorrafen.consent2.ui.consentrequest.easy

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment

internal class ConsentEasyFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
) : BaseConsentRequestFragment() {

    /**
     * This is resolved lazily through the producer, which receives this fragment, and the view
     * model is scoped to it.
     */
    override val viewModel: ConsentEasyViewModel by viewModels { viewModelFactoryProducer(this) }
}
