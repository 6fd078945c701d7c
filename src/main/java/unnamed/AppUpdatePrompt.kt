package unnamed

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import java.util.logging.Level

/**
 * Offers an in-app update only when remote config asks for one, the stored show count is under the
 * limit, an update is available and the device is online.
 */
class AppUpdatePrompt(@JvmField val context: Context) {
    @JvmField
    val updateState = UpdateConfigStore(RemoteConfigs.updates.get() as RemoteConfig, yd7(12), AppUpdateLog.log)

    @JvmField
    val updatePrefs = UpdatePrefs(context, 13)

    @JvmField
    val appUpdateManager = uj8(x70(this, 0))

    @JvmField
    val updateListener = uj8(x70(this, 1))

    @JvmField
    var updateDownloaded = false

    init {
        val stateFlow = rr8.m(updateState)
        val onState = p0(this, null, 18)
        jp4.L(ls3(stateFlow, onState, 3), AppScopes.background)
    }

    fun getAppUpdateManager(): ara {
        return appUpdateManager.value as ara
    }

    suspend fun hasUpdate(): Boolean {
        val updateState = updateState.remote.fetch.invoke() as UpdateConfig
        return updateState.type != UpdateType.NO_UPDATE
    }

    suspend fun showUpdateDialog(launcher: ca?): Boolean {
        val updateState = updateState.remote.fetch.invoke() as UpdateConfig
        // FLEXIBLE maps to 0 and IMMEDIATE to 1. NO_UPDATE returns false before the update manager
        // is queried.
        val updateCode = when (updateState.type) {
            UpdateType.FLEXIBLE -> 0
            UpdateType.IMMEDIATE -> 1
            UpdateType.NO_UPDATE -> null
        } ?: return false

        // A failed check is logged and then treated like "no update", so the method returns false.
        val checkResult = runCatching { ud8.N(getAppUpdateManager()) as h80 }
        val checkError = checkResult.exceptionOrNull()
        if (checkError != null) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.WARNING, "failed to check for update", checkError)
            }
        }
        val info = checkResult.getOrNull() ?: return false

        // install status 11: the flexible update has already been downloaded
        if (updateCode == 0 && info.b == 11) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "update already downloaded and ready to install")
            }
            // No dialog is shown in this case, so the method returns false even though an update
            // exists.
            updateDownloaded = true
            return false
        }
        // With updateShowCount 3 and a stored count of 3, nothing is shown. The count grows only
        // after a launch succeeds.
        if (((updatePrefs.count as Preference).get() as Number).toInt() >= updateState.updateShowCount) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: exceeds updateShowCount")
            }
            return false
        }
        // availability 2: an update is available
        if (info.a != 2 || info.a(ldb(updateCode)) == null) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: no update available")
            }
            return false
        }
        if (!(ConnectivityMonitor.holder.getInstance(context) as ConnectivityMonitor).isOnline()) {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: no internet")
            }
            return false
        }
        // The listener is registered only for flexible updates, before the flow starts. The
        // manager lock is taken before the registry lock.
        if (updateCode == 0) {
            val manager = getAppUpdateManager()
            val listener = updateListener.value as UpdateInstallListener?
            synchronized(manager) {
                val registry = manager.b
                synchronized(registry) {
                    registry.a.g("registerListener")
                    if (listener == null) {
                        // This throw is outside runCatching, so it escapes the method.
                        throw NullPointerException("Registered Play Core listener should not be null.")
                    }
                    registry.d.add(listener)
                    registry.a()
                }
            }
        }
        val result = runCatching {
            getAppUpdateManager()
            val options = ldb(updateCode)
            // Setting info.e marks this info as used, so a second launch with the same info
            // returns false. A null launcher also gives false.
            if (launcher != null && info.a(options) != null && !info.e) {
                info.e = true
                val intentSender: IntentSender = info.a(options).intentSender
                launcher.a(IntentSenderRequest(intentSender, null, 0, 0))
                true
            } else {
                false
            }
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
            val showCount = updatePrefs.count as Preference
            // The count is raised only here, after the dialog was launched.
            showCount.set((showCount.get() as Number).toInt() + 1)
        } else {
            val log = AppUpdateLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "unable to show update: flow not started")
            }
            getAppUpdateManager().a(updateListener.value as UpdateInstallListener)
        }
        return result
    }

    companion object {
        @JvmField
        val logger = LoggerDelegate().apply { factory = z70.d }
    }
}
