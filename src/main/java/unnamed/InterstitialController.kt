package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.applovin.mediation.MaxAdListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The interstitial format: its toggle, its config, the MAX load cycle that serves the configured
 * placements, and the gates of a show. A closed or failed ad is replaced by a new load while
 * loading is on. A load runs as InterstitialLoadController's cycle (FloorLoadCycle): pre-bid, the
 * mediator's ad-unit profiles in order with their floors, post-bid; the best-priced ad is kept.
 */
class InterstitialController(core: CoreComponent) {

    @JvmField
    var job: Job? = null

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val toggle = AdToggle(false, true)

    @JvmField
    var config = AdsConfig.Interstitial(false, emptySet(), false, false, AdsConfig.FirstShow(0, emptySet(), false))

    private val connectivity = ConnectivityMonitor.holder.getOrCompute(core.context) as ConnectivityMonitor

    /** Holds the interstitial back for the config's first-start delay. */
    private var initGate = InitGate(0, scope)

    private var adUnitId: String? = null
    private var interDelaySeconds = 0L
    private val context = core.context
    private val loading = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val loadCycles = LoadCycles { config.placements }

    @JvmField
    val analytics = ControllerAnalytics(emptyMap(), core.eventTracker)

    @JvmField
    val activityTracker = core.activityTracker

    @JvmField
    val settings = PreferencesHolder(core.context)

    @JvmField
    val shownEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** The cross-promo interstitial, while one is built or showing (see CrossPromo). */
    val crossPromoInterstitial: ShowingAd? get() = crossPromo.takeIf { it.isReady() || it.isShowing() }

    @JvmField
    val crossPromo = CrossPromo()

    private var bidding = AdsConfig.MaxBidding(emptyList(), null, null, 0.0, emptyMap())

    private val settingsProvider = SettingsProvider2()

    /** The profiles' loaders, kept from cycle to cycle (a loader keeps where its custom floors are); new with each config. */
    private val loaders = HashMap<String, FloorWaterfallLoader>()

    private var failedCycles = 0

    /** The running load cycle. */
    @Volatile
    private var cycleJob: Job? = null

    private val events = AnalyticsEvents(core.eventTracker)

    /** The SDK request that the running load cycle waits on; null between requests. */
    @Volatile
    @JvmField
    var pendingRequest: MaxAdListener? = null

    private val requestListener = object : AdRequestListener {
        override fun fillEvent(event: AnalyticsEventBuilder) {
            analytics.commonParams.forEach { (key, value) -> event.put(value, key) }
        }

        override fun onRequestStarted(callbacks: MaxAdListener) {
            pendingRequest = callbacks
        }
    }

    /** When the last interstitial was shown, in ms; stored as `interstitial_last_impression`. */
    @Volatile
    var lastShownAt = 0L

    init {
        shownEvents.onEach {
            lastShownAt = System.currentTimeMillis()
            settings.prefs.longPref(0L, "interstitial_last_impression").set(lastShownAt)
        }.launchIn(scope)
    }

    fun configure(ads: AdsConfig) {
        config = ads.interstitial
        adUnitId = ads.maxAdUnits[AdType.INTERSTITIAL]
        bidding = ads.maxBidding.getValue(AdType.INTERSTITIAL)
        settingsProvider.update(ads)
        loaders.clear()
        interDelaySeconds = ads.interDelaySeconds
        initGate = InitGate(ads.interstitialInitDelaySeconds, scope)
        (toggle.serverEnabled as AtomicBoolean).set(config.enabled)
        toggle.setIsEnabledByUser((toggle.localEnabled as AtomicBoolean).get())
    }

    fun restoreLastShow() {
        lastShownAt = settings.prefs.longPref(0L, "interstitial_last_impression").get()
    }

    fun secondsSinceLastShow(): Long =
        if (lastShownAt == 0L) -1L else (System.currentTimeMillis() - lastShownAt) / 1000L

    fun interDelay(): Long = interDelaySeconds

