/*
 * Runs one banner load cycle through up to three stages (pre-bid, mediator and post-bid) and holds
 * the ad that wins them. load() marks the cycle as loading and starts either the pre-bid job or
 * the mediator directly. Each stage's result handler closes its stage in the hub and starts the
 * next one: handlePreBidResult leads to loadMediator, handleMediatorResult launches the post-bid
 * job, and handlePostBidResult calls finishLoadCycle. isLoadingFlag is the shared gate: every
 * stage launch checks it, and finishLoadCycle clears it atomically so the teardown runs once.
 * currentAd changes only through setCurrentAd, which destroys or keeps the previous ad and
 * subscribes to the new ad's events.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class AdCycleController(
    config: AdCycleConfig,
    clock: Clock2,
    adType: Int,
    val preBidProvider: BidContext,
    val mediatorProvider: ComponentHolder,
    val postBidProvider: BidContext,
    val logger: BannerEventLogger,
    val eventChannel: EventChannel,
    val bannerAdController: BannerAdController,
    val context: AttemptContext,
    val preferences: AdsStabilityPreferences,
    val auctionConfig: AuctionParams,
    val dispatcher: AdDispatcher,
    val parser: JsonParser,
    val activityTracker: ActivityTracker
) : AdCycleCallback {
    /**
     * When this is true at the next load(), the attempt context is reset and the flag is cleared
     * first.
     */
    var cycleStarted = false
    /**
     * Collection of the current ad's events; setCurrentAd cancels it and replaces it on every ad
     * change.
     */
    var showJob: ProcessKillerHandle? = null

    /**
     * Volatile so that load, isReadyToShow and stop see assignments made from stage coroutines on
     * other threads.
     */
    @Volatile var currentAd: BaseAdController? = null
    /**
     * Stage job handles: isReadyToShow checks whether they are active, and finishLoadCycle cancels
     * all three when a loading cycle ends.
     */
    @Volatile var preBidJob: JobHandle? = null
    @Volatile var mediatorJob: JobHandle? = null
    @Volatile var postBidJob: JobHandle? = null

    /**
     * Stored as a Byte and shown in every log prefix.
     */
    val adType: Byte = adType.toByte()
    val adSourceTypePre = AdSourceType.PREBID
    val adSourceTypePost = AdSourceType.POSTBID
    var tag: String? = ""
    var config: AdCycleConfig = config

    /**
     * Cleared at the start of each load, filled with the post-bid ad's attempt data, and passed to
     * onCycleSucceeded.
     */
    val runtimeRouter = AdAttemptReporter(2.toByte())
    /**
     * True from load() until finishLoadCycle; stage launchers return early or skip their work once
     * it is false.
     */
    val isLoadingFlag: AtomicBoolean = AtomicBoolean(false)
    /**
     * Scope for the three stage jobs, which run on the background dispatcher under one parent job.
     */
    val coroutineContext = ScopeFactory.create(
        ContextUtils.combine(JobFactory.create(), AppDispatchers.background)
            .plus(KeyedElement(ScopeKey, 8.toByte()))
    )
    /**
     * Cleared at each load start; while it is false, isReadyToShow keeps waiting for an active
     * mediator when waitMediator is set.
     */
    val readyFlag: AtomicBoolean = AtomicBoolean(false)
    /**
     * Cycle state emitters send here, and stateFlow() exposes it through adStateFlow.
     */
    val adStateChannel: EventChannel = EventChannels.create()
    val adStateFlow: FlowBuffer = FlowBuffer(adStateChannel)
    /**
     * Records stage starts and finishes; its buildReport() output is logged when the cycle
     * finishes.
     */
    val hub: ObfuscatedHub = ObfuscatedHub(AdFormat.BANNER, clock, LogSource)
    val actionRunner = LoggedAction(ControllerAction(this, 24.toByte()), LogSource)

    /**
     * Returns a result only while the current ad is showing, and null otherwise.
     */
    override fun shownAdResult(): AdResult2? {
        val ad: BaseAdController? = currentAd
        return if (ad != null && ad.isShowing()) ad.result() else null
    }

    override fun stateFlow(): FlowBuffer = adStateFlow

    override fun updateConfig(config: AdCycleConfig) {
        this.config = config
    }

    /**
     * If a cycle is loading, forces both bid providers to finish, destroys any ad either returns
     * as a BidSuccess, and ends the cycle without recreating the view; the current ad is hidden in
     * every case.
     */
    override fun stop() {
        if (isLoadingFlag.get()) {
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.INFO, "${logPrefix()} Load cycle interrupted")
            }
            ((preBidProvider.finish(true) as? BidSuccess)?.ad as BaseAdController?)?.destroy()
            ((postBidProvider.finish(true) as? BidSuccess)?.ad as BaseAdController?)?.destroy()
            finishLoadCycle(endOfCycle = true, recreate = false)
        }
        hide()
    }

    /**
     * Returns false while the pre-bid job is active. For example, with pre-bid done, loading on,
     * mediator active, readyFlag false and waitMediator true, it returns false; with no loading
     * and a current ad that is not showing, it returns true.
     */
    override fun isReadyToShow(): Boolean {
        val preBid = preBidJob
        if (preBid == null || !preBid.isActive()) {
            if (isLoadingFlag.get()) {
                val med = mediatorJob
                if (med != null && med.isActive() && !readyFlag.get() && config.waitMediator) {
                    if (LogSource.enabled) {
                        LogSource.delegate.log(
                            Level.FINE,
                            "${logPrefix()} isReadyToShow: false: loading and should wait mediator"
                        )
                    }
                    return false
                }
            }
            // With waitPostBid set, any cycle that is still loading blocks showing, whatever the
            // stage.
            if (isLoadingFlag.get() && config.waitPostBid) {
                if (LogSource.enabled) {
                    LogSource.delegate.log(
                        Level.FINE,
                        "${logPrefix()} isReadyToShow: false: loading and should wait postBid"
                    )
                }
                return false
            }

            // Without a current ad, readiness can come from a pending post-bid ad, or from an
            // active mediator in the MediatorLoaded state when the controller is not waiting for
            // the mediator.
            if (currentAd == null) {
                val pending = postBidProvider.pendingResult
                if (pending == null || pending.ad == null) {
                    val med = mediatorJob
                    val winner = if (med != null && med.isActive() && !config.waitMediator) {
                        mediatorProvider.state() as? MediatorLoaded
                    } else null

                    if (winner == null) {
                        if (LogSource.enabled) {
                            LogSource.delegate.log(
                                Level.FINE,
                                "${logPrefix()} isReadyToShow: false: no active ad and no mediator or postBid ad"
                            )
                        }
                        return false
                    }
                }
            }

            // This is reached with a current ad or a candidate ad; the answer is true unless the
            // current ad is showing, so a null currentAd gives true.
            val currentAdd: BaseAdController? = currentAd
            val isShowing = currentAdd != null && currentAdd.isShowing()
            if (LogSource.enabled) {
                val shown = currentAd
                LogSource.delegate.log(
                    Level.FINE,
                    "${logPrefix()} isReadyToShow: ${!(shown != null && shown.isShowing())}"
                )
            }
            return !isShowing
        }
        return false
    }

    /**
     * Returns false only when the controller is already loading, showing or holding an ad;
     * otherwise it starts a cycle and returns true.
     */
    override fun load(): Boolean {
        when {
            isLoadingFlag.get() -> {
                if (LogSource.enabled) {
                    LogSource.delegate.log(Level.INFO, "${logPrefix()} Load attempt failed: already loading.")
                }
                return false
            }
            currentAd?.isShowing() == true -> {
                if (LogSource.enabled) {
                    LogSource.delegate.log(Level.INFO, "${logPrefix()} Load attempt failed: already showing")
                }
                return false
            }
            currentAd != null -> {
                if (LogSource.enabled) {
                    LogSource.delegate.log(Level.INFO, "${logPrefix()} Load attempt failed: already loaded")
                }
                return false
            }
        }

        // Resets readiness, marks the cycle as loading and clears the previous attempt data before
        // any stage runs.
        readyFlag.set(false)
        isLoadingFlag.set(true)
        runtimeRouter.update(null)

        if (cycleStarted) {
            cycleStarted = false
            context.reset()
        }

        // The load count is incremented before the logger and the hub receive the context for this
        // attempt.
        context.info.loadCount++
        if (LogSource.enabled) {
            LogSource.delegate.log(Level.INFO, "${logPrefix()} Load cycle started")
        }

        logger.onCycleStarted(context)
        hub.startAttempt(context)

        // Pre-bid runs only when it is enabled with a positive ratio; otherwise the mediator
        // starts at once with no pre-bid ad.
        if (config.preBid.isEnabled() && config.preBid.ratio() > 0.0) {
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.INFO, "${logPrefix()} try to load preBid")
            }
            if (!isLoadingFlag.get()) {
                return true
            }
            val floor = preBidProvider.priceFloor.value()
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.INFO, "${logPrefix()} Load PreBid block with priceFloor: $floor")
            }
            CoroutineBuilders.launchJob(BackgroundScope, block = CycleStateEmitter(adStateChannel, null, this, 3.toByte()))
            hub.startStage(adSourceTypePre)
            // Started lazily so that preBidJob holds the handle before the body runs;
            // isReadyToShow and finishLoadCycle then see it from the start.
            val job = CoroutineBuilders.launchJob(
                coroutineContext,
                start = StartMode.LAZY,
                block = PreBidLoadTask(this, floor, null)
            )
            preBidJob = job
            job.start()
            return true
        }

        loadMediator(null, false)
        return true
    }

    override suspend fun applyOnMain(): Any? =
        CoroutineBuilders.switchContext(ControllerTask(this, null, 2.toByte()), UiDispatcherHolder.dispatcher)

    override fun updateTag(tag: String?) {
        this.tag = tag
    }

    override fun isReady(): Boolean = readyFlag.get()

    override fun isLoading(): Boolean = isLoadingFlag.get()

    override fun activeAd(): BaseAdController? = currentAd

    /**
     * Uses keepIfPersistent false, so a previous ad is destroyed even when it is persistent.
     */
    override fun hide() {
        if (currentAd != null) {
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.INFO, "${logPrefix()} Hide")
            }
            setCurrentAd(null, false)
        }
    }

    override fun onMediatorFinished(price: FloorPrice?) {
    }

    /**
     * getAndSet lets only the first caller cancel the stage jobs and run the teardown; any later
     * call returns at the next check.
     */
    fun finishLoadCycle(endOfCycle: Boolean, recreate: Boolean) {
        val wasLoading = isLoadingFlag.getAndSet(false)

        if (wasLoading) {
            preBidJob?.cancel(null)
            mediatorJob?.cancel(null)
            postBidJob?.cancel(null)
        }

        if (!wasLoading) return

        if (LogSource.enabled) {
            LogSource.delegate.log(Level.INFO, "${logPrefix()} Load cycle finished. EndOfCycle: $endOfCycle")
        }
        CoroutineBuilders.launchJob(BackgroundScope, block = CycleStateEmitter(adStateChannel, null, this, 0.toByte()))

        val report = hub.buildReport()
        if (report != null) {
            logger.attemptLogger.log(report)
        } else {
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.WARNING, "Can't log controller attempt: no data found")
            }
        }

        // On success, this reports the winner and, unless recreate is set, creates the view when
        // the slot is empty. It then resets viewability and schedules a refresh. With no winner,
        // it logs the failure and reports no fill.
        val winner = currentAd
        if (winner != null) {
            CoroutineBuilders.launchJob(coroutineContext, block = AdWinnerTask(this, winner, null))
            logger.onCycleSucceeded(winner.result(), runtimeRouter)
            eventChannel.send(ScreenshotLogger(AdFormat.BANNER, AdUnit.of(winner)))

            if (!recreate) {
                val slot = bannerAdController.adViewSlot
                if (slot.value == null) {
                    slot.createView.invoke()
                }
            }
            bannerAdController.viewabilityTracker.reset()
            bannerAdController.refreshScheduler.schedule()
            return
        }
        logger.onCycleFailed(context)
        bannerAdController.onNoFill()
    }

    fun logPrefix(): String {
        val name = context.info.name
        return "[AdCycle][$adType][$name]"
    }

    /**
     * Does nothing once the cycle has finished; ms is the pre-bid winner, or null when pre-bid was
     * skipped or failed.
     */
    fun loadMediator(ms: BaseAdController?, afterPreBid: Boolean) {
        if (!isLoadingFlag.get()) {
            return
        }

        if (LogSource.enabled) {
            LogSource.delegate.log(Level.INFO, "${logPrefix()} Load Mediator block (PreBid result $ms)")
        }
        CoroutineBuilders.launchJob(BackgroundScope, block = CycleStateEmitter(adStateChannel, null, this, 1.toByte()))
        val job = CoroutineBuilders.launchJob(
            coroutineContext,
            start = StartMode.LAZY,
            block = MediatorLoadTask(this, ms, afterPreBid, null)
        )
        mediatorJob = job
        job.start()
    }

    /**
     * Sets mediatorPrice to the ad's price, or 0.0 when there is no ad, and notifies every
     * registered controller between the start and end markers. It then runs the winner task on the
     * main dispatcher and, unless skipPostBid is set, starts the post-bid stage.
     */
    suspend fun handleMediatorResult(ad: BaseAdController?, skipPostBid: Boolean) {
        val yy = ad?.result()?.let { FloorPrice(it.price()) }
        bannerAdController.mediatorPrice = yy?.value ?: 0.0

        if (LogSource.enabled) {
            LogSource.delegate.log(
                Level.CONFIG,
                "[AdCycle] Mediator finished. Price: ${bannerAdController.mediatorPrice}"
            )
        }
        bannerAdController.startMarker.mark()

        for ((_, callback) in bannerAdController.registry.controllers) {
            callback.onMediatorFinished(yy)
        }

        bannerAdController.endMarker.mark()
        if (ad != null) {
            CoroutineBuilders.switchContext(AdWinnerTask(this, ad, false, null), UiDispatcherHolder.dispatcher)
            bannerAdController.onStageWinner(AdSourceType.MEDIATOR, ad.result())
        }

        // When the ad can be shown, the view is created here if the slot is empty, before post-bid
        // starts.
        if (!skipPostBid) {
            if (isReadyToShow()) {
                val slot = bannerAdController.adViewSlot
                if (slot.value == null) {
                    slot.createView.invoke()
                }
            }

            // The post-bid floor is the mediator price. For example, a mediator ad priced 1.5
            // gives FloorPrice(1.5), and no ad gives a null floor.
            val postBidFloor = ad?.result()?.let { FloorPrice(it.price()) }
            if (isLoadingFlag.get()) {
                if (LogSource.enabled) {
                    LogSource.delegate.log(
                        Level.INFO,
                        "${logPrefix()} Load PostBid block with priceFloor: $postBidFloor"
                    )
                }
                CoroutineBuilders.launchJob(
                    BackgroundScope,
                    block = CycleStateEmitter(adStateChannel, null, this, 2.toByte())
                )
                hub.startStage(adSourceTypePost)

                // When the provider is not ready, a ControllerTask job takes the post-bid slot
                // instead, so postBidJob still tracks the stage and finishLoadCycle can cancel it.
                if (!postBidProvider.isReady()) {
                    if (LogSource.enabled) {
                        LogSource.delegate.log(Level.INFO, "${logPrefix()} PostBid disabled or not ready")
                    }
                    val job = CoroutineBuilders.launchJob(
                        coroutineContext,
                        start = StartMode.LAZY,
                        block = ControllerTask(this, null, 0.toByte())
                    )
                    postBidJob = job
                    job.start()
                } else {
                    val job = CoroutineBuilders.launchJob(
                        coroutineContext,
                        start = StartMode.LAZY,
                        block = PostBidLoadTask(this, postBidFloor, null, 4.toByte())
                    )
                    postBidJob = job
                    job.start()
                }
            }
        }
    }

    /**
     * Closes the post-bid stage in the hub first. With no ad, the cycle ends at once. Otherwise it
     * records the attempt data, runs the winner task on main, reports the stage winner and ends
     * the cycle with recreate false.
     */
    suspend fun handlePostBidResult(
        ad: BaseAdController? = null,
        auctionResult: AdReuseResult? = null,
        error: String? = null,
        endOfCycle: Boolean = true
    ) {
        hub.finishStage(
            adSourceTypePost,
            ad?.result(),
            error,
            auctionResult = auctionResult,
            networkInfo = ad?.result()?.networkInfo(),
            adUnitId = ad?.result()?.adUnitId()
        )

        if (ad == null) {
            finishLoadCycle(endOfCycle, false)
            return
        }

        runtimeRouter.update(ad.awaitAttemptData(auctionConfig))
        CoroutineBuilders.switchContext(AdWinnerTask(this, ad, true, null), UiDispatcherHolder.dispatcher)

        bannerAdController.onStageWinner(adSourceTypePost, ad.result())
        finishLoadCycle(endOfCycle, false)
    }

    /**
     * A BidSuccess forwards its ad to the mediator and a BidTimeoutError forwards null; any other
     * result returns without closing the stage or starting the mediator.
     */
    suspend fun handlePreBidResult(lf: BidResult) {
        if (LogSource.enabled) {
            LogSource.delegate.log(Level.INFO, "${logPrefix()} PreBid finished with $lf")
        }

        val success: BidSuccess?
        if (lf is BidSuccess) {
            CoroutineBuilders.switchContext(
                AdWinnerTask(this, lf.ad as BaseAdController?, false, null),
                UiDispatcherHolder.dispatcher
            )
            if (LogSource.enabled) {
                LogSource.delegate.log(
                    Level.INFO,
                    "${logPrefix()} PreBid winner price: ${(lf.ad as BaseAdController).result().price()}"
                )
            }
            success = lf
        } else if (lf is BidTimeoutError) {
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.INFO, "${logPrefix()} PreBid auction failed with error: ${lf.reason}")
            }
            success = null
        } else {
            io.bidmachine.g.a()
            return
        }

        // The pre-bid stage is closed in the hub before the mediator starts; an error reason is
        // passed only for a timeout.
        hub.finishStage(
            adSourceTypePre,
            (success?.ad as BaseAdController?)?.result(),
            (lf as? BidTimeoutError)?.reason,
            auctionResult = success?.auctionResult,
            networkInfo = (success?.ad as BaseAdController?)?.result()?.networkInfo(),
            adUnitId = (success?.ad as BaseAdController?)?.result()?.adUnitId()
        )
        loadMediator(success?.ad as BaseAdController?, true)
    }

    /**
     * Setting the same ad does nothing, and a non-null ad is refused while the current ad is
     * showing; null is always accepted here.
     */
    fun setCurrentAd(ad: BaseAdController?, keepIfPersistent: Boolean) {
        if (currentAd == ad) return

        if (ad != null && currentAd?.isShowing() == true) {
            if (LogSource.enabled) {
                LogSource.delegate.log(Level.SEVERE, "${logPrefix()} Already showing, set banner is skipped")
            }
            return
        }

        showJob?.cancel(null)
        showJob = null

        // A persistent ad is kept when requested; any other previous ad is destroyed
        if (!(keepIfPersistent && currentAd?.isPersistent() == true)) {
            currentAd?.destroy()
        }

        currentAd = ad

        // Subscribes to the new ad's events in BackgroundScope and keeps the handle, so the next
        // ad change can cancel it.
        ad?.let {
            showJob = FlowJobs.collectIn(
                ActionFlow(it.events, AdEventHandler(this, it, null, 10.toByte()), 3.toByte()),
                BackgroundScope
            )
        }
    }
}
