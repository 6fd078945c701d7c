/*
 * A saved-state ViewModel factory that holds the navigator, consent manager, logger and resource
 * provider, and passes them to each ConsentEasyOptionsViewModel it creates.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import b8.ConsentManager

import d9.ConsentRequestNavigator

internal class ConsentEasyOptionsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val navigator: ConsentRequestNavigator,
    private val consentManager: ConsentManager,
    private val consentLogger: c9.ConsentLogger,
    private val resourceProvider: i9.ResourceProvider
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom is true when the requested class is ConsentEasyOptionsViewModel or one
        // of its supertypes, such as ViewModel itself; any other class throws.
        return if (modelClass.isAssignableFrom(ConsentEasyOptionsViewModel::class.java)) {
            ConsentEasyOptionsViewModel(
                navigator,
                consentManager,
                consentLogger,
                resourceProvider
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
