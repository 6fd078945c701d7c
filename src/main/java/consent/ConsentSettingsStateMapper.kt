/*
 * Ignores its Unit argument and pairs the GDPR store's current state with its state info, both
 * read through the coordinator's sessionState when invoked.
 */
package consent

import consent3.GdprConsentStateInfo
import consentstate.ConsentState

class ConsentSettingsStateMapper(val coordinator: ConsentSyncCoordinator) :
    (Unit) -> Pair<ConsentState, GdprConsentStateInfo> {

    override fun invoke(p: Unit): Pair<ConsentState, GdprConsentStateInfo> {
        val sessionState = coordinator.sessionState
        val state: ConsentState = sessionState.gdprConsentStore.getState()
        val stateInfo: GdprConsentStateInfo = sessionState.gdprConsentStore.getStateInfo()
        return state to stateInfo
    }
}
