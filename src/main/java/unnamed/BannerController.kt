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

/**
 * The banner format: a MAX banner view added to the activity's content frame at the top or the
 * bottom, shifted by the offset, loaded through the mediator; `ad_banner_*` events on its way.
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

    fun configure(ads: AdsConfig) {
        config = ads.banner
        adUnitId = ads.maxAdUnits[AdType.BANNER]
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
        view.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) = send("ad_banner_loaded", placement)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
                send("ad_banner_failed", placement, error.message)

            override fun onAdClicked(ad: MaxAd) = send("ad_banner_click", placement)

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onAdExpanded(ad: MaxAd) {}

            override fun onAdCollapsed(ad: MaxAd) {}
        })
        currentBanner = BannerHolder(activity, container, view, height, offset, position)
        send("ad_banner_create", placement)
        // The request goes out once the mediator's SDK has started.
        AppLovinSetup.whenStarted {
            mainHandler.post {
                if (currentBanner?.view === view) {
                    view.loadAd()
                    send("ad_banner_request", placement)
                }
            }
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
        val banner = currentBanner ?: return
        currentBanner = null
        banner.container.removeView(banner.view)
        banner.view.destroy()
        send("ad_banner_destroy", null)
    }
}
