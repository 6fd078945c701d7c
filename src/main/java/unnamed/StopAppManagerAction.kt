/*
 * Wipes app data once, guarded by the app_cache_wiped preference. It deletes data and clears app
 * data on IO, waits three seconds if clearCache is set, clears again, and then stores the flag. A
 * background task launched at the start is joined before an optional startup step runs on the main
 * dispatcher.
 */
package unnamed

import android.content.Context
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StopAppManagerAction(
    private val context: Context,
    private val clearCache: Boolean,
    private val restartDelay: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appStateCallback = StopAppManager.appStateCallback
        // If there is no callback, the flag can't be read, so the wipe goes ahead.
        if (appStateCallback != null && appStateCallback.getPreferences().getBoolean("app_cache_wiped", false)) {
            if (Logs.app.enabled) {
                Logs.app.logger.log(Level.INFO, "[StopAppManager] App data already wiped, skip.")
            }
            return
        }

        val applicationContext = context.applicationContext
        val monitor = scope.launch(DispatcherHolder.io, block = BackgroundTask(2, null, 7))
        withContext(DispatcherHolder.io, DeleteDataTask(applicationContext, null))

        // The rules are loaded once and reused by both clear passes below.
        val stopRules: StopRules = withContext(DispatcherHolder.io, StartupWorker(applicationContext, null, 0))

        StopAppManager.clearAppData(applicationContext, stopRules, false)

        if (clearCache) {
            delay(3000L.toDuration(DurationUnit.MILLISECONDS))
        }
        if (Logs.app.enabled) {
            Logs.app.logger.log(Level.INFO, "[StopAppManager] Try to clear recreated cache after restart delay.")
        }
        // This second pass runs even when clearCache is false; it just skips the three-second
        // wait.
        StopAppManager.clearAppData(applicationContext, stopRules, false)

        val callback = StopAppManager.appStateCallback
        if (callback != null) {
            val editor = callback.getPreferences().edit()
            editor.putBoolean("app_cache_wiped", true)
            val storeEditor = editor as? StoreEditor
            if (storeEditor != null) {
                // Store-backed editor: apply and persist the pending changes under the store lock
                val store = storeEditor.owner.store
                val changes = storeEditor.changes
                store.awaitLoaded()
                // Nothing is written when the editor holds no clear, no updates and no changed
                // keys, or when the store is closed.
                if ((changes.clear || !changes.updates.isEmpty() || !changes.changedKeys.isEmpty()) && !store.closed) {
                    val lock = store.lock
                    lock.lock()
                    var applied: ChangeSet?
                    try {
                        applied = store.apply(changes)
                        // Only an apply that changed keys is encoded and journaled; otherwise
                        // applied becomes null and no dispatch follows.
                        if (!applied.changedKeys.isEmpty()) {
                            val bytes = ChangeEncoder.encode(changes)
                            // If appending to the journal fails, the journal is rewritten from
                            // these bytes.
                            if (!store.journal.tryAppend(bytes)) {
                                store.journal.rewrite(bytes)
                            }
                        } else {
                            applied = null
                        }
                    } finally {
                        lock.unlock()
                    }
                    // Listeners are notified only after the store lock has been released.
                    if (applied != null) {
                        store.dispatchChanges(applied)
                    }
                }
            } else {
                editor.commit()
            }
        }

        // Waits for the task launched at the start, even when the method is about to return.
        monitor.join()

        // The startup step on the main dispatcher runs only when restartDelay is true.
        if (!restartDelay) {
            return
        }

        withContext(DispatcherHolder.main, StartupWorker(applicationContext, null, 1))
    }
}
