/*
 * Suspend step returning whatever the tracker's awaitSession returns.
 */
package consent

import tracking.SessionTracker

class SyncStepCollector(val syncManager: SessionTracker) {
    suspend fun run(): Any? = syncManager.awaitSession()
}
