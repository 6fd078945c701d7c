package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.applovin.mediation.MaxAdListener

/**
 * The rewarded format as the plug-in drives it: toggle, config, gates, and the current MAX
 * rewarded ad, reloaded after each show while loading is on. A load runs the pre-bid, mediator and
 * post-bid steps of the tree's RewardedController.kt (FloorLoadCycle over AdLoaderAdapter); that
 * file stays out of the build, see leave-out.txt.
 */
class RewardedController(core: CoreComponent) {

    @JvmField
    val toggle = AdToggle(false, true)

    @JvmField
    var config = AdsConfig.Rewarded(false, emptySet(), false, false, false)

    @JvmField
    val connectivity = ConnectivityMonitor.holder.getOrCompute(core.context) as ConnectivityMonitor

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    var initGate = InitGate(0, scope)

    @JvmField
    val analytics = ControllerAnalytics(emptyMap(), core.eventTracker)

    @JvmField
    val activityTracker = core.activityTracker

    private val crossPromo = CrossPromo()

    /** The cross-promo rewarded ad, while one is built or showing (see CrossPromo). */
    val crossPromoAd: ShowingAd? get() = crossPromo.takeIf { it.isReady() || it.isShowing() }

    /** The steps of the running load cycle: the pre-bid, the mediator, the post-bid. */
    @JvmField
    var prebidJob: Job? = null

    @JvmField
    var mediatorJob: Job? = null

    @JvmField
    var postBidInProgress = false

    @JvmField
    val showCounter = ShowCounter()

    @JvmField
    val shownEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    private val context = core.context
    private val mainHandler = Handler(Looper.getMainLooper())
    private val loading = AtomicBoolean(false)
    private var adUnitId: String? = null

    @Volatile
    private var current: MaxFullscreenAd? = null

    @Volatile
    private var loadingAd: MaxFullscreenAd? = null

    private var bidding = AdsConfig.MaxBidding(emptyList(), null, null, 0.0, emptyMap())

    private val settingsProvider = SettingsProvider2()

    /** The profiles' loaders, kept from cycle to cycle (a loader keeps where its custom floors are); new with each config. */
    private val loaders = HashMap<String, FloorWaterfallLoader>()

    private var failedCycles = 0

    private val events = AnalyticsEvents(core.eventTracker)

    @Volatile
    private var cycleJob: Job? = null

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

    fun configure(ads: AdsConfig) {
        config = ads.rewarded
        adUnitId = ads.maxAdUnits[AdType.REWARDED]
        bidding = ads.maxBidding.getValue(AdType.REWARDED)
        settingsProvider.update(ads)
        loaders.clear()
        initGate = InitGate(ads.rewardedInitDelaySeconds, scope)
        (toggle.serverEnabled as AtomicBoolean).set(config.enabled)
        toggle.setIsEnabledByUser((toggle.localEnabled as AtomicBoolean).get())
    }

    /** The loaded ad, or the one on screen; null while none is. */
    fun currentAd(): MaxFullscreenAd? = current

    fun setCurrentAd(ad: MaxFullscreenAd?) {
        current = ad
    }

    /** The ad being loaded, until the SDK reports it loaded; null while none is. */
    fun loadingAd(): MaxFullscreenAd? = loadingAd

    fun setLoadingAd(ad: MaxFullscreenAd?) {
        loadingAd = ad
    }

    fun isLoadCycleReady(): Boolean = current?.isReady() == true

    /** The cross-promo rewarded ad stands in, if one is built. */
    fun showCrossPromo(activity: Activity, @Suppress("UNUSED_PARAMETER") placement: String): Boolean = crossPromo.show(activity)

    /** The show itself, on the main thread: the current ad if it is ready. */
    fun showCurrent(activity: Activity, placement: String): Boolean {
        val ad = current
        if (ad != null && ad.show(activity, placement)) {
            showCounter.increment()
            current = null
            shownEvents.tryEmit(ad)
            return true
        }
        setLoadingAd(null)
        if (!showCrossPromo(activity, placement)) {
            restartLoading()
        }
        return false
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

    fun restartLoading() {
        current = null
        loadingAd = null
        if (loading.get()) {
            load()
        }
    }

    private fun load() {
        val unit = adUnitId ?: return
        AppLovinSetup.whenStarted { mainHandler.post { loadNow(unit) } }
    }

    private fun loadNow(@Suppress("UNUSED_PARAMETER") unit: String) {
        run {
            if (!loading.get() || loadingAd != null || current != null || cycleJob?.isActive == true) {
                return@run
            }
            cycleJob = scope.launch(Dispatchers.Main) {
                val winner = FloorLoadCycle(bidding, context, requestListener, RewardedLog.instance, ::onStage, ::loader).run()
                pendingRequest = null
                failedCycles = if (winner == null) failedCycles + 1 else 0
                if (winner != null) {
                    current = newAd(winner)
                } else if (loading.get()) {
                    // Nothing filled: the next cycle starts after the retry pause.
                    kotlinx.coroutines.delay(bidding.retryDelayMillis(failedCycles))
                    cycleJob = null
                    load()
                }
            }
        }
    }

    private fun onStage(stage: FloorLoadCycle.Stage) {
        prebidJob = if (stage == FloorLoadCycle.Stage.PRE_BID) cycleJob else null
        mediatorJob = if (stage == FloorLoadCycle.Stage.MEDIATOR) cycleJob else null
        postBidInProgress = stage == FloorLoadCycle.Stage.POST_BID
    }

    private fun newAd(loaded: LoadedMaxAd) =
        MaxFullscreenAd(AdType.REWARDED, loaded.info.adUnitId, context, analytics.tracker, RewardedLog.instance, loaded) {
            if (current === it) {
                current = null
            }
            restartLoading()
        }

    private fun loader(name: String, profile: AdProfile): FloorWaterfallLoader = loaders.getOrPut(name) {
        AdLoaderAdapter(
            name, profile, AppLovinSetup, bidding.extraParams, bidding,
            // No APS bidder in this build (the APS SDK is not served), so no Amazon bid goes with a request.
            { null }, Clock2(), { null }, events, settingsProvider, profile.prebidFloorConfig, ServiceLocator.getSessionManager()
        )
    }


}
