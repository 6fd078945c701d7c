package unnamed

import android.content.Context
import app.suppliers.EditSession
import b8.Consent
import com.lorrafen.block.puzzle.games.R
import b8.ConsentManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustTestOptions
import com.lorrafen.analytics.AnalyticsService
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase
import e8.ConsentStatus
import java.util.logging.Level
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The analytics adapters, started with the Application: the event tracker's events addressed to
 * the attribution service (or to every service) are queued on its adapter, [AdjustTracker], which
 * takes them once it is initialised, with the Adjust event token each carries; those addressed to
 * Firebase Analytics go the same way to [FirebaseAnalyticsTracker], and those for FairFax to the
 * FairFax mode of [AdjustTracker].
 */
object AnalyticsAdapters {
    /** A failed job is logged; the adapters' other jobs go on. */
    private val errors = CoroutineExceptionHandler { _, e -> AnalyticsLog.INSTANCE.log(Level.SEVERE, "Analytics adapter job failed: $e") }

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + errors)

    lateinit var adjust: AdjustTracker

    lateinit var firebase: FirebaseAnalyticsTracker

    lateinit var fairfax: AdjustTracker

    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        // A second start (a new Application in the same process, as under tests) replaces the first.
        scope.coroutineContext.cancelChildren()
        // The attribution server is the one the app's setting names.
        val server = context.getString(R.string.adjust_server_url)
        if (server.isNotEmpty()) {
            Adjust.setTestOptions(AdjustTestOptions().also {
                it.context = context
                it.baseUrl = server
                it.gdprUrl = server
                it.subscriptionUrl = server
                it.purchaseVerificationUrl = server
                it.teardown = true
                it.ignoreSystemLifecycleBootstrap = false
            })
        }
        // The consent as it is now, and again after each answer the consent screens store.
        val manager = ConsentManager.holder.get() as ConsentManager
        val consent = manager.stateChanges.mergeWith(manager.consentState().map { manager.settings.finalConsentProvided })
            .asFlow().map { consentInfo(it) }
        adjust = AdjustTracker(context, consent, ConsentConfig())
        adjust.initialize()
        val events = EventTracker.get().events
        events.drop(events.replayCache.size).filter { isFor(AnalyticsService.ADJUST, it) }
            .onEach { adjust.sendEvent(it as? AnalyticsEvent ?: AnalyticsEvent(it, null)) }
            .launchIn(scope)
        // Firebase Analytics follows its own answer among the analytics partners, as it comes.
        firebase = FirebaseAnalyticsTracker(context)
        firebase.initialize()
        consent.onEach { firebase.onConsent(it) }.launchIn(scope)
        events.drop(events.replayCache.size).filter { isFor(AnalyticsService.FIREBASE, it) }
            .onEach { firebase.sendEvent(it as? AnalyticsEvent ?: AnalyticsEvent(it, null)) }
            .launchIn(scope)
        // The FairFax tracker stores the events for FairFax in its database and sends them in batches.
        FairFaxDatabase.instance?.close()
        FairFaxDatabase.instance = null
        fairfax = AdjustTracker(context, consent, ConsentConfig(), MutableSharedFlow(8))
        fairfax.initialize()
        events.drop(events.replayCache.size).filter { isFor(AnalyticsService.FAIRFAX, it) }
            .onEach { fairfax.sendEvent(it as? AnalyticsEvent ?: AnalyticsEvent(it, null)) }
            .launchIn(scope)
    }

    private fun isFor(service: String, event: TrackableEvent): Boolean {
        val delivery = (event as? AnalyticsEvent)?.delivery ?: return true
        return (delivery.services == null || service in delivery.services) && delivery.excludedServices?.contains(service) != true
    }

    /**
     * The consent answers as the adapters read them: in the EU the answer given for the attribution
     * service among the analytics partners, elsewhere the easy consent.
     */
    private fun consentInfo(provided: Boolean): ConsentInfo {
        val consent = Consent.getInstance()
        val settings = consent.settings
        val status = if (settings.region == EditSession.EU) settings.gdprConsent else settings.easyConsent
        val adjust = if (settings.region == EditSession.EU) settings.analyticsPartnerConsent?.get(AnalyticsService.ADJUST) == true else status == ConsentStatus.ACCEPTED
        val firebase = if (settings.region == EditSession.EU) settings.analyticsPartnerConsent?.get(AnalyticsService.FIREBASE) == true else status == ConsentStatus.ACCEPTED
        val vendors = if (provided) mapOf(EventType.ADJUST to adjust, EventType.FIREBASE to firebase, EventType.FAIRFAX to (status == ConsentStatus.ACCEPTED)) else emptyMap()
        return ConsentInfo(settings.region, vendors, provided, settings.region == EditSession.US_CA, consent.latProvider.isEnabled(), status)
    }

    @JvmStatic
    fun channel(): Channel<AnalyticsEvent> = Channel(Channel.UNLIMITED)

    @JvmStatic
    fun initSignal(): CompletableDeferred<Any> = CompletableDeferred()

    /** Unit once queued, else the reason. */
    @JvmStatic
    fun offer(queue: Channel<AnalyticsEvent>, event: AnalyticsEvent): Any {
        val result = queue.trySend(event)
        return if (result.isSuccess) Unit else result.exceptionOrNull() ?: IllegalStateException("queue closed")
    }

    /** The queue is taken once the adapter is initialised; an adapter whose start failed keeps it. */
    @JvmStatic
    fun startWhenInitialized(adapter: AdapterBase2) {
        scope.launch {
            adapter.initState.await()
            adapter.startFlows()
        }
    }

    /** Revenue events take the response path, every other event the request path. */
    @JvmStatic
    fun collect(adapter: AdapterBase2) {
        adapter.eventQueue.consumeAsFlow()
            .map { ResolvedAnalytics(it, RequestCallback(it.delivery?.adjustEventName)) }
            .filter(adapter::shouldHandle)
            .onEach {
                val log = AnalyticsLog.INSTANCE
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Sending event ${it.event.name} to ${adapter.adapterConfig}")
                }
                val revenue = it.event.wrapped as? RevenueEvent
                // One event that fails is logged; the queue goes on.
                runCatching {
                    if (revenue != null) {
                        adapter.handleResponse(revenue, it.revenue)
                    } else {
                        adapter.handleRequest(it.event, it.revenue)
                    }
                }.onFailure { e -> AnalyticsLog.INSTANCE.log(Level.FINE, "Tracking error ${e.message} to ${adapter.adapterConfig}") }
            }
            .launchIn(scope)
    }
}
