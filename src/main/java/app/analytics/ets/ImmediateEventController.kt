/*
 * Sets up immediate event sending on construction by deleting leftover immediate events from the
 * repository on the IO scope and by watching the configuration. Each changed config value goes to
 * ImmediateSendStarter. The two are launched separately, so cleanup is not guaranteed to finish
 * before the first config value arrives.
 */
package app.analytics.ets

import androidx.annotation.WorkerThread
import app.analytics.ets.config.ConfigFlow
import app.analytics.ets.config.ConfigProvider
import app.analytics.ets.coroutines.EtsScopes
import app.analytics.ets.domain.EventRepository
import app.logging.EtsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ImmediateEventController @WorkerThread constructor(
    provider: ConfigProvider,
    internal val controller: RegisterEventControllerImpl,
    internal val immediateRepo: EventRepository,
    internal val logger: EtsLogger,
) {

    private suspend fun cleanupImmediateEvents() {
        // A failed delete is only logged, so construction and config observation still go ahead.
        runCatching {
            immediateRepo.deleteImmediate()
        }.onFailure {
            logger.severe { "[IMM] error on init, can't clean up immediate events" }
        }
    }

    internal var sendJob: Job? = null

    init {
        EtsScopes.ioScope.launch { cleanupImmediateEvents() }

        // Repeated equal config values are skipped, so the starter runs only when the value
        // actually changes.
        ConfigFlow(provider).distinctUntilChanged()
            .onEach(ImmediateSendStarter(this)::invoke)
            .launchIn(EtsScopes.scope)
    }
}
