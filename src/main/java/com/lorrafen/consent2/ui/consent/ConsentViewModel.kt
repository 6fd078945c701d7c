/*
 * Drives the top-level consent screen: onStart picks an action from the open mode, either starting
 * the consent request flow or jumping straight to privacy settings or a terms or privacy URL. Two
 * LiveData streams report progress to the UI, consentFlowReady when a consent request screen is
 * about to appear and consentFlowFinished when the flow ends. The flow ends either when the
 * navigator emits a finish event or when the consent manager's first result is FINISH; both paths
 * go through finish, which clears the navigator first.
 */
package com.lorrafen.consent2.ui.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import b8.ConsentManager
import b8.ConsentResult

import b9.Navigator

import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.consent2.ui.consentrequest.ConsentRequestNavigation

import i9.ResourceProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.asFlow

import p8.ConsentLogger

internal class ConsentViewModel(
    private val navigator: Navigator,
    private val openMode: OpenMode,
    private val consentManager: ConsentManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Emits once per consent request that needs a screen, just before navigating to it.
     */
    val consentFlowReady: LiveData<Unit> get() = _consentFlowReady

    private val _consentFlowReady = MutableLiveData<Unit>()

    val consentFlowFinished: LiveData<Unit> get() = _consentFlowFinished

    private val _consentFlowFinished = MutableLiveData<Unit>()

    /**
     * Logs every call, but acts only when the visibility flag is true; each acting call launches
     * another finish-event collector.
     */
    fun onStart(isVisibilityChanged: Boolean) {
        ConsentLogger.instance.log("[ConsentViewModel] start flow with mode=$openMode")

        if (!isVisibilityChanged) return
        subscribeToIsReadyToFinish()
        when (openMode) {
            // Subscribing before start() means the first consent result is awaited from the moment
            // the flow begins; the pause runs off the main thread and the rest resumes on
            // viewModelScope's dispatcher.
            OpenMode.NORMAL -> viewModelScope.launch {
                // Short pause before the consent flow starts
                withContext(Dispatchers.Default){
                    delay(1_000)
                }
                subscribeToConsentNavigation()
                consentManager.start().await()
            }
            // Only listens for a result here; nothing in this branch calls start().
            OpenMode.UPDATE -> {
               subscribeToConsentNavigation()
            }
            OpenMode.PRIVACY_SETTINGS -> {
                navigator.openPrivacySettings()
            }
            OpenMode.TERMS -> {
                navigator.openUrl(
                    resourceProvider.getString(LinkAction.UrlAction.open_terms_url.titleResId),
                    LinkAction.UrlAction.open_terms_url.url
                )
            }
            OpenMode.PRIVACY_POLICY -> {
                navigator.openUrl(
                    resourceProvider.getString(LinkAction.UrlAction.open_privacy_url.titleResId),
                    LinkAction.UrlAction.open_privacy_url.url
                )
            }
            OpenMode.DEFAULT -> Unit
        }
    }

    fun onBackPressed() {
        // Back press is ignored during the consent flow
    }

    /**
     * Runs on viewModelScope's main dispatcher in both callers, which setting value directly
     * requires.
     */
    internal fun finish() {
        navigator.clear()
        _consentFlowFinished.value = Unit
    }

    /**
     * Stays subscribed until the ViewModel is cleared, so every finish event calls finish again.
     */
    private fun subscribeToIsReadyToFinish() {
        viewModelScope.launch {
            navigator.finishEvents
                .asFlow()
                .collect {
                    finish()
                }
        }
    }

    /**
     * Takes only the first consent result: FINISH ends the flow, SHOW_ADS_CONSENT opens the ads
     * screen, and any other value opens the easy consent screen.
     */
    private fun subscribeToConsentNavigation() {
        viewModelScope.launch {
            val result = consentManager.consentResult().firstOrError().await()
            if(result != ConsentResult.FINISH){
                _consentFlowReady.postValue(Unit)
                navigator.navigate(
                    when(result){
                        ConsentResult.SHOW_ADS_CONSENT ->  ConsentRequestNavigation.AdsConsent
                        else -> ConsentRequestNavigation.EasyConsent
                    }
                )
            } else {
                finish()
            }
        }
    }
}
