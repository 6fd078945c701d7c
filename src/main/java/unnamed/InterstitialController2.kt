/*
 * Coordinates interstitial loading and showing for a placement configuration. It builds a load
 * cycle, either multi-step or single-task, and binds trigger flows to it on a replaceable
 * coroutine scope: ad source changes, connectivity changes, the end of the init delay, show gate
 * changes and placement events. The cycle's state, load and close events are re-published through
 * this controller's own flows. Before a show, canShow runs an ordered series of gates. When
 * loading fails or nothing is ready, a CrossPromo interstitial can be built into
 * cachedInterstitial, which clears itself on close. switchLoadCycle cancels the old scope and
 * cycle before building a new one.
 */
package unnamed

import android.app.Activity
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class InterstitialController2(
    val config: ControllerConfig
) : AdSource {

    /**
     * Standby interstitial held outside the load cycle; setCachedInterstitial destroys the
     * previous instance before storing a new one.
     */
    var cachedInterstitial: InterstitialImpl? = null

    // Never assigned by this controller.
    var showSession: ShowSession? = null

    val showGate = config.showGate
    val crossPromoProvider = config.crossPromoProvider
    val remoteConfigSource = config.remoteConfigSource
    val timeTracker = config.timeTracker
    val placementProvider = config.placementProvider
    val connectionMonitor = config.connectionMonitor
    val adSourceProvider = config.adSourceProvider
    val analyticsTracker = config.analyticsTracker
    val preferenceStore = config.preferenceStore
    val levelProgress = config.levelProgress

    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber takes the
     * value; showCrossPromo therefore emits from a separate coroutine.
     */
    val showFlow = MutableSharedFlow<RewardedState?>()
    val onShowEvent: SharedFlow<RewardedState?> = showFlow

    val closeFlow = MutableSharedFlow<InterstitialData>()
    val onCloseEvent: SharedFlow<InterstitialData> = closeFlow

    /**
     * The extra buffer of 16 lets the cycle's load events be forwarded without suspending while
     * collectors lag.
     */
    val loadFlow = MutableSharedFlow<InterstitialData>(extraBufferCapacity = 16)
    val onLoadEvent: SharedFlow<InterstitialData> = loadFlow

    val remoteConfig = config.remoteConfig

    /**
     * Starts at Initial and afterwards mirrors the stateChanges of whichever load cycle is
     * current.
     */
    val stateFlow by lazy { MutableStateFlow<SessionConfig2>(SessionConfig2.Initial) }

    val cycleState = CycleState()

    /**
     * Must be declared above the init block, because createLoadCycle launches its collectors into
     * this scope during init; switchLoadCycle replaces it.
     */
    var scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    var loadCycle: CoroutineScopeHolder

    /**
     * Runs after the properties above and before placementSettings below is assigned, so
     * createLoadCycle receives the settings through its parameter rather than reading the
     * property.
     */
    init {
        val settings = config.placementSettings
        loadCycle = createLoadCycle(config, settings.loadCycleConfig)
        remoteConfig.update(InitDelayParams(delay = settings.initDelay))
        // The delay is configured in milliseconds but stored in seconds.
        preferenceStore.interstitialPlacementInitDelaySec = (settings.interstitialDelayMillis / 1000L).toInt()
    }

    var placementSettings = config.placementSettings

    /**
     * Returns the ad info of the first interstitial that is ready for showing.
     */
    override fun currentAdInfo(): RewardedState? {
        // Cycle interstitials are checked before the cached one; the list can hold a null cached
        // entry, hence the safe call. Returns null when none reports isShowing() as true.
        val interstitial = (loadCycle.interstitials() + cachedInterstitial).firstOrNull { it?.isShowing() == true }
        return interstitial?.describeAd()
    }

    override fun closeEvents(): Flow<InterstitialData> {
        return onCloseEvent
    }

    override fun showEvents(): SharedFlow<RewardedState?> {
        return onShowEvent
    }

    /**
     * Checks whether an interstitial may be shown for the placement; reports the reason through onFail when not.
     */
    fun canShow(
        placement: String,
        log: Logger2,
        onFail: (ShowFailReason, Long?) -> Unit
    ): Boolean {
        // Gates run in a fixed order and the first failure wins. Server or local disabling, and a
        // missing connection, return false without calling onFail; only the later checks report a
        // reason.
        val gate = showGate

        if (!gate.serverEnabled.get()) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: disabled on server.")

            return false
        }

        if (!gate.localEnabled.get()) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: disabled locally.")

            return false
        }

        // allowOffline skips the connectivity check entirely.
        if (placementSettings.allowOffline || connectionMonitor.isConnected()) {
            val state = remoteConfig.state.value.delayState

            if (state == InitDelayState.ACTIVE) {
                if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: limited by init delay.")
                onFail(ShowFailReason.INIT_DELAY, null)
                return false
            }

            // Example: with interstitialDelayMillis 30000 and the last show 10000 ms ago, 10000 <
            // 30000, so INTER_TIME is reported together with the 30000 limit.
            if (System.currentTimeMillis() - timeTracker.lastShowTime.get() < placementSettings.interstitialDelayMillis) {
                if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: limited by interstitial.")
                onFail(ShowFailReason.INTER_TIME, placementSettings.interstitialDelayMillis)
                return false
            }

            if (!placementSettings.placements.contains(placement)) {
                if (log.enabled) {
                    log.logger.log(Level.INFO, "Show attempt failed: placement $placement disabled.")
                }
                onFail(ShowFailReason.PLACEMENT_DISABLED, null)
                return false
            }

            // First-show rules apply only while the "interstitial_was_shown" preference is still
            // false.
            val checkResult: ShowFailReason? = if (!preferenceStore.prefs.getBoolean("interstitial_was_shown", false).get()) {
                val progress = levelProgress
                val firstShow = progress.firstShowConfig
                // Rules apply only for a positive levelAttempt, and in strict mode only when
                // firstPlacements is non-empty; otherwise the show is not limited here.
                if (firstShow.levelAttempt > 0 && (!firstShow.strict || firstShow.firstPlacements.isNotEmpty())) {
                    val clientLevelAttempt = progress.gameData.component.settings.prefs
                        .getInt(-1, "game_data_level_attempt")
                        .get()

                    val configLevelAttempt = progress.firstShowConfig.levelAttempt
                    val firstPlacements = progress.firstShowConfig.firstPlacements
                    val isFirstPlacement = placement in firstPlacements

                    // Example with configLevelAttempt 3: client attempt 2 gives LEVEL_ATTEMPT. At
                    // 3, strict mode allows only listed placements. Non-strict mode rejects an
                    // unlisted placement only when the list is non-empty and the client is exactly
                    // at 3; at 4 any placement passes.
                    if (clientLevelAttempt < configLevelAttempt) {
                        val logger = InterstitialLog.log
                        if (logger.enabled) {
                            logger.logger.log(
                                Level.FINE,
                                "Show attempt failed: first show not passed, limit not reached, clientLevelAttempt=${clientLevelAttempt}, configLevelAttempt=${configLevelAttempt}"
                            )
                        }
                        ShowFailReason.LEVEL_ATTEMPT
                    } else {
                        val strict = progress.firstShowConfig.strict

                        if (strict && isFirstPlacement) {
                            null
                        } else if (strict) {
                            val logger = InterstitialLog.log
                            if (logger.enabled) {
                                logger.logger.log(
                                    Level.FINE,
                                    "Show attempt failed: first show not passed, strict mode, limit reached, but placement is not first, placement=${placement}, firstPlacements=${firstPlacements}"
                                )
                            }
                            ShowFailReason.FIRST_PLACEMENT_MISMATCH
                        } else if (clientLevelAttempt == configLevelAttempt && firstPlacements.isNotEmpty() && !isFirstPlacement) {
                            val logger = InterstitialLog.log
                            if (logger.enabled) {
                                logger.logger.log(
                                    Level.FINE,
                                    "Show attempt failed: first show not passed, limit reached, but placement is not first, placement=${placement}, firstPlacements=${firstPlacements}"
                                )
                            }
                            ShowFailReason.FIRST_PLACEMENT_MISMATCH
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }

            // Every first-show rejection is reported through onFail with no time value.
            if (checkResult != null) {
                if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: blocked by first show (${checkResult.value})")
                onFail(checkResult, null)
                return false
            }

            return true
        }

        if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: network is not available")
        return false
    }

    /**
     * Prepares a CrossPromo interstitial when nothing is cached and the init delay is over.
     */
    fun createCrossPromo(adConfig: AdConfig) {
        // Does nothing while an interstitial is already cached or the init delay is active, so an
        // existing cached ad is never replaced here.
        if (cachedInterstitial == null && remoteConfig.state.value.delayState != InitDelayState.ACTIVE) {
            val controller = crossPromoProvider.holder.component.crossPromo
            // With no cached campaign, the chain yields null, and setCachedInterstitial(null)
            // merely keeps the slot empty.
            val campaign = controller.campaignCache.get(controller.cacheKey())
            val crossPromoAd = if (campaign == null) {
                null
            } else {
                controller.tracker.onCampaignSelected(campaign.data.campaignId)
                val progress = controller.levelProgress
                val presenter = CrossPromoPresenter(campaign, progress, controller.settings, 20)
                CrossPromoInterstitialAd(campaign, presenter, progress, controller)
            }
            val interstitial = if (crossPromoAd == null) {
                null
            } else {
                val requestTime = System.currentTimeMillis()
                val loadTime = System.currentTimeMillis()
                // The ad is built locally, so request and load timestamps are taken back to back
                // and the price is 0.0.
                val impression = ImpressionData(
                    AdType.INTERSTITIAL,
                    adConfig,
                    0.0,
                    requestTimestamp = requestTime,
                    loadTimestamp = loadTime,
                    network = AdNetwork.CROSSPROMO,
                    creativeId = crossPromoAd.campaign.id
                )
                MultiNetworkInterstitial(impression, ImpressionTracker(16), crossPromoAd)
            }
            if (interstitial != null) {
                val logger = InterstitialLog.log
                if (logger.enabled) logger.logger.log(Level.INFO, "CrossPromo interstitial created.")
            }
            setCachedInterstitial(interstitial)
        }
    }

    /**
     * Creates the load cycle for the given config and binds its triggers and events to the current scope.
     */
    fun createLoadCycle(config: ControllerConfig, loadCycleConfig: ConsentStatus2): CoroutineScopeHolder {
        // isMultiStep picks the step-based cycle; otherwise a single task cycle sharing cycleState
        // is used.
        val cycle: CoroutineScopeHolder = if (loadCycleConfig.isMultiStep()) {
            StepFactory(loadCycleConfig, ConfigBinding(config, this, 5))
        } else {
            TaskCoroutine(config, cycleState)
        }

        val gateChanges = showGate.stateChanges
        // Each of these triggers runs startLoad. The first connection value is dropped, so only
        // later connection changes start a load. Remote config states still in the active init
        // delay are filtered out.
        merge(
            adSourceProvider.changes(true).map { },
            connectionMonitor.connectionChanges().drop(1).map { },
            remoteConfig.state.filter { it.delayState != InitDelayState.ACTIVE }.map { },
        ).onEach { startLoad(cycle) }.launchIn(scope)

        // This second collector on ad source changes calls load directly, without notifying
        // loadTracker and without the CrossPromo fallback.
        merge(adSourceProvider.changes(true).map { })
            .onEach { cycle.load() }
            .launchIn(scope)

        merge(gateChanges.map { })
            .onEach { startLoad(cycle) }
            .launchIn(scope)

        // Placement events that are AdConfig values try to prepare a CrossPromo ad for that
        // config.
        placementProvider.events.asSharedFlow()
            .filterIsInstance<AdConfig>()
            .onEach { createCrossPromo(it) }
            .launchIn(scope)

        // These forwarders live in scope, so cancelling it stops events from an old cycle reaching
        // this controller's flows.
        cycle.stateChanges().onEach(stateFlow::emit).launchIn(scope)
        cycle.loadEvents().onEach(loadFlow::emit).launchIn(scope)
        cycle.closeEvents().onEach(closeFlow::emit).launchIn(scope)

        return cycle
    }

    /**
     * Returns true when the show has to wait for the load cycle.
     */
    fun isShowBlockedByLoadCycle(loadController: InterstitialLoadController?, placement: String, log: Logger2): Boolean {
        // A missing controller always blocks; an active mediator job blocks only when waitMediator
        // is set.
        when {
            loadController == null -> {
                if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed($placement): no load cycle")
                return true
            }
            loadController.mediatorJob?.isActive == true && placementSettings.waitMediator -> {
                if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed($placement): wait mediator")
                return true
            }
        }
        return false
    }

    /**
     * Apply preloaded interstitial ad.
     */
    fun setCachedInterstitial(interstitial: MultiNetworkInterstitial?) {
        // Destroys the old instance before replacing it, so an ad that is dropped from the slot is
        // not left alive.
        cachedInterstitial?.destroy()
        cachedInterstitial = interstitial

        interstitial ?: return

        // Collected in GlobalScope, so it survives scope cancellation. On CLOSED it clears the
        // slot only if this instance is still cached, so a newer ad is not removed by an older one
        // closing.
        interstitial.stateEvents.onEach {
            when (it) {
                AdState.CLOSED -> {
                    if (cachedInterstitial === interstitial) setCachedInterstitial(null)
                }
                else -> Unit
            }
        }.onStart { }.launchIn(GlobalScope)
    }

    /**
     * Records the request, then runs one load; a LoadFailure falls back to CrossPromo, using the
     * failure's adConfig, when the provider allows it.
     */
    suspend fun startLoad(cycle: CoroutineScopeHolder) {
        config.loadTracker.onLoadRequested()
        val result = cycle.load()
        if (result is LoadFailure && crossPromoProvider.canShow(null)) {
            createCrossPromo(result.adConfig)
        }
    }

    suspend fun switchLoadCycle(
        controllerConfig: ControllerConfig,
        current: ConsentStatus2,
        updated: ConsentStatus2,
    ) {
        // Identical branches keep the current cycle, its scope and all bound collectors.
        if (current.branches == updated.branches) {
            val logger = InterstitialLog.log
            if (logger.enabled) {
                logger.logger.log(Level.INFO, "LoadCycleController switch is not needed: placement branches are identical")
            }
            return
        }

        val logger = InterstitialLog.log
        if (logger.enabled) logger.logger.log(Level.INFO, "LoadCycleController switch")

        // The old cycle is reset before its collectors are cancelled and a replacement is built.
        loadCycle.reset(false, true, true)

        // A fresh scope must exist before createLoadCycle runs, because that method launches into
        // the scope property. placementSettings is left unchanged.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        loadCycle = createLoadCycle(controllerConfig, updated)
    }

    /**
     * Tries to show a CrossPromo interstitial; returns "success" or the reason of the failure.
     */
    fun showCrossPromo(placement: String, loadController: InterstitialLoadController, activity: Activity, fallback: String): String {
        // Builds the CrossPromo ad if possible, or reuses one already cached, then shows it. On
        // success the ad info is emitted without suspending the caller. On failure the load
        // controller's state value is returned unless it is IDLE; every other path returns
        // fallback.
        if (crossPromoProvider.canShow(placement)) {
            createCrossPromo(loadController.request.adConfig)
            val interstitial = cachedInterstitial
            if (interstitial != null && interstitial.show(activity, placement)) {
                val events = showFlow
                GlobalScope.launch { events.emit(interstitial.describeAd()) }
                return "success"
            }
            val logger = InterstitialLog.log
            if (logger.enabled) logger.logger.log(Level.INFO, "Show attempt failed: crosspromo show failed")
            if (loadController.state != LoadCycleState.IDLE) {
                return loadController.state.value
            }
        } else {
            val logger = InterstitialLog.log
            if (logger.enabled) {
                logger.logger.log(Level.INFO, "Show attempt failed: not cached & CrossPromo conditions are not met")
                return fallback
            }
        }
        return fallback
    }
}
