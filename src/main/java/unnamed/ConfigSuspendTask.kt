/*
 * Runs refresher.refresh() on the tracker for kind 0, and syncTables() for any other kind, when
 * invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConfigSuspendTask(private val target: TableInvalidationTracker, private val kind: Byte) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0.toByte() -> target.refresher.refresh()
            else -> with(target) { // this: TableInvalidationTracker
                syncTables()
            }
        }
    }


}
