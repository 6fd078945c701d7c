/*
 * Builds ConsentOptInViewModel from the navigator, manager, logger and resource provider injected
 * here. The saved-state handle it receives is not passed on.
 */
package com.lorrafen.consent2.ui.consentrequest.optin

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import b8.ConsentManager
import c9.ConsentLogger
import d9.ConsentRequestNavigator
import i9.ResourceProvider

internal class ConsentOptInViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val navigator: ConsentRequestNavigator,
    private val consentManager: ConsentManager,
    private val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider,
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The check passes for ConsentOptInViewModel and any supertype, such as ViewModel. An
        // unrelated class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(ConsentOptInViewModel::class.java)) { "Unknown ViewModel class" }
        // The require above makes this unchecked cast hold.
        return ConsentOptInViewModel(navigator, consentManager, consentLogger, resourceProvider) as T
    }
}
