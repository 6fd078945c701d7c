/*
 * Runs config startup in a fixed order: cached config is loaded on a background dispatcher, a load
 * is attempted, the holder is marked ready, then the code waits for the session state flow and
 * agate before starting setup and the session and config observers. configReady lets callers
 * suspend until holder.initialized completes.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ConfigInitializer(private val holder: ConfigManager) {

    // Emits once the config has been fully initialized
    val configReady: Flow<Unit> = flow {
        // Each collector awaits separately; once initialized has completed, new collectors emit at
        // once.
        holder.initialized.await()
        emit(Unit)
    }

    private fun logConfig(message: String) {
        val log = ConfigLog.logger
        if (log.enabled) {
            log.delegate.log(Level.CONFIG, message)
        }
    }

    suspend fun initialize() {
        logConfig("Config initialization started")

        withContext(Dispatchers.Default) { holder.loadCachedConfig() }
        // Completed only after loadCachedConfig returns, so anyone waiting on cacheLoaded sees the
        // cached values.
        holder.cacheLoaded.complete(Unit)

        try {
            holder.configLoader.value.load()
        } catch (t: Throwable) {
            // A failed load does not stop the initialization
        }
        // Set even when load threw, since the catch above swallows every Throwable.
        holder.ready = true

        logConfig("Config initialization: wait for session start")
        holder.getSessionManager()
        // first() suspends until the flow emits once, then stops collecting; it throws if the flow
        // completes without emitting.
        SessionFlowTransform(
            SessionStateFlow(ServiceLocator.instance.get().sessionManager.state),
            4
        ).first()

        logConfig("Config initialization: wait for agate")
        holder.agateReady.join()

        // Launched in the application scope, so setup keeps running if the timeout below expires.
        val setupJob = AppScopes.application.launch { holder.runInitialSetup() }
        holder.getSessionManager().accountState.observe()
            .onEach { holder.onSessionStateChanged(it) }
            .launchIn(AppScopes.collectors)
        // The current value is skipped; only later config changes are handled
        ConfigFlowFilter(holder.configRepository.value.observeConfig().drop(1), 4)
            .onEach { holder.onConfigChanged(it) }
            .launchIn(AppScopes.collectors)
        // On timeout this returns null and initialize finishes anyway.
        withTimeoutOrNull(ConfigDefaults.setupTimeoutMillis) { setupJob.join() }

        logConfig("Config initialization finished")
    }
}
