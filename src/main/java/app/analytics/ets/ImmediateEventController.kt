package app.analytics.ets

import androidx.annotation.WorkerThread
import app.analytics.ets.config.ConfigFlow
import app.analytics.ets.config.ConfigProvider
import app.analytics.ets.coroutines.EtsScopes
import app.analytics.ets.domain.EventRepository
import app.logging.EtsLogger
import fz.s2_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ImmediateEventController @WorkerThread constructor(
    provider: ConfigProvider,
    private val controller: RegisterEventControllerImpl,
    private val immediateRepo: EventRepository,
    private val logger: EtsLogger,
) {

    private suspend fun cleanupImmediateEvents() {
        // A failed delete is logged, not rethrown, so the controller still starts observing
        // config.
        runCatching {
            immediateRepo.deleteImmediate()
        }.onFailure {
            logger.severe { "[IMM] error on init, can't clean up immediate events" }
        }
    }

    private var sendJob: s2_2? = null

    init {
        // Cleanup is launched separately, so the config observer below may run before old
        // immediate events are deleted.
        EtsScopes.ioScope.launch { cleanupImmediateEvents() }

        iz.k.i(ConfigFlow(provider))
            .onEach(ImmediateSendStarter(this)::invoke)
            .launchIn(EtsScopes.scope)
    }
}
