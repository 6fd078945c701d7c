/*
 * Drives batch upload of stored ETS events. A flow combining the config's enabled flag with
 * consent starts a sending job when both are true and cancels it otherwise. The job sends a batch
 * each time EventsCountFlow emits and also on a timer of batchTth seconds. A mutex keeps the two
 * paths from sending at once. Each batch takes up to the config's count limit.
 */
package app.analytics.ets

import app.analytics.ets.config.ConfigFlow
import app.analytics.ets.config.ConfigProvider
import app.analytics.ets.coroutines.EtsScopes
import app.analytics.ets.domain.EventRepository
import app.logging.EtsLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends the stored events in packs while the ETS config is enabled and consent is given: once as
 * many wait as the config's count limit, and otherwise after its batch time.
 */
class BatchSendEventControllerImpl internal constructor(
    val config: ConfigProvider,
    consent: Flow<Boolean>,
    private val repository: EventRepository,
    val logger: EtsLogger,
) {
    /**
     * Serializes sendBatch, so the timer and the count trigger never send overlapping packs.
     */
    private val sending = Mutex()
    private var job: Job? = null

    init {
        val consentChanges = consent.distinctUntilChanged().onEach(ConsentStateLogger(this)::invoke)
        combine(ConfigFlow(config).distinctUntilChanged(), consentChanges) { enabled, hasConsent -> enabled && hasConsent }
            .distinctUntilChanged()
            .onEach { ready -> if (ready) start() else stop() }
            .launchIn(EtsScopes.scope)
    }

    private fun start() {
        // Keeps a single job; a repeated start does nothing while the current job is active.
        if (job?.isActive == true) return
        logger.info { "[BATCH] Start" }
        job = EtsScopes.ioScope.launch {
            // A child of the job, so stop cancels it together with the timer loop.
            launch {
                EventsCountFlow(repository.eventsCount().onEach(EventsCountChangeLogger(this@BatchSendEventControllerImpl)::log), this@BatchSendEventControllerImpl)
                    .collect { sendBatch() }
            }
            while (isActive) {
                // batchTth is read again on every round, so a config change applies from the next
                // wait; 30 gives a 30000 ms delay.
                delay(config.limits.currentConfig().batchTth * 1000)
                sendBatch()
            }
        }
    }

    private fun stop() {
        logger.info { "[BATCH] Stopping" }
        // The cancelled job stays in job, but its isActive is false, so the next start launches a
        // new one.
        job?.cancel()
    }

    private suspend fun sendBatch() = sending.withLock {
        val result = repository.sendBatch(config.limits.currentConfig().countLimit())
        logger.info { "[BATCH] Batch sent: $result" }
    }
}
