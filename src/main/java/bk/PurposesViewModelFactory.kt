/*
 * Creates the ad preferences view model from the consent module's manager, navigator, config and
 * event logger, and keeps its selection in a saved state handle taken from the creation extras.
 */
package bk

import adpreferences.purposes.PurposesViewModel
import adpreferences.purposes.SelectionStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import b8.Consent
import pj.Router

/** Builds the ad preferences view model over the consent module. */
class PurposesViewModelFactory(private val consent: Consent) : ViewModelProvider.Factory {
    /**
     * Whatever modelClass is asked for, a PurposesViewModel is returned and cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = PurposesViewModel(
        consent.consentManager,
        Router(consent.navigator),
        consent.config,
        consent.eventLogger,
        SelectionStore(extras.createSavedStateHandle()),
    ) as T
}
