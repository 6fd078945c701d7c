package com.lorrafen.consent2.ui.consentrequest.options

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import b8.e_2

import d9.a_2

internal class ConsentEasyOptionsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val navigator: a_2,
    private val consentManager: e_2,
    private val consentLogger: c9.a_2,
    private val resourceProvider: i9.a_2
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Key and saved-state handle are unused; each call builds a new instance from the same
     * dependencies.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Matches this view model class or any supertype of it; any other class throws.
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
