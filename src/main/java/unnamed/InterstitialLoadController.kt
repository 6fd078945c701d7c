/*
 * Loads and shows interstitial ads for one placement by running a load cycle of an optional prebid
 * auction, a mediator load and an optional postbid auction, each launched as a lazily started job
 * on the controller's own coroutine scope. `load` starts a cycle under a shared mutex once
 * `checkCanLoad` passes. Each stage's completion handler logs its stage result and calls the next
 * stage, and `finishLoadCycle` reports the attempt, then either announces the cached ad or
 * schedules a retry through `scheduleCache`. The winning ad is kept in `adSlot` via `storeAd`,
 * which also publishes its impression data to `networksState`. `show` can cut a running cycle
 * short with whatever partial result exists, and it calls the ad's show on the main thread.
 * `isLoading`, `processed` and the three stage jobs are the shared state that keeps stages from
 * running, or being handled, twice.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Controller responsible for loading/showing interstitials for particular placement.
 *
 * Controller has a scheme of loading an ad:
 *
 * Prebid (if enabled)
 *              |
 *              V
 *        Mediator cycle
 *              |
 *              V
 *         Postbid (if enabled)
 */
internal class InterstitialLoadController(
    dependencies: ControllerDependencies,
    private val configProvider: NetworkConfigProvider,
    settings: PlacementSettings,
    private val loadMutex: Mutex
) : InterstitialController {

    /**
     * Set while a load cycle is in progress.
     */
    @Volatile
    private var isLoading: Boolean = false

    /**
     * Running mediator stage. `show` checks whether it is still active before reading a partial
     * mediator result, and `cancelLoadJobs` cancels it.
     */
    @Volatile
    private var mediatorJob: Job? = null

    /**
     * Running prebid auction. `onPreBidResult` cancels it once a result arrives, so `show` only
     * takes a prebid result while the auction is still running.
     */
    @Volatile
    private var prebidJob: Job? = null

    /**
     * Running postbid auction. `onPostBidFinished` cancels it first, so `show` stops looking for a
     * postbid result once the stage has ended.
     */
    @Volatile
    private var postbidJob: Job? = null

    /**
     * Pending delayed load.
     */
    private var cacheJob: Job? = null

    private val placementId: String = settings.placementId
    /**
     * Prefix for every log line of this controller. For example, placement id "main" gives
     * "[main]".
     */
    private val logTag: String = "[$placementId]"

    /**
     * Scope for async operations.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineScopeHandler(this))

    /**
     * Collaborators taken from the dependencies. `checkCanLoad` consults the toggles, the app
     * state and connection trackers and the delay provider before any cycle starts.
     */
    private val toggles = dependencies.toggles
    private val analytics = dependencies.analytics
    private val attemptLogger = dependencies.attemptLogger
    private val connectionTracker = dependencies.connectionTracker
    private val appStateTracker = dependencies.appStateTracker
    private val sessionTracker = dependencies.sessionTracker
    private val stabilityTracker = dependencies.stabilityTracker
    private val threadMonitor = dependencies.threadMonitor
    private val lifecycleTracker = dependencies.lifecycleTracker
    private val loadDelayProvider = dependencies.loadDelayProvider

    /**
     * Holds the current attempt. `load` increments its number once per cycle, `show` begins a new
     * attempt after a successful show, and `createRequestInfo` reads its id.
     */
    private val attemptHolder = AttemptHolder(InterstitialLog, logTag)

    /**
     * Current state of controller.
     */
    @Volatile
    private var state: LoadState = LoadState.IDLE

    /**
     * Set once a mediator result has been processed for the current cycle.
     */
    private val processed = AtomicBoolean(false)

    /**
     * Declared after `attemptHolder` because its initial value reads the attempt id during
     * construction. Each stage entry sets PREBID, MEDIATOR or POSTBID, and both cycle end and
     * `clear` reset it to a null stage.
     */
    private val requestInfoState = MutableStateFlow(createRequestInfo(null))
    private val requestInfo = requestInfoState.asSharedFlow()

    /**
     * `finishLoadCycle` emits cached and failed events with `tryEmit`, which never suspends. When
     * the 16 extra slots are full behind a slow subscriber, the emit returns false and that event
     * is not delivered.
     */
    private val eventsFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    private val events = eventsFlow.asSharedFlow()

    /**
     * Map of placement to the impression data of the currently loaded ad.
     */
    private val networksState = MutableStateFlow<Map<String, ImpressionData?>>(emptyMap())
    /**
     * Each `storeAd` replaces the whole map with a single entry for this placement, so the map
     * holds at most one key. A null value means the slot is empty.
     */
    private val networks = networksState.asSharedFlow()

    /**
     * Collects per-stage start and result records for the running cycle. `finishLoadCycle` takes
     * the finished attempt and reports it to the analytics attempt sink.
     */
    private val attemptTracker = AttemptTracker(AdType.INTERSTITIAL, dependencies.clock, InterstitialLog)

    /**
     * Current config for ads settings.
     */
    private var adConfig: AdConfig = dependencies.config

    /**
     * Holds the ad that is ready to be shown.
     */
    private val adSlot = AdComponent(adConfig, InterstitialLog, InterstitialState.DESTROYED, ::handleAdCallback)

    /**
     * Holds the mediator and its config.
     */
    private val mediatorHolder = AdComponent(dependencies.config.mediatorConfig, settings, dependencies.mediatorSettings)

    /**
     * Prebid auction built from the initial config's bid providers, using the timeout and retry
     * count from the prebid settings. `updateConfig` later replaces its providers.
     */
    private val preBidBlock = run {
        val preBidSettings = dependencies.preBidSettings
        val providers = AdUtils.preBidProviders(dependencies.config.bidConfig)
        val auctionSettings = AuctionSettings(
            AuctionType.PRE_BID,
            AdType.INTERSTITIAL,
            preBidSettings.timeout,
            preBidSettings.retryCount
        )
        BidBlock(AuctionType.PRE_BID, settings, auctionSettings, preBidSettings, providers)
    }

    /**
     * Postbid auction whose providers are resolved from the config through `configProvider`. It
     * uses the timeout and retry count from the postbid settings, and `updateConfig` replaces its
     * providers.
     */
    private val postBidBlock = run {
        val postBidSettings = dependencies.postBidSettings
        val providers = ConfigMapper.postBidProviders(dependencies.config, configProvider)
        val auctionSettings = AuctionSettings(
            AuctionType.POST_BID,
            AdType.INTERSTITIAL,
            postBidSettings.timeout,
            postBidSettings.retryCount
        )
        BidBlock(AuctionType.POST_BID, settings, auctionSettings, postBidSettings, providers)
    }

    /**
     * Supplies the delays between automatic reloads from the config's cache delays. The casts
     * require `cacheDeps.primary` to be a ConnectionTracker and `secondary` an AppStateTracker,
     * otherwise construction throws ClassCastException.
     */
    private val cacheScheduler = dependencies.cacheDeps.let {
        CacheScheduler(
            dependencies.config.cacheDelays,
            it.primary as ConnectionTracker,
            it.secondary as AppStateTracker
        )
    }

    /**
     * Picks the ad to keep from the mediator result and the prebid ad.
     */
    private val mediatorResultProcessor = MediatorResultProcessor({ loadedAd() }, InterstitialLog)

    /**
     * Both launches run on the app-wide scope rather than the controller scope, so cancelling the
     * controller scope does not stop them. `loadPreBid` proceeds only if `isLoading` has already
     * been set by `load`.
     */
    init {
        AppScope.scope.launch {
            updateConfig(adConfig)
        }
        AppScope.scope.launch {
            loadPreBid()
        }
    }

    /**
     * Ends the postbid stage. It cancels the postbid job so that `show` sees it inactive, logs the
     * stage result with either the ad's impression data or the error, then finishes the cycle. All
     * parameters default to null, so the disabled-provider path passes only an error.
     */
    private fun onPostBidFinished(
        ad: InterstitialImpl? = null,
        auctionInfo: AuctionInfo? = null,
        error: String? = null
    ) {
        postbidJob?.cancel()
        // Widened to Interstitial for the tracker. Every value logged below comes from this one
        // ad, and all of them are null when postbid failed.
        val interstitial: Interstitial? = ad
        attemptTracker.logStageResult(
            AdStage.POSTBID,
            interstitial?.impressionData(),
            error,
            auctionInfo = auctionInfo,
            provider = interstitial?.impressionData()?.provider(),
            adUnitName = interstitial?.impressionData()?.adUnitName()
        )
        finishLoadCycle()
    }

    /**
     * Show currently loaded ad. When a load cycle is running, the best result available so far
     * interrupts it.
     */
    fun show(activity: Activity, placement: String): ShowResult {
        // Decides whether to show at once. When no cycle is running, the block is left and the
        // show is attempted even with an empty slot; that attempt then clears the slot and
        // schedules a reload.
        run interruption@{
            if (!isLoading) {
                if (loadedAd() != null) return@interruption
            } else {
                // While loading, a postbid ad is preferred over everything else. It is only looked
                // for while the postbid job is still active.
                val postBidAd = if (postbidJob?.isActive == true) {
                    (postBidBlock.takeResult(false) as? BidSuccess)?.ad as InterstitialImpl?
                } else {
                    null
                }
                if (postBidAd != null) {
                    storeAd(postBidAd)
                    if (InterstitialLog.isEnabled) {
                        InterstitialLog.logger.log(Level.INFO, "$logTag Cycle interrupted with POSTBID: $postBidAd")
                    }
                } else {
                    // Without a postbid ad, a mediator result is combined with the prebid ad, or
                    // with the slot ad if there is none. A bare prebid ad is used only when the
                    // mediator has no result.
                    val preBidAd = if (prebidJob?.isActive == true) {
                        (preBidBlock.takeResult(false) as? BidSuccess)?.ad as InterstitialImpl?
                    } else {
                        null
                    }
                    val mediatorResult = if (mediatorJob?.isActive == true) {
                        mediatorHolder.findResult(ConfigMapper.mediatorUnits(adConfig, configProvider).adUnits())
                    } else {
                        null
                    }
                    if (mediatorResult != null) {
                        // skipPostBid is true here, so a mediator result taken now ends the cycle
                        // instead of starting postbid. Because `processed` is then set, the
                        // running mediator job's own result is ignored, and the `finishLoadCycle`
                        // below returns early.
                        processMediatorResult(mediatorResult, preBidAd ?: loadedAd(), true, true)
                    } else if (preBidAd != null) {
                        storeAd(preBidAd)
                        if (InterstitialLog.isEnabled) {
                            InterstitialLog.logger.log(Level.INFO, "$logTag Cycle interrupted with PREBID: $preBidAd")
                        }
                    }
                }
                // The interruption succeeds only if the slot holds an ad at this point, either
                // from the steps above or from an earlier stage of this cycle. Otherwise the cycle
                // keeps running and the show is skipped with LOADING.
                if (loadedAd() != null) {
                    if (InterstitialLog.isEnabled) {
                        InterstitialLog.logger.log(
                            Level.INFO,
                            "$logTag Load cycle interrupted: ${attemptHolder.attempt}"
                        )
                    }
                    // The mediator's caching load session is cancelled so that it stops loading
                    // once the cycle is closed here.
                    if (mediatorJob?.isActive == true) {
                        (mediatorHolder.mediator as? CachingMediator)?.loadSession?.cancel()
                    }
                    finishLoadCycle()
                    return@interruption
                }
            }
            if (isLoading) {
                return ShowSkipped.LOADING
            }
        }

        // Must run on the main thread. A show that returns true begins a new attempt in
        // `attemptHolder`. A missing ad, or a show that returns false, clears the slot and
        // schedules a reload.
        val attemptShow: () -> ShowResult = {
            val ad = loadedAd()
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.INFO, "Show attempt ad: ${ad?.impressionData()?.network}")
            }
            if (ad != null && ad.show(activity, placement)) {
                attemptHolder.newAttempt()
                ShowStarted(ad.impressionData())
            } else {
                storeAd(null)
                scheduleCache()
                ShowSkipped.NOT_SHOWN
            }
        }

        // NOT_SHOWN remains the result when the attempt throws. The exception is dropped after the
        // slot is cleared and a reload is scheduled.
        var result: ShowResult = ShowSkipped.NOT_SHOWN
        if (ThreadUtils.isMainThread()) {
            val outcome = runCatching { attemptShow() }
            if (outcome.exceptionOrNull() == null) {
                result = outcome.getOrThrow()
            } else {
                storeAd(null)
                scheduleCache()
            }
        } else {
            // Showing must happen on the main thread; wait for it there.
            val latch = CountDownLatch(1)
            // Written on the main thread and read after `await`. The latch's countDown/await pair
            // makes that write visible to the waiting thread.
            var shown: ShowResult = result
            // The calling thread blocks until the main looper runs the posted attempt, so this
            // call waits for as long as the main thread is busy.
            Handler(Looper.getMainLooper()).post {
                runCatching { attemptShow() }.onSuccess { shown = it }.onFailure {
                    storeAd(null)
                    scheduleCache()
                }
                latch.countDown()
            }
            try {
                latch.await()
            } catch (e: InterruptedException) {
                // On interruption the flag is restored and `shown` may still be NOT_SHOWN. The
                // posted attempt still runs later on the main thread.
                Thread.currentThread().interrupt()
            }
            result = shown
        }
        return result
    }

    /**
     * Called before load operation. Checks basic controller state and
     * all required preconditions to load ad.
     *
     * @return null if loading may start.
     */
    private fun checkCanLoad(): LoadSkipped? {
        // Every refusal returns the same LoadSkipped object. Only the background, mediator and
        // connection checks also record the reason in `state`.
        val skipped = LoadSkipped
        if (!toggles.serverEnabled.get()) {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: disabled on server.")
            }
            return skipped
        } else if (!toggles.localEnabled.get()) {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: disabled locally.")
            }
            return skipped
        } else {
            if (!appStateTracker.isForeground()) {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: app in background.")
                }
                state = LoadState.BACKGROUND
                return skipped
            }
            // The cast requires the held mediator to be a Mediator; any other value throws
            // ClassCastException here.
            if (!(mediatorHolder.mediator as Mediator).isInitialized()) {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: mediator not initialized.")
                }
                state = LoadState.MEDIATOR_NOT_INITIALIZED
                return skipped
            }
            if (!connectionTracker.isConnected()) {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: no connection.")
                }
                state = LoadState.NO_CONNECTION
                return skipped
            }
            // These two checks keep a cycle from starting while one is running or while an ad is
            // waiting to be shown. `load` holds the mutex around this call, so two concurrent
            // loads cannot both pass.
            if (isLoading) {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: already loading.")
                }
                return skipped
            } else if (loadedAd() != null) {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: already loaded.")
                }
                return skipped
            } else {
                // A DELAYED status refuses without scheduling a retry, and since `load` cancels
                // any pending retry beforehand, none is left. The thread limit instead schedules
                // one: with a limit of 200, an active count of 200 refuses and calls
                // `scheduleCache`, while 199 passes. A null limit skips the thread check.
                if (loadDelayProvider.state.value.status != LoadDelayStatus.DELAYED) {
                    val threadCountLimit = adConfig.threadCountLimit
                    if (threadCountLimit != null) {
                        val activeCount = Thread.activeCount()
                        if (activeCount >= threadCountLimit) {
                            if (InterstitialLog.isEnabled) {
                                InterstitialLog.logger.log(
                                    Level.INFO,
                                    "$logTag Load attempt failed: limited by thread count [$activeCount]"
                                )
                            }
                            scheduleCache()
                            return skipped
                        }
                    }
                    return null
                }
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.INFO, "$logTag Load attempt failed: ad loading delayed.")
                }
                return skipped
            }
        }
    }

    /**
     * Releases loaded and pending ads, keeping the loaded one when it is still in use.
     */
    private suspend fun releaseAds(keepShowing: Boolean, keepMediatorCache: Boolean) {
        // The slot ad survives only when it is in use, or when it is showing and keepShowing is
        // true. For example, with keepShowing false a showing ad that is not in use is released.
        var ad = loadedAd()
        if (ad == null || (!keepShowing || !ad.isShowing()) && !ad.isInUse()) {
            ad = null
        }
        if (ad == null) {
            // Only the slot reference is dropped here. The surviving `ad` is then passed to the
            // mediator cache so that it is excluded from release.
            withContext(Dispatchers.Main) {
                storeAd(null)
            }
        }
        if (!keepMediatorCache) {
            val mediator = mediatorHolder.mediator as? CachingMediator
            mediator?.cache?.releaseExcept(ad)
        }
        // Pending bid results are taken with takeResult(true) and destroyed on the main thread.
        // The identity check spares the one ad that stays in the slot.
        val postBidAd = (postBidBlock.takeResult(true) as? BidSuccess)?.ad as InterstitialImpl?
        if (postBidAd != null && postBidAd !== ad) {
            withContext(Dispatchers.Main) {
                postBidAd.destroy()
            }
        }
        val preBidAd = (preBidBlock.takeResult(true) as? BidSuccess)?.ad as InterstitialImpl?
        if (preBidAd != null && preBidAd !== ad) {
            withContext(Dispatchers.Main) {
                preBidAd.destroy()
            }
        }
    }

    /**
     * A null stage marks that no stage is running.
     */
    private fun createRequestInfo(stage: AdStage?): RequestInfo =
        RequestInfo(AdType.INTERSTITIAL, attemptHolder.attempt.id, stage)

    /**
     * Called when bidding/mediation cycle completed.
     */
    private fun finishLoadCycle() {
        // A call made after the cycle has already ended returns here, so the attempt is reported
        // and an event emitted only by the call that ends the cycle.
        if (!isLoading) {
            return
        }
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(Level.INFO, "$logTag Load cycle finished: ${attemptHolder.attempt}")
        }
        state = LoadState.IDLE
        val attemptData = attemptTracker.takeAttempt()
        if (attemptData == null) {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.WARNING, "$logTag Can't log controller attempt: no data found")
            }
        } else {
            analytics.attemptSink.report(attemptData)
        }
        // Clears `isLoading`, so stage entries that are still pending return at their `isLoading`
        // checks.
        cancelLoadJobs()
        requestInfoState.value = createRequestInfo(null)

        // A filled slot counts as success. The cached event carries the ad's impression params,
        // the time since load start in 1-second buckets and the current interstitial delay, and
        // the scheduler is told a cache succeeded.
        val ad = loadedAd()
        if (ad != null) {
            scope.launch { storeAd(ad) }
            val impressionData = ad.impressionData()
            val event = AnalyticsEvent("ad_interstitial_cached", false, false)
            analytics.paramsTracker.addImpressionParams(event, impressionData)
            event.putParam(
                AdUtils.timeBucket(analytics.loadStartTime, System.currentTimeMillis(), TimeStep.STEP_1S),
                "time_1s"
            )
            event.putValue(analytics.sessionState.delayTracker.currentDelay(), "inter_delay")
            event.build().send(analytics.eventSink)
            eventsFlow.tryEmit(AdCachedEvent(AdType.INTERSTITIAL, AdInfoFactory.create(ad)))
            cacheScheduler.onCached()
            return
        }
        // An empty slot counts as failure: the attempt data is attached to the event, a failed
        // event is emitted, and a retry is scheduled with the scheduler's next delay.
        val event = AnalyticsEvent("ad_interstitial_failed", false, false)
        analytics.paramsTracker.addCommonParams(event)
        attemptHolder.attempt.applyTo(event)
        event.build().send(analytics.eventSink)
        eventsFlow.tryEmit(AdFailedEvent(AdType.INTERSTITIAL))
        scheduleCache()
    }

    /**
     * The cast expects an InterstitialImpl; `storeAd` only stores values of that type.
     */
    private fun loadedAd(): InterstitialImpl? = adSlot.current as InterstitialImpl?

    /**
     * Checks if there is a loaded ad or the mediator holds an ad for the current ad units.
     */
    fun hasAvailableAd(): Boolean {
        // A slot ad that is already showing does not count. The answer then depends on the
        // mediator cache holding any ad for the configured units, and a mediator that is not a
        // CachingMediator, or has no cache, gives false.
        val ad = loadedAd()
        if (ad == null || ad.isShowing()) {
            val adUnits = ConfigMapper.mediatorUnits(adConfig, configProvider).adUnits()
            val mediator = mediatorHolder.mediator as? CachingMediator
            if (mediator?.cache?.availableAds(adUnits)?.isEmpty() ?: true) {
                return false
            }
        }
        return true
    }

    /**
     * Runs from the init launch with the initial config and later with new ones. It replaces the
     * providers of both auctions and refreshes the cache delays.
     */
    override fun updateConfig(config: AdConfig) {
        adConfig = config
        val preBidProviders = AdUtils.preBidProviders(config.bidConfig)
        preBidBlock.update(preBidProviders)
        val postBidProviders = ConfigMapper.postBidProviders(config, configProvider)
        postBidBlock.update(postBidProviders)
        val mediatorConfig = config.mediatorConfig
        val holder = mediatorHolder
        // The cast requires `mediatorHolder.current` to be a MediatorConfig. A changed name, for
        // example "a" to "b", creates a new mediator; the same name keeps the old mediator but
        // still stores the new config.
        if ((holder.current as MediatorConfig).name != mediatorConfig.name) {
            // mediator changed - create a new one
            holder.mediator = holder.createMediator(mediatorConfig)
        }
        holder.current = mediatorConfig
        cacheScheduler.update(config.cacheDelays)
    }

    /**
     * afterPreBid is passed on as skipPostBid. A mediator stage entered from `onPreBidResult`
     * therefore ends the cycle after its result, while one started directly by `load` continues to
     * postbid.
     */
    private fun loadMediator(preBidAd: InterstitialImpl?, afterPreBid: Boolean) {
        if (!isLoading) {
            return
        }
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(
                Level.INFO,
                "$logTag Load Mediator block (PreBid result ${preBidAd?.impressionData()})"
            )
        }
        state = LoadState.LOADING_MEDIATOR
        requestInfoState.value = createRequestInfo(AdStage.MEDIATOR)
        val config = adConfig
        val mediatorConfig = config.mediatorConfig
        val adUnits = ConfigMapper.mediatorUnits(config, configProvider)
        val isMediatorEnabled = adUnits.isEnabled()
        // When the holder is not ready or the units are disabled, a synthetic failure goes through
        // the same processing without a stage log. skipPostBid is false there, so the cycle still
        // moves on to postbid with whatever the processor selects.
        if (mediatorHolder.isReady() && isMediatorEnabled) {
            attemptTracker.logStageStart(AdStage.MEDIATOR)
            // Started lazily and assigned before start, so the field already holds this job when
            // its body runs and `show` checks it.
            val job = scope.launch(start = CoroutineStart.LAZY) {
                val result = mediatorHolder.load(mediatorConfig, adUnits, preBidAd)
                processMediatorResult(result, preBidAd, afterPreBid, true)
            }
            mediatorJob = job
            job.start()
            return
        }
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(Level.INFO, "$logTag Mediator disabled or not ready")
        }
        processMediatorResult(
            FailedMediatorResult(MediatorError("Mediator disabled or not ready"), null, null),
            preBidAd,
            false,
            false
        )
    }

    private fun loadPreBid() {
        if (!isLoading) {
            return
        }
        // The price provider's minimum price is read once, before the stage starts, and passed to
        // the auction.
        val minPrice = preBidBlock.priceProvider.minPrice()
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(Level.FINE, "$logTag Load PreBid block with minPrice: $minPrice")
        }
        state = LoadState.LOADING_PREBID
        requestInfoState.value = createRequestInfo(AdStage.PREBID)
        attemptTracker.logStageStart(AdStage.PREBID)
        // Disabled prebid still goes through `onPreBidResult` with a failure, so the mediator
        // stage starts without a prebid ad.
        if (!preBidBlock.isEnabled()) {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.INFO, "$logTag PreBid disabled")
            }
            onPreBidResult(BidFailure("Provider disabled."))
            return
        }
        val job = scope.launch(start = CoroutineStart.LAZY) {
            onPreBidResult(preBidBlock.load(minPrice))
        }
        prebidJob = job
        job.start()
    }

    /**
     * Cancel pending cache job.
     */
    override fun cancelCacheSchedule() {
        // `load` calls this first, so a direct load replaces any pending delayed one.
        cacheJob?.cancel()
        cacheJob = null
    }

    /**
     * With skipPostBid the cycle ends at once; `finishLoadCycle` itself returns if the cycle is
     * already over.
     */
    private fun loadPostBid(mediatorAd: InterstitialImpl?, skipPostBid: Boolean) {
        if (skipPostBid) {
            finishLoadCycle()
            return
        }
        // The floor is the mediator ad's revenue, so revenue 0.8 gives PriceFloor(0.8). No
        // mediator ad gives a null floor.
        val priceFloor = mediatorAd?.impressionData()?.let { PriceFloor(it.revenue()) }
        if (!isLoading) {
            return
        }
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(Level.FINE, "$logTag Load PostBid block with priceFloor: $priceFloor")
        }
        state = LoadState.LOADING_POSTBID
        requestInfoState.value = createRequestInfo(AdStage.POSTBID)
        attemptTracker.logStageStart(AdStage.POSTBID)
        if (!postBidBlock.isEnabled()) {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.INFO, "$logTag PostBid disabled")
            }
            onPostBidFinished(error = "Provider disabled.")
            return
        }
        // A postbid win replaces the slot ad before the stage is logged, so `finishLoadCycle`
        // reports it as the cached ad.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            val result = postBidBlock.load(priceFloor)
            val success = result as? BidSuccess
            if (success != null) {
                storeAd(success.ad as InterstitialImpl?)
            }
            onPostBidFinished(success?.ad as InterstitialImpl?, success?.auctionInfo, (result as? BidFailure)?.error)
        }
        postbidJob = job
        job.start()
    }

    /**
     * Clean current controller state.
     *
     * @param keepShowing keep the loaded ad if it is showing.
     * @param keepMediatorCache keep ads cached by the mediator.
     * @param cancelScope cancel the controller scope instead of only its children.
     */
    override suspend fun clear(keepShowing: Boolean, keepMediatorCache: Boolean, cancelScope: Boolean) {
        // Cancelling the whole scope makes every later `load` return LoadSkipped at its
        // scope.isActive check. Cancelling only the children keeps the controller usable.
        if (cancelScope) {
            scope.cancel()
        } else {
            scope.coroutineContext.cancelChildren()
        }
        state = LoadState.IDLE
        cancelLoadJobs()
        requestInfoState.value = createRequestInfo(null)
        // The job fields are nulled after cancelling, so `show` sees no active stage.
        mediatorJob = null
        prebidJob = null
        postbidJob = null
        cacheJob = null
        // Suspends while the slot is cleared and bid ads are destroyed on the main thread.
        releaseAds(keepShowing, keepMediatorCache)
        if (cancelScope) {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.CONFIG, "$logTag cleared")
            }
        }
    }

    private fun onPreBidResult(result: BidResult) {
        // Cancelled first so that `show` stops taking prebid results from the block.
        prebidJob?.cancel()
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(Level.INFO, "$logTag PreBid finished with: $result")
        }
        val success: BidSuccess? = when (result) {
            is BidSuccess -> {
                // A prebid win goes into the slot at once, so `show` can use it while the mediator
                // is still loading.
                storeAd(result.ad as InterstitialImpl?)
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(
                        Level.INFO,
                        "$logTag PreBid succeeded with ad: ${(result.ad as InterstitialImpl).impressionData()}"
                    )
                }
                result
            }
            is BidFailure -> {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(
                        Level.INFO,
                        "$logTag PreBid auction failed with error: ${result.error}"
                    )
                }
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val preBidAd: Interstitial? = success?.ad as InterstitialImpl?
        attemptTracker.logStageResult(
            AdStage.PREBID,
            preBidAd?.impressionData(),
            (result as? BidFailure)?.error,
            auctionInfo = success?.auctionInfo,
            provider = preBidAd?.impressionData()?.provider(),
            adUnitName = preBidAd?.impressionData()?.adUnitName()
        )
        // Always continues to the mediator with afterPreBid true, whether the auction won or lost.
        loadMediator(success?.ad as InterstitialImpl?, true)
    }

    /**
     * Handles the mediator result once per load cycle and continues with postbid.
     */
    private fun processMediatorResult(
        result: MediatorResult,
        preBidAd: InterstitialImpl?,
        skipPostBid: Boolean,
        logResult: Boolean
    ) {
        // compareAndSet lets exactly one caller per cycle handle a result, whether it comes from
        // the mediator job or from `show`. `load` resets the flag before each cycle.
        val firstResult = processed.compareAndSet(false, true)
        val tag = logTag
        if (firstResult) {
            (result as? MediatorSuccess)?.ad?.setLoadAttempt(attemptHolder.attempt)
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.CONFIG, "$tag Process mediator result: $result & prebid: $preBidAd")
            }
            if (logResult) {
                val auctionData = result.auctionData()
                val impressionData = (result as? MediatorSuccess)?.ad?.impressionData()
                // The failure reason is formatted only when the result carries no impression data.
                val error = if (impressionData == null) {
                    (result as? MediatorFailure)?.reason?.let { ReasonFormatter.format(it) }
                } else {
                    null
                }
                attemptTracker.logStageResult(
                    AdStage.MEDIATOR,
                    impressionData,
                    error,
                    auctionData?.lineItem,
                    provider = impressionData?.provider(),
                    adUnitName = impressionData?.adUnitName(),
                    networkName = auctionData?.networkName,
                    adUnitId = auctionData?.adUnitId,
                    creativeId = auctionData?.creativeId,
                    auctionId = auctionData?.auctionId
                )
            }
            // The processor chooses between the prebid ad and the mediator result. On success the
            // chosen ad, possibly null, is stored and becomes postbid's floor source. On failure
            // postbid starts with no floor and the slot is left as it was.
            val outcome = mediatorResultProcessor.select(preBidAd, result)
            if (outcome.isSuccess) {
                val ad = outcome.getOrNull()
                storeAd(ad)
                loadPostBid(ad, skipPostBid)
            }
            if (outcome.exceptionOrNull() != null) {
                loadPostBid(null, skipPostBid)
                return
            }
        } else {
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.CONFIG, "$tag Mediator result ignored: result already processed")
            }
        }
    }

    /**
     * Schedule a delayed load operation.
     */
    private fun scheduleCache() {
        // The delay comes from the scheduler: a nextDelayMillis of 5000 waits 5 s before calling
        // `load`. The job lives on the controller scope, so it never runs after `clear` has
        // cancelled that scope.
        val cacheDelay = cacheScheduler.nextDelayMillis().toDuration(DurationUnit.MILLISECONDS)
        if (InterstitialLog.isEnabled) {
            InterstitialLog.logger.log(Level.FINE, "$logTag Schedule cache in: $cacheDelay")
        }
        val job = scope.launch(start = CoroutineStart.LAZY) {
            delay(cacheDelay)
            load()
        }
        cacheJob = job
        job.start()
    }

    /**
     * Every slot change also republishes `networksState` for this placement. Passing null
     * publishes a null entry rather than removing the key.
     */
    private fun storeAd(ad: InterstitialImpl?) {
        adSlot.replace(ad)
        val impressionData = ad?.impressionData()
        networksState.value = mapOf(placementId to impressionData)
    }

    /**
     * Registered with `adSlot`; an ad reported as DESTROYED triggers a delayed reload.
     */
    private fun handleAdCallback(ad: Interstitial, state: InterstitialState) {
        if (state == InterstitialState.DESTROYED) {
            scheduleCache()
        }
    }

    /**
     * Cancel load cycle jobs.
     */
    private fun cancelLoadJobs() {
        // Clearing `isLoading` here is what ends the cycle for `checkCanLoad`, `show` and the
        // stage entries.
        mediatorJob?.cancel()
        prebidJob?.cancel()
        postbidJob?.cancel()
        isLoading = false
    }

    /**
     * Starts a load cycle when all preconditions are met.
     *
     * @return [LoadSkipped] if loading did not start, [LoadStarted] otherwise.
     */
    suspend fun load(): Any {
        // The mutex comes from the constructor, so `load` calls on all controllers given the same
        // mutex run one at a time.
        loadMutex.lock()
        try {
            if (!scope.isActive) {
                if (InterstitialLog.isEnabled) {
                    InterstitialLog.logger.log(Level.WARNING, "$logTag Load attempt failed: scope is not active.")
                }
                return LoadSkipped
            }
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.FINE, "$logTag Load attempt")
            }
            cancelCacheSchedule()
            val skipped = checkCanLoad()
            if (skipped != null) {
                return skipped
            }
            if (InterstitialLog.isEnabled) {
                InterstitialLog.logger.log(Level.INFO, "$logTag Load cycle started: ${attemptHolder.attempt}")
            }
            // `processed` is reset and `isLoading` set before any stage starts, because every
            // stage entry returns while `isLoading` is false.
            processed.set(false)
            isLoading = true
            attemptHolder.attempt.number++
            analytics.startLoad(attemptHolder)
            attemptTracker.startAttempt(attemptHolder)
            val bidConfig = adConfig.bidConfig
            // Prebid runs only when enabled with a positive minimum price; for example, a minPrice
            // of 0.0 skips it. Otherwise the mediator starts with afterPreBid false, which lets
            // postbid run after it.
            if (bidConfig.enabled && bidConfig.minPrice > 0.0) {
                loadPreBid()
            } else {
                loadMediator(null, false)
            }
        } finally {
            loadMutex.unlock()
        }
        // Reached only when a cycle started; the returned attempt carries the incremented number.
        return LoadStarted(attemptHolder.attempt)
    }

    override fun observeRequests(): Flow<*> {
        throw NullPointerException()
    }

    override fun observeEvents(): Flow<*> {
        throw NullPointerException()
    }

    override fun observeNetworks(): Flow<*> {
        throw NullPointerException()
    }
}
