/*
 * Runs one banner ad slot: it puts a container into the activity's content layout, shows, hides,
 * pauses and resumes it, and drives two load pipelines, adCycle and precachePostBid, whose loaded
 * ads are swapped into view. Connectivity, settings, mediator, app-state and show-delay flows all
 * call startLoadCycle, which loads only when canLoad and the pipeline checks pass. A successful
 * swap in runSwapCycle starts the swap timer, whose callback is onSwapRequest, and schedules
 * delayed reloads of both pipelines, which closes the refresh loop. The atomic flags isShown,
 * isViewShown and isActive hold the shared visibility state. Loads only go ahead after
 * createBanner, then showBanner, then resumeBanner have run in that order.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes every collaborator and the starting config from the builder; initialConfig and config both
 * begin as builder.config.
 */
class BannerAdController(builder: BannerBuilder) : AdSource {

    /**
     * Null until createBanner and again after destroyBanner; createBanner uses a non-null value to
     * refuse a second creation, and destroyBanner uses null to do nothing.
     */
    var container:          BannerContainer?        = null
    /**
     * Collector started by attachActivity; it is cancelled when a new activity is attached or the
     * banner is destroyed.
     */
    var activityJob:        Job?                    = null
    /**
     * Created fresh by each showBanner, paused and resumed with the banner, and dropped by
     * hideBannerView.
     */
    var showTimer:          BannerRefreshTimer?     = null
    var pendingJob:         Job?                    = null
    val appState: TypedHolder                       = builder.appState
    val activityTracker: ActivityTracker            = builder.activityTracker
    val adScope: AdScope                            = builder.adScope
    val connectivity: AdScope2                      = builder.connectivity
    val primaryRegistry: SomeRegistry               = builder.primaryRegistry
    val mediator: ComponentHolder                   = builder.mediator
    val secondaryRegistry: SomeRegistry             = builder.secondaryRegistry
    val tertiaryRegistry: SomeRegistry              = builder.tertiaryRegistry
    val eventLogger: BannerEventLogger              = builder.eventLogger
    val retryRate: BannerRefreshRate                = builder.retryRate
    val bannerSettings: ServiceHolder2              = builder.bannerSettings
    val adaptiveConfig: BidContext                  = builder.adaptiveConfig
    val jsonParser: JsonParser                      = builder.jsonParser
    val screenAnalytics: BannerScreenAnalytics      = builder.screenAnalytics
    val cycleTracker: DelayedLoader                 = builder.cycleTracker
    val clock: Clock2                               = builder.clock
    val showDelayController: AdShowDelayController  = builder.showDelayController
    val lock                                        = LoadLock()
    var initialConfig: AdSourceConfig               = builder.config
    var config: AdSourceConfig                      = builder.config
    /**
     * The spare buffer of 16 lets the non-suspending tryEmit in scheduleCacheRetry succeed while
     * slow subscribers still have fewer than 16 events pending.
     */
    val events                                      = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val eventsFlow: SharedFlow<Any>                 = events.asSharedFlow()
    /**
     * Both pipelines share this controller and the events flow; runSwapCycle swaps one of them
     * into view and passes the other to it as the loadTarget.
     */
    val adCycle: BannerFlowHolder                   = BannerFlowHolder(
        "[AdCycle]",
        builder.adCycleMediator,
        this,
        events
    )
    val precachePostBid: BannerFlowHolder           = BannerFlowHolder(
        "[PrecachePostBid]",
        builder.precacheMediator,
        this,
        events
    )

