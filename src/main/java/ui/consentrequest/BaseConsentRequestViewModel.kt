/*
 * Keeps the consent-request screen state for a fragment and reacts to consent flow states from
 * ConsentManager. On construction it starts a coroutine in viewModelScope that collects the
 * manager's flow through StateCollector, which passes each value to handleState. The fragment
 * observes the read-only state, which is the same instance as mutableState.
 */
package ui.consentrequest

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.consent.ConsentFlowState
import app.consent.ConsentManager
import fk.ConsentLogger
import hk.ConsentRequestNavigator
import kotlinx.coroutines.launch
import mz.n_2
import uj.BaseViewModel
import uk.ResourceProvider

public abstract class BaseConsentRequestViewModel(
    navigator: ConsentRequestNavigator,
    public val resourceProvider: ResourceProvider,
    public val consentManager: ConsentManager,
    public val consentLogger: ConsentLogger,
    public val savedState: SavedStateHandle,
    public val closeOnFinish: Boolean,
) : BaseViewModel<ConsentRequestNavigator>(navigator) {
    public final val mutableState: MutableLiveData<ConsentRequestState> =
        MutableLiveData<ConsentRequestState>()

    public final val state: LiveData<ConsentRequestState> =
        mutableState

    init {
        // Forwards every consent flow state of the manager to handleState.
        viewModelScope.launch {
            n_2.a(consentManager.observeFlowState()).collect(StateCollector(this@BaseConsentRequestViewModel))
        }
    }

    public override fun onAttached(): Unit {}

    public open fun onShown(): Unit {}

    public open fun onHidden(): Unit {}

    /**
     * CallSuper makes overrides call this base version, so closing on FINISH keeps working in
     * every subclass.
     */
    @CallSuper()
    public open fun handleState(state: ConsentFlowState): Unit {
        // When closeOnFinish is false, FINISH is left to overrides and the screen stays open here;
        // isShown is cleared before the navigator closes the screen.
        if (state == ConsentFlowState.FINISH && closeOnFinish) {
            isShown = false
            navigator.close()
        }
    }

    public abstract fun prepareContent(): Unit
}
