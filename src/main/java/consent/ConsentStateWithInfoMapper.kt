/*
 * Ignores its Unit argument and pairs the analytics consent sync's current state with its sync
 * info, both read through the coordinator's sessionState.
 */
package consent

import consentstate.ConsentState
import sync.SyncInfo

class ConsentStateWithInfoMapper(val coordinator: ConsentSyncCoordinator) :
    (Unit) -> Pair<ConsentState, SyncInfo> {

    override fun invoke(p: Unit): Pair<ConsentState, SyncInfo> {
        val sessionState = coordinator.sessionState
        return sessionState.analyticsConsentSync.getState() to sessionState.analyticsConsentSync.getSyncInfo()
    }
}
