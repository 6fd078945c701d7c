/*
 * Wipes an app's local data except for a whitelist. Caller rules are merged with built-in
 * defaults, and consent state can optionally be reset. Caches are deleted, then files under the
 * data and external data directories that are not on the keep lists. Shared prefs are trimmed to
 * whitelisted files and keys, and databases not listed are deleted. The file pass must come before
 * the prefs pass. The defaults put "shared_prefs" on the internal keep list, so that directory
 * survives and clearPrefs decides file by file. Listing any database keeps the whole databases
 * directory for the per-database loop.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.logging.Level
import kotlinx.coroutines.launch

/**
 * Clears app data except whitelisted databases, prefs and files.
 */
internal object StopAppManager {

    @JvmField
    var appStateCallback: AppStateCallback? = null

    /**
     * Default white listed prefs, databases and files that are never removed.
     */
    private val DEFAULT_RULES = StopRules(
        databases = listOf(),
        prefs = listOf(
            PrefsRule(name = "com.lorrafen.consent.CONSENT_SETTINGS_AGATE", keys = emptyList()),
            PrefsRule(name = "com.lorrafen.identification.IDENTIFICATION_SETTINGS", keys = emptyList()),
        ),
        internalFiles = listOf(
            "files/anr_killer.data",
            "shared_prefs",
            "files/easystorage/com.lorrafen.consent.CONSENT_SETTINGS_AGATE",
        ),
        externalFiles = listOf(),
    )

    /**
     * Returns canonical path based on given [parentDir], absolute paths are taken as they are.
     * Also it returns `null` if an error occurred.
     */
    private fun resolvePath(parentDir: File, path: String): String? {
        // canonicalPath resolves ".." and links. With parentDir "/d", "files/a.txt" becomes
        // "/d/files/a.txt" and "/x/y" stays "/x/y". A thrown error yields null, and callers drop
        // that entry through mapNotNull.
        return runCatching {
            val targetFile = if (path.startsWith("/")) File(path) else File(parentDir, path)
            targetFile.canonicalPath
        }.getOrNull()
    }

    suspend fun clearAppData(context: Context, rules: StopRules?, keepConsents: Boolean) {
        // Caller entries come first and the defaults are appended, while other fields of rules are
        // copied unchanged. A null rules value uses the defaults alone.
        val stopAppRules = rules?.copy(
            databases = rules.databases + DEFAULT_RULES.databases,
            prefs = rules.prefs + DEFAULT_RULES.prefs,
            externalFiles = rules.externalFiles + DEFAULT_RULES.externalFiles,
            internalFiles = rules.internalFiles + DEFAULT_RULES.internalFiles,
        ) ?: DEFAULT_RULES
        val logger = Logs.logger
        if (logger.enabled) {
            logger.javaLogger.log(Level.INFO, "[StopAppManager] Whitelist: $stopAppRules")
        }

        if (!keepConsents) {
            // Reset every stored consent
            val components = AppComponents.getInstance()
            if (logger.enabled) {
                logger.javaLogger.log(Level.FINE, AppComponents::class.java.simpleName + " Force to clear all consents")
            }
            val consentManager = components.consentModule.consentManager
            if (logger.enabled) {
                logger.javaLogger.log(Level.WARNING, "[ConsentManager] clearAllConsent")
            }
            consentManager.stateSettings.setState(ConsentState.UNKNOWN)
            consentManager.historyStorage.clear()
            consentManager.privacyManager.clear()
            val eventStorage = consentManager.eventStorage
            // The event store is cleared in a coroutine that is not awaited, so it may finish
            // after the rest of this method has run.
            ApplicationScope.launch { eventStorage.clear() }
            val settingsManager = consentManager.settingsManager
            settingsManager.settings.consentData.delete()
            settingsManager.setStatus(ConsentStatus.UNKNOWN)
            val extraPrivacyManager = consentManager.extraPrivacyManager
            extraPrivacyManager.setState(PrivacyState.UNKNOWN)
            val privacySettings = extraPrivacyManager.settings
            privacySettings.statePreference().delete()
            privacySettings.datePreference().delete()
            consentManager.appSettings.consentFlag().set(false)
            consentManager.notifyChanged()
        }

        context.cacheDir.deleteSafely()
        context.externalCacheDir?.deleteSafely()

        // Debuggable builds also keep this params file in the data directory.
        val internalFilesRules = if (AppUtils.isDebuggable(context)) {
            stopAppRules.internalFiles + "files/agate_params.txt"
        } else {
            stopAppRules.internalFiles
        }

        val dataDir = context.dataDir
        // A listed database keeps the whole databases directory here, leaving per-database
        // deletion to the databaseList loop below.
        deleteUnlistedFiles(
            parentDir = dataDir,
            keepPaths = (internalFilesRules + if (stopAppRules.databases.isNotEmpty()) listOf("databases") else emptyList())
                .mapNotNull { resolvePath(dataDir, it) }.toSet()
        )

        context.getExternalFilesDir(null)?.let { externalDir ->
            externalDir.parentFile?.let { externalDataDir ->
                deleteUnlistedFiles(
                    parentDir = externalDataDir, keepPaths = stopAppRules.externalFiles.mapNotNull { resolvePath(externalDataDir, it) }.toSet()
                )
            }
        }

        // Runs after the file pass has left shared_prefs in place, so each pref file is judged
        // here against its rule.
        clearPrefs(context, File(dataDir, "shared_prefs"), stopAppRules.prefs)

        // Database names from databaseList must match rule strings exactly; deleteDatabase errors
        // count as a false result and are only logged.
        val dbToKeep = stopAppRules.databases.toSet()
        context.databaseList().forEach { db ->
            if (!dbToKeep.contains(db)) {
                val result = runCatching { context.deleteDatabase(db) }.getOrDefault(false)
                val dbLogger = Logs.logger
                if (dbLogger.enabled) {
                    dbLogger.javaLogger.log(Level.WARNING, "[StopAppManager] DB($db) remove result=$result.")
                }
            } else {
                val dbLogger = Logs.logger
                if (dbLogger.enabled) {
                    dbLogger.javaLogger.log(Level.INFO, "[StopAppManager] DB($db) kept.")
                }
            }
        }
    }

