/*
 * Reads the stored mediation settings and falls back to a default when anything fails. It then
 * records the chosen network name on the tracker under the "mediation" key.
 */
package unnamed

import java.util.logging.Level

class MediationConfigLoader(
    val adapterFactory: EventTracker,
    val scope: LaunchScope
) {
    var job: ActiveJob? = null

    suspend fun restoreMediation() {
        // Any throw inside this block, including a failed cast, leads to the fallback. The
        // fallback is logged at INFO only when the analytics logger is enabled.
        val restored = runCatching {
            val store = ConfigStore.instanceHolder.get() as ConfigStoreApi
            val result = (store as ConfigStore).query(ConfigRequest(), true)
            CacheLookup.lookup(result) as AdUnitSettings
        }.getOrElse {
            val analyticsLogger = AnalyticsModuleHolder.logger
            if (analyticsLogger.enabled) {
                CommonUtils.logWrapped(
                    "Failed to restore mediation config, use fallback [",
                    AdUnitSettings.fallback.networkInfo.networkName,
                    "]",
                    analyticsLogger.julLogger,
                    Level.INFO
                )
            }
            AdUnitSettings.fallback
        }
        adapterFactory.putEtsValue(
            restored.networkInfo.networkName,
            "mediation"
        )
    }
}
