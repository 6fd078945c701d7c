/*
 * Builds a set of five ad network adapters once and keeps them in step with configuration and
 * consent. Cached ad-request updates and ad-request state changes run in the background scope for
 * the registry's lifetime, and onEvent pushes each incoming event into adRequestFlow. When consent
 * is required but not yet accepted at construction, a buffered flow is created;
 * replayPendingEvents later re-emits its contents into bidFulfillFlow and drops it. applyConfig
 * enables and unpauses or disables each adapter according to the config, then signals
 * serverRequestLock once a complete config arrives.
 */
package unnamed

import android.content.Context
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AdapterRegistry2(
    context: Context,
    adRequestCacheController: AdRequestCacheController,
    val adRequestState: AdRequestState,
    preferences: AdPreferences,
    bannerLoadConfig: BannerLoadConfig,
    adapterSettings: SettingsStore,
    val sceneProvider: SettingsStore,
    val sceneParams: Modules,
    val bannerInitConfig: BannerInitConfig,
    bannerAdCapping: BannerAdCapping) : AdEventListener {

    /**
     * Each of these shared flows replays up to 50 past values to new collectors; adRequestFlow is
     * fed by onEvent.
     */
    val adRequestFlow = MutableSharedFlow<AdEvent>(50)
    val bidResponseFlow = MutableSharedFlow<Any?>(50)
    val bidFulfillFlow = MutableSharedFlow<QueuedEvent>(50)
    /**
     * Signalled with Unit by applyConfig, but only for a config whose complete flag is set.
     */
    val serverRequestLock = ConfigSignal()

    val tubePartnerAdapter = PartnerAdapter(context, bannerLoadConfig, adapterSettings)
    val init_no_0 = SdkAdapter(context, 0)
    val vk2: PartnerAdapter

    val adapters: Set<AdapterBase>
    val lock: ReentrantLock
    val adapterCollection: LinkedHashMap<Any?, Any?>

    // Buffers events while consent is still pending
    var serverRequestJob: MutableSharedFlow<QueuedEvent>?

    init {
        // The consent flow handed to vk2 merges consent module events with a source built over the
        // privacy settings, runs both with concurrency 2, seeds the result with Unit, maps it
        // through the module graph and exposes it as a Flow.
        val modules = adRequestState.modules
        val graph = modules.graph as ModuleGraph
        val consentEvents = (graph.consentModule as ConsentModule).events as EventSource
        val privacySettings = (graph.privacyModule as PrivacyModule).settings as PrivacySettings
        val marker = ChangeMarker.DEFAULT
        val settingsCallable = SourceCallable(marker, privacySettings, 23)
        val settingsSource = CallableSource(settingsCallable, 0)
        val mapper = Mappers(9)
        val mapperFunction = StreamFunction(mapper, 2)
        val merged = Stream.ofSources(
            arrayOf<Stream>(consentEvents, MappedStream(settingsSource, mapperFunction, 3))
        ).withConcurrency(2).startingWith(Unit)
        val graphFunction = GraphFunction(graph, 8)
        val graphMapper = StreamFunction(graphFunction, 9)
        val mappedStream = MappedStream(merged, graphMapper, 3)
        val consentFlow = StreamFlows.asFlow(StreamFlowSource(mappedStream, 0))

        // vk2 is built here, not at its declaration, because it needs consentFlow, which exists
        // only inside init.
        vk2 = PartnerAdapter(context, bannerAdCapping, adapterSettings, consentFlow)
        // setOf keeps insertion order, so applyConfig visits the adapters in exactly this order.
        adapters = setOf(
            tubePartnerAdapter,
            init_no_0,
            VungleAdapterInitListener(context, preferences),
            SdkAdapter(context, 1),
            vk2
        )
        lock = ReentrantLock()
        adapterCollection = LinkedHashMap()
        // Replay 50 with 50 extra capacity. The decision uses the same test as
        // isPausedForWaterfallWithBidding, but it is made only once, at construction.
        serverRequestJob =
            if ((graph.consentRequirement as ConsentRequirement).isRequired()
                && (graph.consentState as ConsentState).status() != ConsentStatus.ACCEPTED
            ) MutableSharedFlow(50, 50) else null

        // Each cached ad-request update goes through a catching wrapper before ConfigAction runs
        // on it; this flow and the state-change flow below are both collected in
        // AdScopes.background.
        val cachedRequests = AdRequestCacheController.observe(adRequestCacheController, EventFilter())
        val errorHandler = ErrorHandler(3, null, 5)
        val guardedRequests = CatchingFlow(cachedRequests, errorHandler, 4)
        val configAction = ConfigAction(this, null, 0)
        val configFlow = OnEachFlow(guardedRequests, configAction, 3)
        val scope = AdScopes.background
        configFlow.launchIn(scope)
        scope.launch(block = RegistryJobs(this, null, 0))
        val stateFlow = StreamFlows.asFlow(adRequestState.changes())
        val stateAction = RegistryJobs(this, null, 1)
        OnEachFlow(stateFlow, stateAction, 3).launchIn(scope)
        // The consent callback is installed last, so any call it makes finds every field already
        // assigned.
        val consentCallback = ConsentCallback(this, context, false, 10)
        graph.onConsentReady = consentCallback
    }

    /**
     * Logs only when the adapters logger is enabled, then emits on a background coroutine so the
     * caller never suspends.
     */
    override fun onEvent(dc: AdEvent) {
        val logger = AdsLogging.adapters
        val level = Level.FINE
        if (logger.isEnabled) {
            logger.julLogger.log(level, "${AdapterRegistry2::class.simpleName}: onEvent($dc)")
        }
        AdScopes.background.launch(block = EventEmitTask(adRequestFlow, null, dc, 9))
    }

    suspend fun replayPendingEvents() {
        // With no buffer, there is nothing to replay.
        val pending = serverRequestJob ?: run {
            serverRequestJob = null
            return
        }

        // Entries are replayed oldest first, following replayCache order. Each one is rebuilt as a
        // FixedAdEvent that keeps the data, name and once/priority flags, and is emitted with its
        // original origin.
        for (bidResponseEntry in pending.replayCache) {
            val bidResponse = bidResponseEntry.event
            val name = bidResponse.name
            val fixedBidResponse = FixedAdEvent(
                bidResponse.data,
                name,
                bidResponse.isOnce(),
                bidResponse.isPriority()
            )

            val logger = AdsLogging.adapters
            val level = Level.FINE
            if (logger.isEnabled) {
                logger.julLogger.log(
                    level,
                    "${fixedBidResponse.label} -> fix ${bidResponse.name} timestamp: ${bidResponse.timestamp}"
                )
            }

            bidFulfillFlow.emit(QueuedEvent(fixedBidResponse, bidResponseEntry.origin))
        }

        // Clearing the buffer means a second call replays nothing.
        serverRequestJob = null
    }

    /**
     * Read fresh from the module graph each time. For example, if consent is required and the
     * status is ACCEPTED, this is false.
     */
    val isPausedForWaterfallWithBidding: Boolean
        get() {
            val modules = adRequestState.modules
            return ((modules.graph as ModuleGraph).consentRequirement as ConsentRequirement).isRequired()
                    && ((modules.graph as ModuleGraph).consentState as ConsentState).status() != ConsentStatus.ACCEPTED
        }

    /**
     * An adapter is switched on only when adapterStates maps its network to true. A missing key
     * gives null, which is treated like false: the adapter is disabled if it reached INIT_SUCCESS
     * or is enabled, and in every case it still receives the new config.
     */
    fun applyConfig(config: AdNetworksConfig) {
        for (adapter in adapters) {
            val states = config.adapterStates
            val network = adapter.network
            if (states[network] == true) {
                adapter.updateConfig(config)
                adapter.prepare()
                if (!adapter.enabled) {
                    val logger = AdsLogging.adapters
                    val level = Level.CONFIG
                    if (logger.isEnabled) {
                        logger.julLogger.log(level, "Re-enabling $network adapter")
                    }
                    adapter.reEnable()
                }
                val logger = AdsLogging.adapters
                val level = Level.FINE
                if (logger.isEnabled) {
                    logger.julLogger.log(level, "Unpause " + adapter.name)
                }
                adapter.unpause()
                continue
            }
            if (adapter.state.get() == AdapterState.INIT_SUCCESS || adapter.enabled) {
                val logger = AdsLogging.adapters
                val level = Level.CONFIG
                if (logger.isEnabled) {
                    logger.julLogger.log(level, "Disabling $network adapter")
                }
                adapter.disable()
            }
            adapter.updateConfig(config)
        }

        // The signal fires only after every adapter has been processed.
        if (config.complete) {
            serverRequestLock.signal(Unit)
        }
    }
}
