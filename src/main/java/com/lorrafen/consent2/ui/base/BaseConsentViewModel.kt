package com.lorrafen.consent2.ui.base

import androidx.lifecycle.ViewModel

/**
 * A consent screen's view model. [isNavigatorReady] guards navigation, so one tap navigates once.
 */
internal abstract class BaseConsentViewModel<N : Any>(
    val navigator: N,
) : ViewModel() {

    var isNavigatorReady: Boolean = true

    abstract fun onBackPressed()

    abstract fun onNavigationClick()
}
