/*
 * Runs a rewarded-ad load cycle in three steps: a pre-bid auction, a mediator load, then a
 * post-bid auction floored at the current winner's price, with each winner written to adHolder.
 * restartLoadCycle releases old ads, sets cycleActive and starts loadPreBid. Each step's finish
 * handler starts the next, and the post-bid result leads to finishLoadCycle, which logs the
 * attempt, emits to cacheChannel, and either reports a cached ad or schedules another cycle.
 * cycleActive gates every step, so callbacks arriving after cancelJobs stop early. A cross-promo
 * ad is kept separately in rewardedAd; show() displays it and each successful show starts a fresh
 * cycle.
 */
package unnamed

import android.app.Activity
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardedController(params: RewardedControllerParams) : AdController {

    var extension: ControllerExtension? = null

    var rewardedAd: RewardedImpl? = null

    @Volatile
    var cycleActive = false

    @Volatile
    var mediatorJob: Job? = null

    @Volatile
    var preBidJob: Job? = null

    @Volatile
    var postBidJob: Job? = null

    /**
     * Delayed restart created by scheduleCache; restartLoadCycle cancels and clears it so two
     * restarts are not pending at once.
     */
    var cacheJob: Job? = null

    val stateHolder = params.stateHolder
    val trackerHolder = params.trackerHolder
    val cacheManager = params.cacheManager
    val configProvider = params.configProvider
    val preBidProvider = params.preBidProvider
    val postBidProvider = params.postBidProvider
    val adCacheHolder = params.adCacheHolder
    val statsReporter = params.statsReporter
    val timerProvider = params.timerProvider
    val networkMonitor = params.networkMonitor
    val bidRequester = params.bidRequester
    val eventLogger = params.eventLogger
    val adPolicy = params.adPolicy
    val eventTracker = params.eventTracker
    val mediatorHolder = params.mediatorHolder

    // Holds the ad that won the current load cycle
    val adHolder = StepFactory(
        params.mediatorLoader,
        RewardedLog,
        RewardedState.DESTROYED,
        ControllerCallbackReference(
            2,
            this,
            RewardedController::class.java,
            "handleAdCallback",
            "handleAdCallback(Lcom/lorrafen/ads/controller/rewarded/Rewarded;Lcom/lorrafen/ads/controller/rewarded/RewardedState;)V",
            0,
            13
        )
    )

    /**
     * SupervisorJob keeps one failing step job from cancelling the others, and the empty handler
     * drops any exception they throw; restartLoadCycle cancels all children of this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })

    /**
     * Lets onMediatorFinished process one mediator result per cycle, whether it comes from the
     * mediator job or from interruptCycle; restartLoadCycle resets it.
     */
    val loadingFlag = AtomicBoolean(false)

    /**
     * No replay or buffer, so emit suspends until collectors take the value; every emit is
     * therefore launched in eventScope instead of being awaited.
     */
    val stateFlow = MutableSharedFlow<Boolean>()
    val states: SharedFlow<Boolean> = stateFlow.asSharedFlow()

    val showChannel = MutableSharedFlow<RewardedImpl>()
    val showFlow: SharedFlow<RewardedImpl> = showChannel.asSharedFlow()

    val lifecycleHelper = CrossPromoLifecycleHelper()

    var mediatorLoader = params.mediatorLoader

    /**
     * The buffer of 16 lets emits finish without suspending while subscribers lag behind.
     */
    val cacheChannel = MutableSharedFlow<RewardedImpl?>(extraBufferCapacity = 16)
    val cacheResults: SharedFlow<RewardedImpl?> = cacheChannel.asSharedFlow()

    val attemptTracker = ControllerAttemptTracker(AdType.REWARDED, params.attemptSettings, RewardedLog)

    /**
     * resolve receives the pre-bid ad and the mediator result, and the lambda gives it access to
     * the currently loaded ad.
     */
    val resultResolver = MediatorResultResolver({ getLoadedAd() }, RewardedLog)

    init {
        (stateHolder.stateFlowValue as Flow<*>)
            .onEach { updateCrossPromo() }
            .launchIn(ControllerScopes.stateScope)
        val eventScope = ControllerScopes.eventScope
        bidRequester.observe(true)
            .onEach { updateCrossPromo() }
            .launchIn(eventScope)
        // drop(1) skips the value current at subscription, so only a later reconnection (true)
        // restarts the cycle, reusing a ready cached ad.
        networkMonitor.connectionFlow()
            .drop(1)
            .filter { it }
            .onEach { restartLoadCycle(true) }
            .launchIn(eventScope)
        // Starts the first cycle as soon as the controller is built.
        eventScope.launch { restartLoadCycle(true) }
        // After each show, a new cycle starts with reuseCachedAd false, so the previously loaded
        // ad is not kept.
        eventScope.launch { showFlow.collect { restartLoadCycle(false) } }
        mediatorHolder.updateSettings(MediatorAdTypeSettings(rewarded = mediatorLoader.mediatorSetting))
        // distinctUntilChanged refreshes cross-promo only when the mediator status actually
        // changes.
        mediatorHolder.stateFlow
            .map { it.status }
            .distinctUntilChanged()
            .onEach { updateCrossPromo() }
            .launchIn(eventScope)
    }

    val priceTracker = MutableStateFlow<ImpressionData?>(null)

    /**
     * Finishes the last step: the post-bid result (ad, auction or error, all optional) is
     * recorded, then the cycle ends.
     */
    fun onPostBidFinished(ad: RewardedImpl? = null, auction: AuctionInfo? = null, error: String? = null) {
        postBidJob?.cancel(null)
        attemptTracker.onStepResult(
            AdStep.POSTBID,
            ad?.impressionData,
            error,
            auction = auction,
            network = ad?.impressionData?.network,
            adUnitId = ad?.impressionData?.adUnitId
        )
        finishLoadCycle()
    }

    override fun getImpressionData(): ImpressionData? {
        // Prefers the loaded ad over the cross-promo ad and takes the first one that is ready;
        // returns null when neither is ready.
        val ad = listOf(getLoadedAd(), rewardedAd).firstOrNull { it != null && it.isReady() }
        return ad?.impressionData
    }

    override fun getLoadStates(): Flow<Boolean> = states

    override fun getShowEvents(): SharedFlow<RewardedImpl> = showFlow

    /**
     * Order matters: jobs are cancelled and cycleActive cleared before old ads are released, and
     * loadingFlag is reset before cycleActive is set again, so the new cycle's mediator result is
     * processed.
     */
    suspend fun restartLoadCycle(reuseCachedAd: Boolean) {
        scope.coroutineContext.cancelChildren()
        cancelJobs()
        cacheJob?.cancel()
        cacheJob = null
        val stateFlow = this.stateFlow
        ControllerScopes.eventScope.launch { stateFlow.emit(cycleActive) }
        mediatorJob = null
        preBidJob = null
        postBidJob = null
        releaseCycleAds(reuseCachedAd)
        loadingFlag.set(false)
        cycleActive = true
        loadPreBid()
    }

    /**
     * Keeps the loaded ad only when reuse is requested and the ad is ready; otherwise adHolder is
     * cleared on the main thread.
     */
    suspend fun releaseCycleAds(reuseCachedAd: Boolean) {
        var ad = getLoadedAd()
        if (ad == null || !reuseCachedAd || !ad.isReady()) {
            ad = null
        }
        if (ad == null) {
            withContext(Dispatchers.Main) { applyAd(null) }
        }
        (configProvider.adapter as? RewardedMediatorAdapter)?.let { it.adCache.retain(ad) }

        val postBidAd = (postBidProvider.getResult(true) as? BidSuccess)?.ad as RewardedImpl?
        if (postBidAd != null && postBidAd !== ad) {
            withContext(Dispatchers.Main) { postBidAd.destroy() }
        }

        val preBidAd = (preBidProvider.getResult(true) as? BidSuccess)?.ad as RewardedImpl?
        if (preBidAd != null && preBidAd !== ad) {
            withContext(Dispatchers.Main) { preBidAd.destroy() }
        }
    }

    fun updateCrossPromo() {
        // A cross-promo ad is built only when no ready one is held and the mediator is not DISABLED.
        if (rewardedAd?.isReady() != true && mediatorHolder.stateFlow.value.status != AdsState.DISABLED) {
            val impressionId = trackerHolder.impressionId
            val crossPromo = adCacheHolder.crossPromo as CrossPromoProvider
            // nextRewarded supplies the campaign; when it returns null, setRewardedAd(null)
            // destroys the current cross-promo ad.
            val campaign = (crossPromo.campaignSource as CampaignSource).campaigns.nextRewarded()
            var crossPromoAd: CrossPromoRewarded?
            if (campaign == null) {
                crossPromoAd = null
            } else {
                val requestTimestamp = System.currentTimeMillis()
                val loadTimestamp = System.currentTimeMillis()
                val provider = AdProvider.CROSSPROMO
                val id = campaign.campaign.id
                // Cross-promo impressions carry a price of 0.0, and both timestamps are the moment
                // of creation.
                val impressionData = CrossPromoImpressionData(
                    AdType.REWARDED,
                    impressionId,
                    0.0,
                    requestTimestamp = requestTimestamp,
                    loadTimestamp = loadTimestamp,
                    provider = provider,
                    creativeId = id
                )
                val displayer = crossPromo.displayer as CrossPromoDisplayer
                crossPromoAd = CrossPromoRewarded(impressionData, ShowCounter(0), displayer, campaign)
            }
            if (crossPromoAd != null) {
                if (RewardedLog.isEnabled) {
                    RewardedLog.logger.log(Level.INFO, "CrossPromo rewarded created.")
                }
            } else {
                crossPromoAd = null
            }
            setRewardedAd(crossPromoAd)
        }
    }

    /**
     * Runs once per cycle: cancelJobs below clears cycleActive, so later calls, such as from
     * interruptCycle after post-bid, return at once.
     */
    fun finishLoadCycle() {
        if (!cycleActive) {
            return
        }
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.INFO, "Load cycle finished: " + trackerHolder.impressionId + ". EndOfCycle: true")
        }
        val attemptData = attemptTracker.getAttemptData()
        if (attemptData == null) {
            if (RewardedLog.isEnabled) {
                RewardedLog.logger.log(Level.WARNING, "Can't log controller attempt: no data found")
            }
        } else {
            statsReporter.attemptLogger.log(attemptData)
        }
        cancelJobs()
        val stateFlow = this.stateFlow
        val eventScope = ControllerScopes.eventScope
        eventScope.launch { stateFlow.emit(cycleActive) }
        val ad = getLoadedAd()
        if (ad != null) {
            // A loaded ad that is no longer ready triggers a new cycle that does not reuse it.
            scope.launch {
                if (!ad.isReady()) restartLoadCycle(false)
            }
            val reporter = statsReporter
            val impressionData = ad.impressionData
            val event = AnalyticsEventBuilder("ad_rewarded_cached", false, false, 8)
            reporter.eventDecorator.decorate(event, impressionData)
            val startTime = reporter.cycleStartTime
            // Duration from the reporter's cycle start to now, measured in 1-second steps.
            event.putParam(durationOf(startTime, System.currentTimeMillis(), TimeStep.STEP_1S), "time_1s")
            event.build().send(reporter.analytics)
            val cacheChannel = this.cacheChannel
            eventScope.launch { cacheChannel.emit(ad) }
            // On success no retry is scheduled; the cycle stays idle until a show, a reconnection
            // or a restart.
            cacheManager.onCached()
            return
        }
        // With no ad, subscribers receive null, a failure event is sent and a delayed retry is
        // scheduled.
        val cacheChannel = this.cacheChannel
        eventScope.launch { cacheChannel.emit(null) }
        val reporter = statsReporter
        val event = AnalyticsEventBuilder("ad_rewarded_failed", false, false, 8)
        reporter.eventDecorator.decorate(event)
        trackerHolder.impressionId.fillEvent(event)
        event.build().send(reporter.analytics)
        scheduleCache()
    }

    fun getLoadedAd(): RewardedImpl? {
        return adHolder.stateFlowValue as RewardedImpl?
    }

    /**
     * Ends the cycle early with the best partial result. If no cycle is running, it returns true
     * only when an ad is already loaded.
     */
    fun interruptCycle(): Boolean {
        if (!cycleActive) {
            if (getLoadedAd() != null) {
                return true
            }
        } else {
            val postBid = postBidJob
            // A running post-bid auction's current result takes priority over any other step.
            val postBidAd: RewardedImpl? = if (postBid != null && postBid.isActive) {
                (postBidProvider.getResult(false) as? BidSuccess)?.ad as RewardedImpl?
            } else {
                null
            }
            if (postBidAd != null) {
                applyAd(postBidAd)
                if (RewardedLog.isEnabled) {
                    RewardedLog.logger.log(Level.INFO, "Cycle interrupted with POSTBID: $postBidAd")
                }
            } else {
                val preBid = preBidJob
                val preBidAd: RewardedImpl? = if (preBid != null && preBid.isActive) {
                    (preBidProvider.getResult(false) as? BidSuccess)?.ad as RewardedImpl?
                } else {
                    null
                }
                val mediator = mediatorJob
                val mediatorResult = if (mediator != null && mediator.isActive) {
                    configProvider.currentResult()
                } else {
                    null
                }
                // A live mediator result is resolved against the pre-bid ad, or against the loaded
                // ad if there is none, with post-bid skipped; loadingFlag makes this a no-op if
                // the mediator result was already processed.
                if (mediatorResult != null) {
                    onMediatorFinished(mediatorResult, preBidAd ?: getLoadedAd(), true, true)
                } else if (preBidAd != null) {
                    applyAd(preBidAd)
                    if (RewardedLog.isEnabled) {
                        RewardedLog.logger.log(Level.INFO, "Cycle interrupted with PREBID: $preBidAd")
                    }
                }
            }
            // Returns false and lets the cycle continue when no step produced an ad.
            if (getLoadedAd() != null) {
                if (RewardedLog.isEnabled) {
                    RewardedLog.logger.log(Level.INFO, "Load cycle interrupted: " + trackerHolder.impressionId)
                }
                val mediator = mediatorJob
                // Stops the adapter's load timer for a mediator load that is still in flight
                // before the cycle is finished.
                if (mediator != null && mediator.isActive) {
                    (configProvider.adapter as? RewardedMediatorAdapter)?.loadTimer?.cancel()
                }
                finishLoadCycle()
                return true
            }
        }
        return false
    }

    /**
     * afterPreBid is passed on as onMediatorFinished's logAttempt flag.
     */
    fun loadMediator(preBidAd: RewardedImpl?, afterPreBid: Boolean) {
        if (!cycleActive) {
            return
        }
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.INFO, "Load Mediator block (PreBid result $preBidAd)")
        }
        val stateFlow = this.stateFlow
        ControllerScopes.eventScope.launch { stateFlow.emit(cycleActive) }
        val mediatorConfig = mediatorLoader.mediatorConfig
        val enabled = mediatorConfig.rewardedConfig.isEnabled()
        if (configProvider.isReady() && enabled) {
            attemptTracker.onStepStarted(AdStep.MEDIATOR)
            // LAZY start assigns mediatorJob before the body can run, so cancelJobs and
            // interruptCycle always see the job.
            val job = scope.launch(start = CoroutineStart.LAZY) {
                onMediatorFinished(configProvider.load(mediatorConfig), preBidAd, false, afterPreBid)
            }
            mediatorJob = job
            job.start()
            return
        }
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.INFO, "Mediator disabled or not ready")
        }
        // When the mediator is not used, a failure is processed synchronously without logging,
        // because no MEDIATOR step was started.
        onMediatorFinished(
            MediatorLoadFailed(MediatorErrorReason("Mediator not initialized."), null, null),
            preBidAd,
            false,
            false
        )
    }

    fun loadPreBid() {
        if (!cycleActive) {
            return
        }
        // The provider's minimum price becomes the pre-bid price floor.
        val minPrice = preBidProvider.minPriceProvider.getMinPrice()
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.FINE, "Load PreBid block with minPrice: $minPrice")
        }
        val stateFlow = this.stateFlow
        ControllerScopes.eventScope.launch { stateFlow.emit(cycleActive) }
        attemptTracker.onStepStarted(AdStep.PREBID)
        if (!preBidProvider.isEnabled()) {
            if (RewardedLog.isEnabled) {
                RewardedLog.logger.log(Level.INFO, "PreBid disabled")
            }
            // A disabled provider still moves the cycle on to the mediator, through a synthetic
            // failure.
            onPreBidFinished(BidFailure("Provider disabled."))
            return
        }
        val job = scope.launch(start = CoroutineStart.LAZY) {
            onPreBidFinished(preBidProvider.load(PriceFloor(minPrice)))
        }
        preBidJob = job
        job.start()
    }

    /**
     * With skipPostBid true, nothing happens here; interruptCycle finishes the cycle itself
     * instead.
     */
    fun loadPostBid(ad: RewardedImpl?, skipPostBid: Boolean) {
        if (!skipPostBid) {
            val impressionData = ad?.impressionData
            // The floor is the current winner's price, or null when no ad has won yet.
            val priceFloor = if (impressionData != null) PriceFloor(impressionData.price) else null
            if (cycleActive) {
                if (RewardedLog.isEnabled) {
                    RewardedLog.logger.log(Level.FINE, "Load PostBid block with priceFloor: $priceFloor")
                }
                val stateFlow = this.stateFlow
                ControllerScopes.eventScope.launch { stateFlow.emit(cycleActive) }
                attemptTracker.onStepStarted(AdStep.POSTBID)
                if (!postBidProvider.isEnabled()) {
                    if (RewardedLog.isEnabled) {
                        RewardedLog.logger.log(Level.INFO, "PostBid disabled")
                    }
                    onPostBidFinished(error = "Provider disabled.")
                    return
                }
                val job = scope.launch(start = CoroutineStart.LAZY) {
                    val result = postBidProvider.load(priceFloor)
                    val winner = (result as? BidSuccess)?.ad as RewardedImpl?
                    if (winner != null) applyAd(winner)
                    onPostBidFinished(winner, (result as? BidSuccess)?.auction, (result as? BidFailure)?.error)
                }
                postBidJob = job
                job.start()
            }
        }
    }

    /**
     * Applies a pre-bid winner, records the step, and always continues to the mediator with
     * afterPreBid true.
     */
    fun onPreBidFinished(result: BidResult) {
        preBidJob?.cancel(null)
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.INFO, "PreBid finished with $result")
        }
        val success: BidSuccess? = when (result) {
            is BidSuccess -> {
                applyAd(result.ad as RewardedImpl)
                if (RewardedLog.isEnabled) {
                    RewardedLog.logger.log(
                        Level.INFO,
                        "PreBid winner price: " + (result.ad as RewardedImpl).impressionData.price
                    )
                }
                result
            }
            is BidFailure -> {
                if (RewardedLog.isEnabled) {
                    RewardedLog.logger.log(Level.INFO, "PreBid auction failed with error: " + result.error)
                }
                null
            }
        }
        val winner = success?.ad as RewardedImpl?
        attemptTracker.onStepResult(
            AdStep.PREBID,
            winner?.impressionData,
            (result as? BidFailure)?.error,
            auction = success?.auction,
            network = winner?.impressionData?.network,
            adUnitId = winner?.impressionData?.adUnitId
        )
        loadMediator(if (success != null) success.ad as RewardedImpl else null, true)
    }

    fun onMediatorFinished(result: MediatorResult, preBidAd: RewardedImpl?, skipPostBid: Boolean, logAttempt: Boolean) {
        // compareAndSet lets only the first caller in a cycle proceed; later results are dropped.
        if (loadingFlag.compareAndSet(false, true)) {
            (result as? MediatorSuccess)?.ad?.bindImpressionId(trackerHolder.impressionId)
            if (RewardedLog.isEnabled) {
                RewardedLog.logger.log(Level.CONFIG, "Process mediator result: $result & prebid: $preBidAd")
            }
            if (logAttempt) {
                val stats = result.stats
                val impressionData = (result as? MediatorSuccess)?.ad?.impressionData
                // An error message is recorded only when there is no impression data and the
                // result is a mediator failure.
                val error = if (impressionData == null) {
                    (result as? MediatorFailure)?.reason?.let { toErrorMessage(it) }
                } else {
                    null
                }
                attemptTracker.onStepResult(
                    AdStep.MEDIATOR,
                    impressionData,
                    error,
                    stats?.waterfall,
                    network = impressionData?.network,
                    adUnitId = impressionData?.adUnitId,
                    adapterName = stats?.adapterName,
                    adapterVersion = stats?.adapterVersion,
                    sdkVersion = stats?.sdkVersion,
                    placementId = stats?.placementId
                )
            }
            val resolved = resultResolver.resolve(preBidAd, result)
            // A resolved ad becomes the loaded ad and sets the post-bid floor; on failure post-bid
            // runs without a floor.
            resolved.onSuccess { ad ->
                applyAd(ad)
                loadPostBid(ad, skipPostBid)
            }
            resolved.onFailure {
                loadPostBid(null, skipPostBid)
            }
        }
    }

    fun scheduleCache() {
        // The delay comes from cacheManager and is logged before the restart is scheduled.
        val delayMillis = cacheManager.getCacheDelay()
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.FINE, "Schedule cache in: $delayMillis")
        }
        // LAZY start assigns cacheJob before the body runs, so the body's reset to null cannot be
        // overwritten by a finished job.
        val job = ControllerScopes.eventScope.launch(start = CoroutineStart.LAZY) {
            delay(delayMillis)
            cacheJob = null
            restartLoadCycle(true)
        }
        cacheJob = job
        job.start()
    }

    /**
     * Keeps adHolder and priceTracker in step; passing null clears both.
     */
    fun applyAd(ad: RewardedImpl?) {
        adHolder.setRewardedAd(ad)
        priceTracker.value = ad?.impressionData
    }

    /**
     * The previous cross-promo ad is destroyed before it is replaced, even when the new value is
     * null.
     */
    fun setRewardedAd(ad: CrossPromoRewarded?) {
        rewardedAd?.destroy()
        rewardedAd = ad
        if (ad == null) return

        // State changes of the new ad refresh cross-promo, and errors from that flow are
        // swallowed.
        ad.stateFlow
            .onEach { updateCrossPromo() }
            .catch { }
            .launchIn(ControllerScopes.stateScope)
    }

    /**
     * Cancels the three step jobs but keeps their references; clearing cycleActive makes any
     * pending callback return early.
     */
    fun cancelJobs() {
        preBidJob?.cancel(null)
        mediatorJob?.cancel(null)
        postBidJob?.cancel(null)
        cycleActive = false
    }

    suspend fun onPlacementRequested(placement: String) {
        // Refreshes cross-promo on the IO dispatcher; the caller suspends until the refresh is
        // done.
        withContext(Dispatchers.IO) {
            updateCrossPromo()
        }
    }

    fun show(activity: Activity, placement: String): Boolean {
        // The refresh first makes sure a ready cross-promo ad exists when one can be built.
        updateCrossPromo()
        val ad = rewardedAd
        if (ad != null && ad.show(activity, placement)) {
            val showChannel = this.showChannel
            // A successful show is emitted asynchronously; the init collector then restarts the
            // load cycle.
            ControllerScopes.eventScope.launch { showChannel.emit(ad) }
            return true
        }
        if (RewardedLog.isEnabled) {
            RewardedLog.logger.log(Level.INFO, "Show attempt failed: crosspromo show failed")
        }
        return false
    }
}
