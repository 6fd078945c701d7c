/*
 * Stores events only while two conditions hold: the config's enabled flag and the acceptance flag
 * from the components pipeline. emitEvent checks the config filter, passes the event to each
 * listener and then pushes it into eventFlow. While the combined condition is true, a job collects
 * eventFlow and inserts each event on the IO dispatcher. When the condition turns false, that job
 * is cancelled and every stored event is deleted. registrationJob is the state shared between the
 * init collector and deleteAllEvents.
 */
package unnamed

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Filters events by the event config, passes them to listeners and stores them.
 */
internal class EventRegistrar(
    private val config: Source,
    components: AppComponents,
    private val eventDao: ComponentHolder,
    private val listeners: List<ActionHandler>,
    private val logger: Logger2,
    private val scope: ScopeProvider
) {
    /**
     * With replay 0 and no buffer, emit suspends until the active collector takes the event; with
     * no collector (registration off) emit returns at once and the event is dropped.
     */
    private val eventFlow = MutableSharedFlow<EventData>(replay = 0)
    /**
     * Assigned each time the combined condition turns true, cancelled by deleteAllEvents; a later
     * true replaces it with a new job.
     */
    private var registrationJob: Job? = null

    init {
        // Registration runs while both the config and the components allow it
        combine(
            config.map { it.enabled }.distinctUntilChanged(),
            components.createPipeline().asFlow().map { it.isAccepted },
        ) { configEnabled, accepted -> configEnabled && accepted }
            .distinctUntilChanged()
            .onEach { enabled ->
                if (enabled) {
                    registrationJob = eventFlow.onEach { registerEvent(it) }.launchIn(scope)
                } else {
                    // Also runs on the first combined value if it is false, so starting with
                    // registration off clears previously stored events.
                    deleteAllEvents()
                }
            }
            .launchIn(RegistrationScope)
    }

    /**
     * Before emit event, checks the event config.
     * Sends event to listeners.
     */
    suspend fun emitEvent(event: EventData) {
        val eventFilter = config.filter.check()
        if (!eventFilter.enabled) {
            if (logger.enabled) {
                logger.javaLogger.log(Level.INFO,"[REG] Event rejected: config disabled. Event name: ${event.name}")
            }
        } else {
            // Listeners get the event in list order even while storage is off; only the config
            // filter gates them.
            for (eventHandler in listeners) {
                eventHandler.handle(event)
            }
            eventFlow.emit(event)
        }
    }

    private suspend fun registerEvent(event: EventData) {
        try {
            withContext(Dispatchers.IO) {
                eventDao.insertEvent(event)
            }
        } catch (th: Exception) {
            if (logger.enabled) {
                logger.javaLogger.log(Level.SEVERE,"[REG] Event registration error, name: ${event.name}", th)
            }
        }
    }

    suspend fun deleteAllEvents() {
        if (logger.enabled) {
            logger.javaLogger.log(Level.INFO, "[REG] Stop registering events, deleting events from db")
        }
        // Cancelling first stops collecting new events before the table is emptied.
        registrationJob?.cancel(null)
        try {
            eventDao.deleteAll()
            if (logger.enabled) {
                logger.javaLogger.log(Level.INFO, "[REG] All events are removed successfully")
            }
        } catch (exception: Exception) {
            if (logger.enabled) {
                logger.javaLogger.log(Level.SEVERE, "[REG] Error on delete all events: ${exception.message}")
            }
        }
    }
}
