package unnamed

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The banner loader's config: the banner format's settings, the context its views are made in, and
 * the view already placed on screen for an ad unit, which a request for that unit loads into.
 */
class BannerLoaderConfig(val config: Config?, val context: () -> Context, val placedView: (String) -> MaxAdView?) {
    class Config(val settings: AdsConfig.Banner)
}

/** Where a banner load may be named in a coroutine dump. */
object AdDispatchers {
    @JvmField
    val loaderContext = CoroutineName("ad-loader")
}

/** A banner request's pre-bid campaign, with the placement the banner is shown for. */
class BannerLoadParams(price: FloorPrice?, val placement: String) : PreBidCampaign(price)

/** The MAX banner view that one request loads; [placed] when it is the one on screen. */
class BannerAdHolder(val view: MaxAdView, val placed: Boolean)

object BannerCleaner {
    /** A view that did not load is dropped, unless it is the one on screen. */
    fun clear(banner: BannerAdHolder) {
        banner.view.setListener(null)
        if (!banner.placed) {
            banner.view.destroy()
        }
    }
}

/** Makes the MAX banner view of ad unit [adUnitId] with the mediator's extra parameters. */
class BannerCreateBlock(
    private val adUnitId: String,
    private val loaderConfig: BannerLoaderConfig,
    private val extraParameters: Map<String, String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> BannerAdHolder? {
    override suspend fun invoke(scope: CoroutineScope): BannerAdHolder? {
        val placed = loaderConfig.placedView(adUnitId)
        val view = placed ?: MaxAdView(adUnitId, loaderConfig.context())
        extraParameters.forEach { view.setExtraParameter(it.key, it.value) }
        return BannerAdHolder(view, placed != null)
    }
}

/**
 * Loads the banner with the request's floor and resumes with the loaded view and its CPM, or the
 * SDK's error; a loaded view clears [notLoaded], so the loader keeps it.
 */
class BannerLoadBlock(
    private val banner: BannerAdHolder,
    private val localExtra: Pair<String, Any>?,
    private val loader: FloorWaterfallLoader,
    private val floor: FloorOption,
    private val revenue: Ref.ObjectRef<Any?>,
    private val callback: AdRequestListener,
    private val startedAt: Long,
    private val adUnitId: String,
    private val params: BannerLoadParams,
    private val settings: AdsConfig.Banner,
    private val notLoaded: AtomicBoolean,
    private val request: FloorRequest,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> LoadResult2 {
    override suspend fun invoke(scope: CoroutineScope): LoadResult2 = suspendCancellableCoroutine { continuation ->
        val view = banner.view
        view.setPlacement(params.placement)
        val listener = object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                revenue.element = ad.revenue
                notLoaded.set(false)
                if (continuation.isActive) continuation.resume(LoadSuccess(LoadedMaxAd(view, ad), ad.revenue * 1000.0, null, request))
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (continuation.isActive) continuation.resume(LoadFailure(FailureReason(error.message ?: "code ${error.code}"), null, request))
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {}

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onAdExpanded(ad: MaxAd) {}

            override fun onAdCollapsed(ad: MaxAd) {}
        }
        view.setListener(listener)
        callback.onRequestStarted(listener)
        view.setExtraParameter("jC7Fp", floor.price?.value?.toString())
        localExtra?.let { view.setLocalExtraParameter(it.first, it.second) }
        if (loader.debugLogger.isEnabled) {
            loader.debugLogger.logger.log(Level.CONFIG, "${loader.logTag} Start loading banner $adUnitId for ${params.placement} (${settings.placements}), floor: $floor")
        }
        view.loadAd()
    }
}