    /**
     * isShown records that showing was requested and is cleared only by requestHide; isViewShown
     * means the view is on screen; isActive means it is resumed. getAndSet on each flag makes the
     * matching transition run once.
     */
    val isShown                     : AtomicBoolean        = AtomicBoolean(false)
    val isViewShown                 : AtomicBoolean        = AtomicBoolean(false)
    val isActive                    : AtomicBoolean        = AtomicBoolean(false)
    /**
     * Set only by attachActivity; hideBanner reuses the view only while this activity is alive and
     * not finishing.
     */
    var activityRef                 : WeakReference<Activity> = WeakReference(null)
    /**
     * current starts at the first configured rate, and later rates from adScope are applied on the
     * background scope. Because config is declared above, it is already set when this runs.
     */
    val refreshRate: BannerRefreshRate = BannerRefreshRate().apply {
        val refreshRates = config.refreshRates
        rates = refreshRates
        current = refreshRates.first()
        adScope.refreshRateUpdates().filterNotNull().onEach {
            update(it)
        }.launchIn(AppScopes.background)
    }
    val adInfoFlow                          = adCycle.adInfo
    /**
     * Has no buffer, so emit suspends until subscribers take the value; every emit is launched on
     * the background scope for that reason. null means the banner was destroyed.
     */
    val bannerStateEvents                   = MutableSharedFlow<AdResult2?>()
    val bannerState: SharedFlow<AdResult2?> = bannerStateEvents.asSharedFlow()
    /**
     * When the swap timer fires, its callback runs onSwapRequest, which starts the next refresh.
     */
    val swapTimer: GamesAuthCallback        = GamesAuthCallback().apply {
        callback = this@BannerAdController::onSwapRequest
    }
    /**
     * These loaders run startLoadCycle or startPrecachePostBid after a delay; a non-null timer
     * marks a pending run, and the start methods check for it.
     */
    val delayedAdCycle: DelayedLoader       = DelayedLoader(appState, ::startLoadCycle, "[Delayed][AdCycle]")
    val delayedPrecachePostBid: DelayedLoader = DelayedLoader(appState, ::startPrecachePostBid, "[Delayed][PrecachePostBid]")
    /**
     * Both are reset to 0.0 when their pipeline starts a new load; adCyclePrice is set from a
     * loaded ad in onBannerLoaded.
     */
    var adCyclePrice: Double                = 0.0
    var precachePrice: Double               = 0.0

    /**
     * Connectivity and the enabled setting are read only once, through take(1): if their first
     * value is false, they never trigger a load. Every trigger still passes through canLoad.
     */
    init {
        connectivity.connectionState().take(1).filter { it }.onEach {
            startLoadCycle()
        }.launchIn(AppScopes.background)
        bannerSettings.enabledState.take(1).filter { it }.onEach {
            startLoadCycle()
        }.launchIn(AppScopes.background)
        mediator.events.onEach {
            startLoadCycle()
        }.launchIn(AppScopes.main)
        appState.connected(true).onEach {
            startLoadCycle()
        }.launchIn(AppScopes.background)
        // The delay parameters are pushed before the state is collected, so the first phase seen
        // already reflects config.showDelay.
        showDelayController.update(ShowDelayParams(config.showDelay))

        // distinctUntilChanged runs on the whole state before map, so a change in another field
        // with the same phase still calls startLoadCycle again.
        showDelayController.state.distinctUntilChanged().map {
            it.phase
        }.onEach {
            startLoadCycle()
        }.launchIn(AppScopes.background)
    }

    /**
     * Holds the most recent ad reported by onBannerLoaded.
     */
    val loadedAd = MutableStateFlow<AdResult2?>(null)

    /**
     * Returns the first ready ad: adCycle loaders are checked first, in their map's iteration
     * order, then precachePostBid loaders. It returns null only if no loader has an ad ready.
     */
    override fun findReadyAd(): AdResult2? {
        for (loader in adCycle.loaders.values) {
            val ad = loader.readyAd()
            if (ad != null) {
                return ad
            }
        }
        for (loader in precachePostBid.loaders.values) {
            val ad = loader.readyAd()
            if (ad != null) {
                return ad
            }
        }
        return null
    }

    override fun getAdInfo(): Flow<AdResult2?> {
        return adInfoFlow
    }

    override fun getBannerState(): SharedFlow<AdResult2?> {
        return bannerState
    }

