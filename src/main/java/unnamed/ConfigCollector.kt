/*
 * Handles each emitted value one of two ways, chosen by mode. Mode 0 treats the value as a String
 * key; when the key is empty, it loads default config JSON and applies it to the manager's
 * repository. Any other mode waits for the manager's abApplySignal and then refreshes the config.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector

class ConfigCollector(
    @JvmField val manager: ConfigManager,
    @JvmField val mode: Byte,
) : FlowCollector<Any?> {

    /**
     * Waits for the A/B apply signal and then refreshes the config.
     */
    suspend fun onAbTestApplied() {
        // Suspends until the signal completes, so the update runs once per emit, and only after
        // the A/B apply happens.
        manager.abApplySignal.await()

        val log = ConfigLogger.log
        val level = Level.FINE
        if (log.enabled) {
            log.delegate.log(level, "A/B apply detected: update config")
        }
        manager.updateConfig(true, true, false)
    }

    /**
     * Writes the default config into the repository when [key] is empty; failures are only logged.
     */
    suspend fun ensureDefaultConfig(key: String) {
        if (key.length != 0) {
            return
        }

        // Any Throwable from loading or applying ends up in result and is logged below rather than
        // propagated to the flow.
        val result = runCatching {
            val loader = manager.defaultConfigSource.value as DefaultConfigLoader
            val json = CoroutineRunner.run(SuspendBlock(loader, null, 14), loader.dispatcher) as String?
            if (json != null) {
                manager.repository().applyConfig(json, callback = ConfigCallback(6))

                val log = ConfigLogger.log
                val level = Level.FINE
                if (log.enabled) {
                    log.delegate.log(level, "Default config ensured")
                }
            }
        }

        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            val log = ConfigLogger.log
            val level = Level.SEVERE
            if (log.enabled) {
                // Only the exception message is logged, not its stack trace.
                ErrorLogHelper.log("Error DefaultConfig is invalid or missing: ", throwable.message, log.delegate, level)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            // Casts the value to String, so a non-String value in mode 0 throws
            // ClassCastException.
            0 -> ensureDefaultConfig(value as String)
            else -> onAbTestApplied()
        }
    }
}
