package app.analytics.ets

import app.analytics.ets.config.ConfigFlow
import app.analytics.ets.config.ConfigProvider
import app.analytics.ets.coroutines.EtsScopes
import app.analytics.ets.domain.EtsEvent
import app.analytics.ets.domain.EventRepository
import app.logging.EtsLogger
import com.lorrafen.analytics.AnalyticsService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.AnalyticsEvent
import unnamed.TrackableEvent

/**
 * Registers the tracker's events as rows while the ETS config is enabled and consent is given;
 * without either, registration stops and the stored events are deleted. Each critical event's id
 * goes to [idFlow], for the immediate sender.
 */
class RegisterEventControllerImpl internal constructor(
    events: SharedFlow<TrackableEvent>,
    provider: ConfigProvider,
    consent: Flow<Boolean>,
    val repository: EventRepository,
    val logger: EtsLogger,
) {
    val idFlow = MutableSharedFlow<Long>(replay = 16)

    /**
     * The events meant for ETS (those for every service, or that name it) tracked after the start;
     * those tracked while nothing registers are dropped.
     */
    val eventFlow = MutableSharedFlow<EtsEvent>(extraBufferCapacity = 64)

    var registrationJob: Job? = null

    @Volatile
    var isRegistering = false
        private set

    init {
        val startedAt = System.currentTimeMillis()
        events.filter { it.timestamp >= startedAt && isForEts(it) }.map(EtsEvent::from).onEach(eventFlow::emit)
            .launchIn(EtsScopes.scope)
        combine(ConfigFlow(provider).distinctUntilChanged(), consent.distinctUntilChanged(), ControllerStateLogger(this)::log)
            .distinctUntilChanged()
            .onEach(RegisterStartObserver(this)::observe)
            .launchIn(EtsScopes.scope)
    }

    fun setRegistering(value: Boolean) {
        isRegistering = value
    }

    suspend fun saveEvent(event: EtsEvent) {
        try {
            SaveEventCollector(this, event).save()
        } catch (e: Exception) {
            logger.severe { "[REG] Event registration error, name: ${event.name}: ${e.message}" }
        }
    }

    suspend fun stopRegistration() {
        logger.info { "[REG] Stop registering events, deleting events from db" }
        registrationJob?.cancel()
        setRegistering(false)
        try {
            repository.deleteAll()
            logger.info { "[REG] All events are removed successfully" }
        } catch (e: Exception) {
            logger.severe { "[REG] Error on delete all events: ${e.message}" }
        }
    }

    private fun isForEts(event: TrackableEvent): Boolean {
        val delivery = (event as? AnalyticsEvent)?.delivery ?: return true
        return (delivery.services == null || AnalyticsService.ETS in delivery.services) &&
            delivery.excludedServices?.contains(AnalyticsService.ETS) != true
    }
}
