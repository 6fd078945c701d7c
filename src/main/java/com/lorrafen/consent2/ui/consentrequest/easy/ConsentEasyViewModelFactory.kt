/*
 * Creates ConsentEasyViewModel instances for a saved-state-aware ViewModelProvider. Every view
 * model it builds gets the same navigator, consent manager, logger and resource provider that were
 * passed to this factory. There are no default arguments, shown by the null passed to the base
 * class.
 */
package com.lorrafen.consent2.ui.consentrequest.easy

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import b8.ConsentManager
import c9.ConsentLogger
import d9.ConsentRequestNavigator
import i9.ResourceProvider

internal class ConsentEasyViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val navigator: ConsentRequestNavigator,
    private val consentManager: ConsentManager,
    private val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider,
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The require call throws IllegalArgumentException for any class that ConsentEasyViewModel
        // cannot be assigned to. Because of this check, the unchecked cast to T below only runs
        // for compatible requests.
        require(modelClass.isAssignableFrom(ConsentEasyViewModel::class.java)) { "Unknown ViewModel class" }
        return ConsentEasyViewModel(
            navigator = navigator,
            consentManager = consentManager,
            consentLogger = consentLogger,
            resourceProvider = resourceProvider
        ) as T
    }
}
