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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The interstitial format: its toggle, its config, the MAX load cycle that serves the configured
 * placements, and the gates of a show. A closed or failed ad is replaced by a new load while
 * loading is on.
 */
class InterstitialController(core: CoreComponent) {

    @JvmField
    var job: Job? = null

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val toggle = AdToggle(false, true)

    @JvmField
    var config = AdsConfig.Interstitial(false, emptySet(), false)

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

    /** No cross-promo interstitial in this build (see CrossPromo). */
    @JvmField
    val crossPromoInterstitial: ShowingAd? = null

    @JvmField
    val crossPromo = CrossPromo()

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
        interDelaySeconds = ads.interDelaySeconds
        (toggle.serverEnabled as AtomicBoolean).set(config.enabled)
        toggle.setIsEnabledByUser((toggle.localEnabled as AtomicBoolean).get())
    }

    fun restoreLastShow() {
        lastShownAt = settings.prefs.longPref(0L, "interstitial_last_impression").get()
    }

    fun secondsSinceLastShow(): Long =
        if (lastShownAt == 0L) -1L else (System.currentTimeMillis() - lastShownAt) / 1000L

    fun interDelay(): Long = interDelaySeconds

    /** Gates in order: server flag, local flag, placement in config, the delay since the last show. */
    fun canShow(placement: String, log: Logger2, action: ShowAction): Boolean {
        val reason = when {
            !(toggle.serverEnabled as AtomicBoolean).get() -> "disabled on server"
            !(toggle.localEnabled as AtomicBoolean).get() -> "disabled locally"
            placement !in config.placements -> "placement $placement disabled"
            lastShownAt > 0L && secondsSinceLastShow() < interDelaySeconds -> "inter delay"
            else -> null
        }
        if (reason != null) {
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "canShow($placement): $reason")
            }
            action.onRefused(reason)
            return false
        }
        return true
    }

    /** A missing cycle, or one whose load failed, blocks the show. */
    fun isShowBlocked(cycle: LoadCycle?, placement: String, log: Logger2): Boolean {
        val blocked = cycle == null || cycle.ad.status == MaxFullscreenAd.Status.FAILED
        if (blocked && log.isEnabled) {
            log.logger.log(Level.FINE, "Show blocked($placement): no loaded cycle")
        }
        return blocked
    }

    /** Without a cross-promo interstitial, the fallback only passes the issue on. */
    fun showCrossPromo(
        @Suppress("UNUSED_PARAMETER") placement: String,
        @Suppress("UNUSED_PARAMETER") cycle: LoadCycle?,
        @Suppress("UNUSED_PARAMETER") activity: android.app.Activity,
        issue: String
    ): String = issue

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
    }

    private fun load() {
        val unit = adUnitId ?: return
        AppLovinSetup.whenStarted { mainHandler.post { loadNow(unit) } }
    }

    private fun loadNow(unit: String) {
        run {
            val current = loadCycles.current
            if (!loading.get() || current != null && !current.ad.status.let { it == MaxFullscreenAd.Status.FAILED || it == MaxFullscreenAd.Status.CLOSED }) {
                return@run
            }
            val ad = MaxFullscreenAd(AdType.INTERSTITIAL, unit, context, analytics.tracker, InterstitialLog.instance) { closed ->
                if (loadCycles.current?.ad === closed) {
                    loadCycles.current = null
                }
                if (loading.get()) {
                    load()
                }
            }
            loadCycles.current = LoadCycle(ad)
        }
    }
}
