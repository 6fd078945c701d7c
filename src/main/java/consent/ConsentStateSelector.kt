/*
 * Ignores its Unit argument and returns the CCPA store's current state from the coordinator.
 */
package consent

import ccpa.CcpaState

class ConsentStateSelector(val coordinator: ConsentSyncCoordinator) : (Unit) -> CcpaState {

    override fun invoke(p: Unit): CcpaState =
        coordinator.sessionState.ccpaConsentStore.getState()

}