    /**
     * Checks in order: server switch, local switch, view shown, active, foreground, connection,
     * then show-delay phase. The first failing check logs its reason and returns false. The last
     * check fails only when the phase is exactly INIT_DELAY.
     */
    fun canLoad(): Boolean {
        val settings: ServiceHolder2 = bannerSettings
        val log: LogSource = BannerLog.source
        if (!settings.serverEnabled.get()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: disabled on server"
                )
            }
            return false
        }
        if (!settings.localEnabled.get()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: disabled locally"
                )
            }
            return false
        }
        if (!isViewShown.get()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: not showing"
                )
            }
            return false
        }
        if (!isActive.get()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: not active"
                )
            }
            return false
        }
        if (!appState.isInForeground()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: app in background"
                )
            }
            return false
        }
        if (!connectivity.isConnected()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: no connection"
                )
            }
            return false
        }
        if (showDelayController.state.value.phase != AdEventType.INIT_DELAY) {
            return true
        }
        if (log.enabled) {
            log.logger.log(
                Level.INFO,
                "Load attempt failed: banner init delay active"
            )
        }
        return false
    }

    /**
     * Does nothing if a container already exists. It builds the container at the adaptive width
     * and the given height, then binds it and shows it.
     */
    fun createBanner(placement: String, activity: Activity, height: Int, layoutOptions: BannerLayoutOptions) {
        if (container != null) {
            return
        }
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            val mediatorAdaptive = adaptiveConfig.isAdaptive(AdSourceType.MEDIATOR)
            val postBidAdaptive = adaptiveConfig.isAdaptive(AdSourceType.POSTBID)
            val preBidAdaptive = adaptiveConfig.isAdaptive(AdSourceType.PREBID)
            log.logger.log(Level.INFO, "Create banner view (mediatorAdaptive=$mediatorAdaptive, postBidAdaptive=$postBidAdaptive, preBidAdaptive=$preBidAdaptive)")
        }
        val event = AnalyticsEvent("ad_banner_create", false, false)
        fillEventParams(eventLogger.params, event)
        event.builder().send(eventLogger.sender)
        val contentView: View = activity.findViewById(android.R.id.content)
        // Assumes the content view is a FrameLayout; any other type makes this cast throw.
        val layout = contentView as FrameLayout
        val result = BannerContainer(
            layout,
            getAdaptiveWidth(),
            height,
            layoutOptions,
            screenAnalytics,
            config.margins,
            clock,
            adScope
        )
        container = result

        // Binds only if the mediator is already initialized; before that, startLoadCycle refuses
        // to load anyway.
        if (mediator.initState.isInitialized()) {
            mediator.bind(activity, result)
        }
        primaryRegistry.apply {
            this.container = result
            attach()
        }
        secondaryRegistry.apply {
            this.container = result
            attach()
        }
        tertiaryRegistry.apply {
            this.container = result
            attach()
        }
        // Showing right away sets isViewShown and resumes the banner, which canLoad requires.
        showBanner(placement)
    }

    /**
     * Tears down in a fixed order: hiding first pauses the banner and its timers, then tracking,
     * delayed loads, the swap timer and the pipelines stop. Subscribers are sent null, registries
     * are detached, and the view is destroyed last.
     */
    fun destroyBanner() {
        if (container == null) {
            return
        }
        hideBannerView()
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Destroy banner view")
        }
        activityJob?.cancel()
        activityJob = null
        activityRef.clear()

        val event = AnalyticsEvent("ad_banner_destroy", false, false)
        fillEventParams(eventLogger.params, event)
        event.builder().send(eventLogger.sender)
        delayedAdCycle.cancel()
        delayedPrecachePostBid.cancel()
        val timerHolder = swapTimer
        if (log.enabled) {
            log.logger.log(Level.FINE, "[Swap] Timer stop request")
        }
        val timer = timerHolder.timer
        if (timer != null) {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "[Swap] Timer stop")
            }
            timer.stop()
        }
        // Clearing the holder lets the next runSwapCycle create a new timer instead of warning
        // that one already exists.
        timerHolder.timer = null
        adCycle.stop()
        precachePostBid.stop()
        AppScopes.background.launch {
            bannerStateEvents.emit(null)
        }
        primaryRegistry.detach()
        mediator.unregister()
        secondaryRegistry.detach()
        tertiaryRegistry.detach()
        // The container is captured before the field is nulled below, so the posted destroy still
        // reaches the old view.
        container?.let { view ->
            ThreadUtils.runOnUiThread(Runnable { view.destroy() })
        }
        container = null
    }

    /**
     * Falls back to the application context when no activity is current, so the width can still be
     * computed.
     */
    fun getAdaptiveWidth(): Int {
        val wrapper: ContextWrapper? = activityTracker.currentActivity()
        val context: ContextWrapper = wrapper ?: (appState.application as Application)
        return adaptiveConfig.adaptiveWidth(context, null)
    }

    /**
     * getAndSet lets only one caller take isShown from true to false; the rest log and return.
     * hideBanner always runs on the main thread, either inline or through a posted runnable.
     */
    fun requestHide() {
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Hide attempt")
        }
        if (!isShown.getAndSet(false)) {
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "Hide attempt failed: already hidden"
                )
            }
            return
        }
        if (isMainThread()) {
            hideBanner()
            return
        }
        Handler(Looper.getMainLooper()).post { hideBanner() }
    }

    // Keeps the banner view for reuse when allowed, otherwise destroys it.
    private fun hideBanner() {
        val log: LogSource = BannerLog.source
        // Reuse needs all four conditions: reuse enabled in config, banner enabled, container
        // present, and the attached activity alive. Any failure falls through to destroyBanner.
        if (!config.reuseEnabled) {
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "Reuse denied: disabled in config"
                )
            }
        } else if (!bannerSettings.isBannerEnabled()) {
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "Reuse denied: banner disabled"
                )
            }
        } else if (container == null) {
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "Reuse denied: banner destroyed"
                )
            }
        } else {
            val activity: Activity? = activityRef.get()
            if (activity != null && !activity.isFinishing) {
                if (log.enabled) {
                    log.logger.log(
                        Level.CONFIG,
                        "Reuse allowed: all conditions are met"
                    )
                }
                hideBannerView()
                return
            }
            // This branch is also taken when the weak reference has been cleared or was never set,
            // not only when the activity is finishing.
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "Reuse denied: activity is finishing"
                )
            }
        }
        destroyBanner()
    }

    /**
     * Keeps the container but leaves it hidden and paused; the isViewShown guard makes repeat
     * calls no-ops. Dropping showTimer means the next showBanner starts a new one.
     */
    fun hideBannerView() {
        if (!isViewShown.getAndSet(false)) {
            return
        }
        pauseBanner()
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Hide banner view")
        }
        showTimer = null
        container?.let { bannerContainer ->
            ThreadUtils.runOnUiThread(Runnable { bannerContainer.hide() })
        }
    }

    /**
     * Worked case: a retry delay of 5000 ms and a postBid delay of 2000 ms schedule adCycle at
     * 5000 and precache postBid at 7000. The postBid loader is cancelled first so only the newest
     * schedule stands.
     */
    fun scheduleCacheRetry() {
        val delay: Long = retryRate.retryDelayMillis()
        events.tryEmit(CacheRetryEvent(AdContext2.BANNER))
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Schedule cache retry in $delay")
        }
        delayedAdCycle.schedule(delay)
        if (config.precachePostBid.isEnabled()) {
            val loader = delayedPrecachePostBid
            loader.cancel()
            val postBidDelay: Long = config.precachePostBid.delayMillis() + delay
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Schedule precache postBid retry in $postBidDelay"
                )
            }
            loader.schedule(postBidDelay)
        }
    }

    /**
     * Each load raises the refresh-rate barrier count by one and notifies refreshRate, then
     * publishes the ad through loadedAd.
     */
    fun onBannerLoaded(adType: AdSourceType, ad: AdResult2) {
        adCyclePrice = ad.price()
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "[AdCycle] Banner loaded: $adType; price: $adCyclePrice")
        }
        val rate = refreshRate
        rate.barrierCount++
        rate.onBarrierChanged()
        if (log.enabled) {
            log.logger.log(
                Level.CONFIG,
                "[RefreshRate] barrier count increased: ${rate.barrierCount}"
            )
        }
        loadedAd.value = ad
    }

    /**
     * Setting isRunning to false also stops a timer that runSwapCycle creates later from starting,
     * until resumeBanner sets it back.
     */
    fun pauseBanner() {
        if (!isActive.getAndSet(false)) {
            return
        }
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Pause banner")
        }
        container?.setState(PlaybackState.PAUSED)
        val timerHolder = swapTimer
        if (log.enabled) {
            log.logger.log(Level.FINE, "[Swap] Timer pause request")
        }
        timerHolder.isRunning = false
        val timer = timerHolder.timer
        if (timer != null) {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "[Swap] Timer pause")
            }
            timer.stop()
        }
        showTimer?.pause()
    }

    /**
     * Runs only while the view is shown and the banner is not already active. After restarting the
     * timers, it tries both swap directions; each runs in its own background coroutine, so their
     * order is not fixed.
     */
    fun resumeBanner() {
        if (!isViewShown.get() || isActive.getAndSet(true)) {
            return
        }
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Resume banner")
        }
        container?.setState(PlaybackState.RESUMED)
        val timerHolder = swapTimer
        if (log.enabled) {
            log.logger.log(Level.FINE, "[Swap] Timer resume request")
        }
        timerHolder.isRunning = true
        val timer = timerHolder.timer
        if (timer != null) {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "[Swap] Timer resume")
            }
            timer.start()
        }
        showTimer?.resume()
        launchPrecacheCoroutine()
        onSwapRequest()
    }

    /**
     * Asks currentTarget, on the main thread, to swap its ad into view; a false first value means
     * nothing was swapped and nothing else happens. On success, the swapped ad's network can
     * shorten or lengthen how long it is shown.
     */
    suspend fun runSwapCycle(
        tag: String,
        currentTarget: BannerFlowHolder,
        loadTarget: BannerFlowHolder
    ) {
        val awaitResult: BannerSwapResult = withContext(Dispatchers.Main.immediate) {
            currentTarget.swap()
        }
        if (!awaitResult.first) {
            val log = BannerLog.source
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "$tag Swap skipped")
            }
            return
        }
        val log = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "$tag Swap success")
        }
        val second = awaitResult.second
        if (second != null) {
            AppScopes.background.launch {
                bannerStateEvents.emit(awaitResult.second)
            }
        }
        val network: AdNetwork? = second?.getNetwork()
        val rateConfig: RefreshRateConfig = refreshRate.current
        var timeShowMillis = rateConfig.timeshowMillis
        if (network != null) {
            // Worked case: timeshowMillis 30000 with a refreshPriceConfig entry of 15000 for the
            // swapped ad's network key gives a 15000 ms swap timer; with no entry, 30000 is used.
            val networkTimeShowMillis: Long? = rateConfig.refreshPriceConfig[network.key()]
            if (networkTimeShowMillis != null) {
                timeShowMillis = networkTimeShowMillis
            }
        }
        if (log.enabled) {
            log.logger.log(Level.FINE, "[RefreshRate] TimeShowMillis: $timeShowMillis")
        }
        val timerHolder = swapTimer
        // An existing timer is kept, and the newly computed duration is ignored.
        if (timerHolder.timer != null) {
            if (log.enabled) {
                log.logger.log(Level.WARNING, "[Swap] Timer already exists")
            }
        } else {
            val timer = PausableTimer(
                "[Swap]",
                timeShowMillis,
                log,
                Runnable { timerHolder.callback.invoke() }
            )
            timerHolder.timer = timer
            // While the banner is paused the timer is only stored; resumeBanner starts it later.
            if (timerHolder.isRunning) {
                if (log.enabled) {
                    log.logger.log(Level.CONFIG, "[Swap] Timer start")
                }
                timer.start()
            }
        }
        // The other pipeline is told about the swap on the main thread before any reloads are
        // scheduled.
        withContext(Dispatchers.Main.immediate) {
            loadTarget.onSwapped()
        }
        val precacheTimeoutMillis = refreshRate.current.precacheTimeoutMillis
        val precacheLog: LogSource = BannerLog.source
        if (precacheLog.enabled) {
            precacheLog.logger.log(
                Level.FINE,
                "[RefreshRate] PrecacheTimeoutMillis: $precacheTimeoutMillis"
            )
        }
        if (precacheLog.enabled) {
            precacheLog.logger.log(
                Level.INFO,
                "Schedule pre cache load in $precacheTimeoutMillis"
            )
        }
        // Unlike scheduleCacheRetry, the postBid delay here is not added to the adCycle delay;
        // both are measured from now.
        delayedAdCycle.schedule(precacheTimeoutMillis)
        if (config.precachePostBid.isEnabled()) {
            val postBidDelay = config.precachePostBid.delayMillis()
            if (precacheLog.enabled) {
                precacheLog.logger.log(
                    Level.INFO,
                    "Schedule precache postBid load in $postBidDelay"
                )
            }
            delayedPrecachePostBid.schedule(postBidDelay)
        }
    }

    /**
     * getAndSet lets only the first call go through until hideBannerView clears the flag. It
     * passes the placement to both pipelines, shows the container on the UI thread, and then
     * resumes the banner.
     */
    fun showBanner(placement: String) {
        if (isViewShown.getAndSet(true)) {
            return
        }
        isShown.set(true)
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "Show banner view")
        }
        showTimer = BannerRefreshTimer(config.showTimerDelay) {
            eventLogger.logShowTime(placement)
        }
        adCycle.show(placement)
        precachePostBid.show(placement)
        container?.let { bannerContainer ->
            ThreadUtils.runOnUiThread(Runnable { bannerContainer.show() })
        }
        resumeBanner()
    }

    /**
     * Swaps a ready precache postBid ad into view and then notifies adCycle that a swap happened.
     */
    fun launchPrecacheCoroutine() {
        AppScopes.background.launch {
            runSwapCycle("[PrecachePostBid]", precachePostBid, adCycle)
        }
    }

    /**
     * Checks run in order: canLoad, mediator initialized, no delayed adCycle pending, adCycle not
     * already loading, then the thread limit. Only the thread-limit failure schedules a retry;
     * every other failure just returns.
     */
    fun startLoadCycle() {
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "[AdCycle] Load attempt")
        }
        if (!canLoad()) {
            return
        }
        if (!mediator.initState.isInitialized()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: mediator not initialized"
                )
            }
            return
        }
        if (delayedAdCycle.timer != null) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: delayed load in progress"
                )
            }
            return
        }
        val cycle = adCycle
        if (cycle.state().isLoading) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: another adCycle is loading"
                )
            }
            return
        }
        val threadLimit: Number? = config.maxThreadCount
        if (threadLimit != null) {
            val intValue: Int = threadLimit.toInt()
            val activeCount = Thread.activeCount()
            // Worked case: maxThreadCount 64 with 70 active threads refuses the load and schedules
            // a retry through scheduleCacheRetry.
            if (activeCount >= intValue) {
                if (log.enabled) {
                    log.logger.log(
                        Level.INFO,
                        "Load attempt failed: limited by thread count [$activeCount]"
                    )
                }
                scheduleCacheRetry()
                return
            }
        }
        cycleTracker.onLoadStarted()
        // The price resets only when load reports that a load actually started.
        if (cycle.load()) {
            adCyclePrice = 0.0
        }
    }

    /**
     * Remembers only emissions of this exact activity instance, held weakly. Errors are swallowed,
     * so a failing flow ends the job without a crash.
     */
    fun attachActivity(activity: Activity) {
        activityJob?.cancel()
        activityJob = activityTracker.activities.asSharedFlow()
            .filter { it === activity }
            .distinctUntilChanged()
            .onEach { activityRef = WeakReference(it) }
            .catch { }
            .launchIn(AppScopes.main)
    }

    /**
     * Called by the swap timer and by resumeBanner: it swaps an adCycle ad into view and notifies
     * precachePostBid.
     */
    fun onSwapRequest() {
        AppScopes.background.launch {
            runSwapCycle("[AdCycle]", adCycle, precachePostBid)
        }
    }

    /**
     * Gated like startLoadCycle, but first requires precache postBid to be enabled, and refuses
     * when a delayed precache load is pending or the adCycle state is finished.
     */
    fun startPrecachePostBid() {
        val log: LogSource = BannerLog.source
        if (log.enabled) {
            log.logger.log(Level.INFO, "[PrecachePostBid] Load attempt")
        }
        if (!config.precachePostBid.isEnabled()) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: precache postBid disabled"
                )
            }
            return
        }
        if (!canLoad()) {
            return
        }
        if (delayedPrecachePostBid.timer != null) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: delayed load in progress"
                )
            }
            return
        }
        if (adCycle.state().isFinished) {
            if (log.enabled) {
                log.logger.log(
                    Level.INFO,
                    "Load attempt failed: adCycle mediator finished"
                )
            }
            return
        }
        if (precachePostBid.load()) {
            precachePrice = 0.0
        }
    }
}
