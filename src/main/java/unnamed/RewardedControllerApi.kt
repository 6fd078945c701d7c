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

/**
 * The rewarded format as the plug-in drives it: toggle, config, gates, and the current MAX
 * rewarded ad, reloaded after each show while loading is on. (The tree's RewardedController.kt is
 * the load-cycle generation of this class, with pre-bid, mediator and post-bid steps; it stays out
 * of the build, see leave-out.txt.)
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

    /** The bidding steps around the mediator; this build loads through the mediator alone. */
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

    fun configure(ads: AdsConfig) {
        config = ads.rewarded
        adUnitId = ads.maxAdUnits[AdType.REWARDED]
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

    private fun loadNow(unit: String) {
        run {
            if (!loading.get() || loadingAd != null || current != null) {
                return@run
            }
            val ad = MaxFullscreenAd(AdType.REWARDED, unit, context, analytics.tracker, RewardedLog.instance) {
                if (current === it) {
                    current = null
                }
                restartLoading()
            }
            ad.onLoaded = {
                if (loadingAd === it) {
                    current = it
                    loadingAd = null
                }
            }
            loadingAd = ad
        }
    }
}
