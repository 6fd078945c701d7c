package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.applovin.mediation.MaxAdListener

/**
 * The banner format: a MAX banner view added to the activity's content frame at the top or the
 * bottom, shifted by the offset, loaded through the mediator; `ad_banner_*` events on its way.
 * Its request runs the load cycle (FloorLoadCycle over AdLoaderAdapter's banner loads): a profile
 * for the placed view's ad unit loads into that view; a pre-bid or post-bid view that wins takes
 * its place.
 */
class BannerController(@JvmField val app: CoreComponent) {

    @JvmField
    val toggle = AdToggle(false, true)

    /** The same flags under the name the show gates use. */
    @JvmField
    val availability = toggle

    @JvmField
    var config = AdsConfig.Banner(false, emptySet(), false)

    @JvmField
    val activityTracker = app.activityTracker

    @JvmField
    val heightCalculator = BannerHeightCalculator()

    @JvmField
    val showRequested = AtomicBoolean(false)

    @JvmField
    var activityRef: WeakReference<Activity>? = null

    @JvmField
    var currentBanner: BannerHolder? = null

    private var adUnitId: String? = null
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val analytics = ControllerAnalytics(emptyMap(), app.eventTracker)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var bidding = AdsConfig.MaxBidding(emptyList(), null, null, 0.0, emptyMap())
    private val settingsProvider = SettingsProvider2()
    private val loaderEvents = AnalyticsEvents(app.eventTracker)
    private val loaders = HashMap<String, FloorWaterfallLoader>()
    private var failedCycles = 0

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

    /** Banner requests make their views in the banner's activity; the placed view serves its own ad unit. */
    private var loaderConfig = newLoaderConfig()

    private fun newLoaderConfig() = BannerLoaderConfig(
        BannerLoaderConfig.Config(config),
        { currentBanner?.requireActivity() ?: app.context },
        { unit -> currentBanner?.view?.takeIf { it.adUnitId == unit } }
    )

    fun configure(ads: AdsConfig) {
        config = ads.banner
        adUnitId = ads.maxAdUnits[AdType.BANNER]
        bidding = ads.maxBidding[AdType.BANNER] ?: bidding
        settingsProvider.update(ads)
        loaders.clear()
        loaderConfig = newLoaderConfig()
        (toggle.serverEnabled as AtomicBoolean).set(config.enabled)
        toggle.setIsEnabledByUser((toggle.localEnabled as AtomicBoolean).get())
    }

    fun bannerHeight(): Int = heightCalculator.heightPx(app.context)

    private fun send(name: String, placement: String?, issue: String? = null) {
        val event = EventBuilder(name, false, false, 8)
        EventParams.appendTo(analytics.commonParams, event)
        placement?.let { event.put(it, "placement") }
        issue?.let { event.put(it, "issue") }
        event.build().send(analytics.tracker)
    }

    /** Creates the view in the content frame and requests its ad; nothing without an ad unit. */
    fun createBanner(placement: String, activity: Activity, offset: Int, position: BannerPosition) {
        val unit = adUnitId
        send("ad_banner_needed", placement)
        if (unit == null) {
            send("ad_banner_failed", placement, "no_adunit")
            showRequested.set(false)
            return
        }
        val container = activity.findViewById<View>(android.R.id.content) as FrameLayout
        val height = bannerHeight()
        val view = MaxAdView(unit, activity)
        view.setPlacement(placement)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, position.gravity)
        if (position == BannerPosition.TOP) {
            params.topMargin = offset
        } else {
            params.bottomMargin = offset
        }
        view.layoutParams = params
        val listener = object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) = send("ad_banner_loaded", placement)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
                send("ad_banner_failed", placement, error.message)

            override fun onAdClicked(ad: MaxAd) = send("ad_banner_click", placement)

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onAdExpanded(ad: MaxAd) {}

            override fun onAdCollapsed(ad: MaxAd) {}
        }
        view.setListener(listener)
        currentBanner = BannerHolder(activity, container, view, height, offset, position)
        send("ad_banner_create", placement)
        // The request goes out once the mediator's SDK has started.
        AppLovinSetup.whenStarted {
            mainHandler.post {
                if (currentBanner?.view === view) {
                    send("ad_banner_request", placement)
                    loadCycle(view, listener, placement)
                }
            }
        }
    }

    private fun loader(name: String, profile: AdProfile): FloorWaterfallLoader = loaders.getOrPut(name) {
        AdLoaderAdapter(
            name, profile, AppLovinSetup, bidding.extraParams, loaderConfig, Clock2(),
            // No APS bidder in this build (the APS SDK is not served), so no Amazon bid goes with a request.
            { null }, { null }, loaderEvents, settingsProvider, profile.prebidFloorConfig, ServiceLocator.getSessionManager()
        )
    }

    /**
     * Runs the load cycle for the placed [view]. The winner's view takes the placed one's place
     * and the banner's events; a cycle that filled nothing is retried after the config's pause.
     */
    private fun loadCycle(view: MaxAdView, listener: MaxAdViewAdListener, placement: String) {
        cycleJob?.cancel()
        cycleJob = scope.launch(Dispatchers.Main) {
            val winner = FloorLoadCycle(bidding, app.context, requestListener, BannerLog.instance, {}, ::loader) {
                BannerLoadParams(it, placement)
            }.run()
            pendingRequest = null
            val banner = currentBanner
            if (banner == null || banner.view !== view) {
                winner?.destroy()
                return@launch
            }
            if (winner == null) {
                view.setListener(listener)
                send("ad_banner_failed", placement, "no_fill")
                failedCycles++
                delay(bidding.retryDelayMillis(failedCycles))
                if (currentBanner?.view === view) loadCycle(view, listener, placement)
                return@launch
            }
            failedCycles = 0
            val loaded = winner.ad as MaxAdView
            if (loaded !== view) {
                loaded.layoutParams = view.layoutParams
                loaded.setPlacement(placement)
                loaded.visibility = view.visibility
                val index = banner.container.indexOfChild(view)
                if (index >= 0) {
                    banner.container.removeViewAt(index)
                    banner.container.addView(loaded, index)
                }
                view.destroy()
                currentBanner = BannerHolder(banner.requireActivity(), banner.container, loaded, banner.height, banner.offset, banner.position)
            }
            loaded.setListener(listener)
            listener.onAdLoaded(winner.info)
        }
    }

    fun showCurrent(placement: String) {
        val banner = currentBanner ?: return
        banner.view.setPlacement(placement)
        banner.view.visibility = View.VISIBLE
    }

    /** Puts the banner's view into the activity's content frame if it is not there yet. */
    fun attach(activity: Activity) {
        val banner = currentBanner ?: return
        if (banner.view.parent == null) {
            banner.container.addView(banner.view)
        }
        banner.view.visibility = View.VISIBLE
        val log = BannerLog.logger
        if (log.isEnabled) {
            log.delegate.log(Level.FINE, "Banner attached to " + activity.javaClass.simpleName)
        }
    }

    /** Hides the banner and lets the next show request through; the view is kept for reuse. */
    fun hide() {
        currentBanner?.view?.visibility = View.GONE
        showRequested.set(false)
    }

    fun destroyBanner() {
        cycleJob?.cancel()
        val banner = currentBanner ?: return
        currentBanner = null
        banner.container.removeView(banner.view)
        banner.view.destroy()
        send("ad_banner_destroy", null)
    }
}
