/*
 * Base view model for consent request screens. It collects ConsentManager's RxJava consent state
 * as a flow in viewModelScope and closes the navigator on FINISH. It resolves message link keys
 * into a URL screen or the option popup, gating navigation on the base class's isNavigatorReady
 * flag. Subclasses supply the page and the positive action, and may extend message actions and
 * state handling.
 */
package com.lorrafen.consent2.ui.consentrequest

import androidx.annotation.CallSuper
import androidx.lifecycle.viewModelScope
import b8.ConsentManager
import b8.ConsentState
import c9.ConsentLogger
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.`LinkAction$ScreenAction$open_option_screen`
import d9.ConsentRequestNavigator
import i9.ResourceProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import p8.Logger
import unnamed.LinkActionResolver
import unnamed.ScreenLinkAction
import unnamed.TitledUrlScreen

internal abstract class BaseConsentRequestViewModel(
    navigator: ConsentRequestNavigator,
    protected val consentManager: ConsentManager,
    protected val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider,
) : BaseConsentViewModel<ConsentRequestNavigator>(
    navigator = navigator,
) {

    init {
        // Collection lasts until viewModelScope is cancelled.
        viewModelScope.launch {
            consentManager.consentState().asFlow().collect {
                processConsentRequestStateChange(it)
            }
        }
    }

    abstract val page: ConsentRequestPage

    open fun messageActionClicked() {}

    abstract fun positiveActionClicked()

    fun actionClicked(key: String) {
        when (val action = LinkActionResolver.resolve(key)) {
            // An unknown key only writes a debug log.
            null -> {
                Logger.debug.log("[ConsentRequestViewModel] action=$key should be implemented")
            }
            is TitledUrlScreen -> {
                // The flag is cleared before opening the URL, so later taps are ignored until
                // something sets it true again.
                if (isNavigatorReady) {
                    isNavigatorReady = false
                    navigator.apply {
                        consentLogger.logLinkClick(action.url, page.analyticsName)
                        openUrl(resourceProvider.getString(action.titleResId), action.url)
                    }
                }
            }
            is ScreenLinkAction -> {
                // Only the option-screen action is handled. This branch checks the flag but leaves
                // it set.
                if (action == `LinkAction$ScreenAction$open_option_screen`) {
                    if (isNavigatorReady) {
                        navigator.openPage(ConsentRequestPage.Popup.DEFAULT)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // handled by overriding classes
    }

    /**
     * Toolbar navigation goes through onBackPressed, so subclasses handle both in one override.
     */
    override fun onNavigationClick() {
        onBackPressed()
    }

    @CallSuper
    protected open fun processConsentRequestStateChange(state: ConsentState) {
        when (state) {
            ConsentState.FINISH -> {
                // The flag is forced true first, so close runs even after a link tap cleared it.
                // It is left false afterwards.
                isNavigatorReady = true
                if (isNavigatorReady) {
                    isNavigatorReady = false
                    navigator.close()
                }
            }
            else -> {
                // Do nothing
            }
        }
    }
}