    /**
     * The show gates, in the order of InterstitialController2.canShow: server flag, local flag,
     * network (unless the config shows without one), the first-start delay, the delay since the last
     * show, the placement, then the first-show rules. The last four report their reason through
     * [action].
     */
    fun canShow(placement: String, log: Logger2, action: ShowAction): Boolean {
        if (!(toggle.serverEnabled as AtomicBoolean).get()) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: disabled on server.")
            return false
        }
        if (!(toggle.localEnabled as AtomicBoolean).get()) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: disabled locally.")
            return false
        }
        if (!config.showWithoutConnection && !connectivity.isOnline()) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: network is not available")
            return false
        }
        if (((initGate.state as StateHolder).value as InitStatus).phase == InitPhase.delayed) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: limited by init delay.")
            action.onRefused(ShowFailReason.INIT_DELAY, null)
            return false
        }
        val delayMillis = interDelaySeconds * 1000L
        if (System.currentTimeMillis() - lastShownAt < delayMillis) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: limited by interstitial.")
            action.onRefused(ShowFailReason.INTER_TIME, delayMillis)
            return false
        }
        if (!config.placements.contains(placement)) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: placement $placement disabled.")
            action.onRefused(ShowFailReason.PLACEMENT_DISABLED, null)
            return false
        }
        val firstShowResult = if (!settings.prefs.booleanPref("interstitial_was_shown", false).get()) firstShowCheck(placement) else null
        if (firstShowResult != null) {
            if (log.enabled) log.logger.log(Level.INFO, "Show attempt failed: blocked by first show (${firstShowResult.value})")
            action.onRefused(firstShowResult, null)
            return false
        }
        return true
    }

    /**
     * Until an interstitial was shown: below the config's level attempt, no show; at it, only the
     * first placements when any are listed; in strict mode only the first placements at any attempt.
     * An unset level attempt reads as -1.
     */
    private fun firstShowCheck(placement: String): ShowFailReason? {
        val firstShow = config.firstShow
        if (firstShow.levelAttempt <= 0 || firstShow.strict && firstShow.firstPlacements.isEmpty()) {
            return null
        }
        val clientLevelAttempt = settings.prefs.intPref(-1, "game_data_level_attempt").get()
        val isFirstPlacement = placement in firstShow.firstPlacements
        return when {
            clientLevelAttempt < firstShow.levelAttempt -> ShowFailReason.LEVEL_ATTEMPT
            firstShow.strict -> if (isFirstPlacement) null else ShowFailReason.FIRST_PLACEMENT_MISMATCH
            clientLevelAttempt == firstShow.levelAttempt && firstShow.firstPlacements.isNotEmpty() && !isFirstPlacement ->
                ShowFailReason.FIRST_PLACEMENT_MISMATCH
            else -> null
        }
    }

    /** A missing cycle, or one whose load failed, blocks the show. */
    fun isShowBlocked(cycle: LoadCycle?, placement: String, log: Logger2): Boolean {
        val blocked = cycle == null || cycle.ad.status == MaxFullscreenAd.Status.FAILED
        if (blocked && log.isEnabled) {
            log.logger.log(Level.FINE, "Show blocked($placement): no loaded cycle")
        }
        return blocked
    }

    /** The cross-promo stands in; without one, the fallback only passes the issue on. */
    fun showCrossPromo(
        @Suppress("UNUSED_PARAMETER") placement: String,
        @Suppress("UNUSED_PARAMETER") cycle: LoadCycle?,
        activity: android.app.Activity,
        issue: String
    ): String = if (crossPromo.show(activity)) "success" else issue

    fun setLoadCycle(cycle: LoadCycle?) {
        loadCycles.current = cycle
        if (cycle == null && loading.get()) {
            load()
        }
    }

    fun startLoading() {
        if (loading.compareAndSet(false, true)) {
            load()
        }
    }

    fun stopLoading() {
        loading.set(false)
        cycleJob?.cancel()
        cycleJob = null
    }

    private fun load() {
        val unit = adUnitId ?: return
        AppLovinSetup.whenStarted { mainHandler.post { loadNow(unit) } }
    }

    private fun loadNow(unit: String) {
        run {
            val current = loadCycles.current
            if (!loading.get() || cycleJob?.isActive == true || current != null && !current.ad.status.let { it == MaxFullscreenAd.Status.FAILED || it == MaxFullscreenAd.Status.CLOSED }) {
                return@run
            }
            cycleJob = scope.launch(Dispatchers.Main) {
                val winner = FloorLoadCycle(bidding, context, requestListener, InterstitialLog.instance, {}, ::loader).run()
                pendingRequest = null
                failedCycles = if (winner == null) failedCycles + 1 else 0
                if (winner != null) {
                    loadCycles.current = LoadCycle(newAd(winner))
                } else if (loading.get()) {
                    // Nothing filled: the next cycle starts after the retry pause.
                    kotlinx.coroutines.delay(bidding.retryDelayMillis(failedCycles))
                    cycleJob = null
                    load()
                }
            }
        }
    }

    private fun newAd(loaded: LoadedMaxAd) =
        MaxFullscreenAd(AdType.INTERSTITIAL, loaded.info.adUnitId, context, analytics.tracker, InterstitialLog.instance, loaded) { closed ->
            if (loadCycles.current?.ad === closed) {
                loadCycles.current = null
            }
            if (loading.get()) {
                load()
            }
        }

    private fun loader(name: String, profile: AdProfile): FloorWaterfallLoader = loaders.getOrPut(name) {
        AppLovinInterstitialAdapter(
            name, profile, AppLovinSetup, bidding.extraParams, Clock2(),
            // No APS bidder in this build (the APS SDK is not served), so no Amazon bid goes with a request.
            { null }, profile.prebidFloorConfig, events, settingsProvider, ServiceLocator.getSessionManager()
        )
    }


}