    private suspend fun deleteUnlistedFiles(parentDir: File, keepPaths: Set<String>) {
        // A null listing (not a directory, or unreadable) leaves nothing to delete.
        val children = parentDir.listFiles() ?: return
        children.forEach { child ->
            val childPath = child.canonicalPath
            // With keepPaths {"/d/files/a.data"}, child "/d/files" is a parent and is recursed
            // into, "/d/files/a.data" matches and is kept, and "/d/files/b" is deleted. Appending
            // the separator stops "/d/files2" from matching "/d/files".
            val isChild = keepPaths.any { it == childPath || childPath.startsWith(it + File.separator) }
            val isParent = keepPaths.any { it.startsWith(childPath + File.separator) }
            if (isChild || isParent) {
                val logger = Logs.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.INFO, "[StopAppManager] File($childPath) kept.")
                }
                // A matched child keeps everything under it. An ancestor of a kept path is
                // descended into so its unlisted siblings are still removed.
                if (isParent && child.isDirectory) {
                    deleteUnlistedFiles(child, keepPaths)
                }
            } else {
                child.deleteSafely()
                val logger = Logs.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.WARNING, "[StopAppManager] File($childPath) removed.")
                }
            }
        }
    }

    private suspend fun clearPrefs(context: Context, prefsDir: File, prefsRules: List<PrefsRule>) {
        if (prefsRules.isEmpty()) {
            // Clear all prefs without filters
            prefsDir.deleteSafely()
            val logger = Logs.logger
            if (logger.enabled) {
                logger.javaLogger.log(Level.WARNING, "[StopAppManager] All prefs has been removed.")
            }
            return
        }
        // Keys are file names, so rule name "P" and rule name "P.xml" both match the file "P.xml".
        val rulesMap = prefsRules.associateBy {
            val fullName = it.name
            if (fullName.endsWith(".xml")) {
                fullName
            } else {
                "$fullName.xml"
            }
        }
        prefsDir.listFiles()?.forEach { prefFile ->
            val rule = rulesMap[prefFile.name]
            if (rule != null) {
                val name = rule.name
                val keepKeys = rule.keys
                if (keepKeys.isNotEmpty()) {
                    // The prefs name is the file name without ".xml". Every key not in keepKeys is
                    // removed, and commit writes the change synchronously.
                    val prefs = context.getSharedPreferences(prefFile.name.removeSuffix(".xml"), Context.MODE_PRIVATE)
                    val prefKeys = prefs.all.keys
                    val editor = prefs.edit()
                    prefKeys.forEach {
                        if (!keepKeys.contains(it)) editor.remove(it)
                    }
                    editor.commit()
                    val logger = Logs.logger
                    if (logger.enabled) {
                        logger.javaLogger.log(Level.INFO, "[StopAppManager] Pref $name cleared except keys=${keepKeys.toTypedArray().contentToString()}.")
                    }
                } else {
                    val logger = Logs.logger
                    if (logger.enabled) {
                        logger.javaLogger.log(Level.INFO, "[StopAppManager] Pref $name kept.")
                    }
                }
            } else {
                // Not whitelisted: delete the pref file.
                prefFile.deleteSafely()
                val logger = Logs.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.WARNING, "[StopAppManager] Pref ${prefFile.name} removed.")
                }
            }
        }
    }

}
