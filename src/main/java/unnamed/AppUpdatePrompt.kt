/*
 * Decides whether to show the in-app update prompt and, if so, starts it. UpdateConfigStore
 * supplies the current update type and show limit. showUpdateDialog reads them, fetches update
 * info from the AppUpdateManager, and must pass each check in turn (not already downloaded, under
 * the show limit, update available and type allowed, online) before it launches the flow through
 * the given launcher. UpdatePrefs.count goes up by one for each flow that starts and is reset by
 * the init collector. The manager and PromptController are both created lazily, and instances come
 * from the companion holder.
 */
package unnamed

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await

class AppUpdatePrompt(@JvmField val context: Context) {
    @JvmField
    val updateState = UpdateConfigStore()

    @JvmField
    val updatePrefs = UpdatePrefs(context)

    /**
     * Created on the first getAppUpdateManager call, and the same manager is reused afterwards, so
     * the listener is registered and unregistered on one object.
     */
    @JvmField
    val appUpdateManager = lazy { AppUpdateManagerFactory.create(context) }

    /**
     * PromptController gets this prompt. It is registered only for flexible launches and
     * unregistered whenever a launch does not start.
     */
    @JvmField
    val updateListener = lazy { PromptController(this) }

    /**
     * Set to true when a flexible update is found already downloaded; nothing in this class sets
     * it back to false.
     */
    @JvmField
    var updateDownloaded = false

    /**
     * The scope is not stored, so this collection is never cancelled from here and runs for each
     * config the flow emits.
     */
    init {
        // The show counter is reset to 0 only when no update is offered.
        updateState.configs.onEach { config ->
            if (config.type == UpdateType.NO_UPDATE) {
                updatePrefs.count = 0
                AppUpdateLog.log.log(Level.FINE, "clear update show count")
            }
        }.launchIn(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }

    fun getAppUpdateManager(): AppUpdateManager {
        return appUpdateManager.value
    }

    /**
     * Reads only the cached config and makes no Play call, so it is true for FLEXIBLE or IMMEDIATE
     * even if Play has nothing to offer.
     */
    suspend fun hasUpdate(): Boolean {
        val updateState = updateState.configs.value
        return updateState.type != UpdateType.NO_UPDATE
    }

    suspend fun showUpdateDialog(launcher: ActivityResultLauncher<IntentSenderRequest>?): Boolean {
        val updateState = updateState.configs.value
        // Maps the config type to the code later passed to isUpdateTypeAllowed and defaultOptions;
        // NO_UPDATE returns false before any Play call.
        val updateCode = when (updateState.type) {
            UpdateType.FLEXIBLE -> 0
            UpdateType.IMMEDIATE -> 1
            UpdateType.NO_UPDATE -> null
        } ?: return false

        // A failed info lookup is logged and then treated like no update, because getOrNull gives
        // null.
        val checkResult = runCatching { getAppUpdateManager().appUpdateInfo.await() }
        val checkError = checkResult.exceptionOrNull()
        if (checkError != null) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.WARNING, "failed to check for update", checkError)
            }
        }
        val info = checkResult.getOrNull() ?: return false

        // install status 11: the flexible update has already been downloaded
        if (updateCode == 0 && info.installStatus() == 11) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "update already downloaded and ready to install")
            }
            // Returns false so no prompt is shown for an update that is only waiting to be
            // installed.
            updateDownloaded = true
            return false
        }
        // For example, with updateShowCount 3, a count of 3 stops here, while a count of 2
        // continues and becomes 3 only if the flow starts.
        if (updatePrefs.count >= updateState.updateShowCount) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: exceeds updateShowCount")
            }
            return false
        }
        // availability 2: an update is available
        if (info.updateAvailability() != 2 || !info.isUpdateTypeAllowed(updateCode)) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: no update available")
            }
            return false
        }
        // The monitor comes from its holder for this context and is cast before the online check.
        if (!(ConnectivityMonitor.holder.getOrCompute(context) as ConnectivityMonitor).isOnline()) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: no internet")
            }
            return false
        }
        // The listener is registered only for flexible updates, before the flow starts.
        if (updateCode == 0) {
            getAppUpdateManager().registerListener(updateListener.value)
        }
        // Exceptions thrown while starting the flow are logged and become false instead of
        // reaching the caller.
        val result = runCatching {
            val options = AppUpdateOptions.defaultOptions(updateCode)
            // The manager marks this info as used, so a second launch with the same info
            // returns false. A null launcher also gives false.
            launcher != null && getAppUpdateManager().startUpdateFlowForResult(info, launcher, options)
        }.getOrElse { e ->
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.WARNING, "failed to show update", e)
            }
            false
        }
        if (result) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "show update dialog. flexible = ${updateCode == 0}")
            }
            // Counted only after a started flow, so failed attempts do not use up the show limit.
            updatePrefs.count += 1
        } else {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: flow not started")
            }
            // Runs on every false result, so a listener registered for a flexible launch that did
            // not start is removed.
            getAppUpdateManager().unregisterListener(updateListener.value)
        }
        return result
    }

    companion object {
        @JvmField
        val FACTORY_HOLDER = InstanceHolder().apply { factory = { AppUpdatePrompt(it) } }

        @JvmStatic
        fun get(): AppUpdatePrompt = FACTORY_HOLDER.get() as AppUpdatePrompt
    }
}
