/*
 * Creates ConsentViewModel from the shared Consent object and the requested open mode, passing
 * consent.config as the ViewModel's ResourceProvider.
 */
package com.lorrafen.consent2.ui.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import b8.Consent

internal class ConsentViewModelFactory(
    private val consent: Consent,
    private val openMode: OpenMode
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; any class not assignable from ConsentViewModel raises
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(ConsentViewModel::class.java) -> {
                return ConsentViewModel(
                    consent.navigator,
                    openMode,
                    consent.consentManager,
                    consent.config
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
