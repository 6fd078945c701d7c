/*
 * Suspend step returning whatever l yields on the tracker's sessionFlow.
 */
package consent

import iz.l
import tracking.SessionTracker

class SyncFlowCollector(val syncManager: SessionTracker) {
    suspend fun run(): Any? = syncManager.sessionFlow.l()
}
