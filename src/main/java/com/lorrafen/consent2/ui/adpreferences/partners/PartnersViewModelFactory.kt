package com.lorrafen.consent2.ui.adpreferences.partners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import b8.Consent
import oj.ConsentStore

/**
 * Builds the partners view model over the ad preferences being edited; opened alone, over the
 * stored choice.
 */
class PartnersViewModelFactory(private val consent: Consent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val manager = consent.consentManager
        val store = manager.adPreferences ?: ConsentStore(emptyList(), manager.vendorList.vendorIds(), manager.storedPurposes(), manager.storedVendors(), manager.storedAnalytics()) {}
        return PartnersViewModel(manager.vendorList, store, consent.navigator, consent.config) as T
    }
}
