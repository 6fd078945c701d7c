package unnamed

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * One loader serving two formats; the constructor used fixes mode, and with it which requester and
 * config type the load paths cast to.
 */
class AdLoaderAdapter : BaseAdLoader {

    // 0 loads banners, 1 loads rewarded ads.
    private val mode: Byte
    private val adUnitSettings: AdUnitSettings
    private val extraParameters: Map<String, String?>
    private val loaderConfig: Any
    private val clock: AdClock
    private val adRequester: Any
    private val rewardedRequester: Any

    /**
     * Rewarded constructor. loadRewarded casts rewardedRequester to AmazonBidSource, so the Amazon
     * source goes in that slot here.
     */
    constructor(
        name: String,
        profile: AdProfile,
        adUnitSettings: AdUnitSettings,
        extraParameters: Map<String, String?>,
        loaderConfig: RewardedLoaderConfig,
        adRequester: BidSource,
        clock: AdClock,
        rewardedRequester: AmazonBidSource,
        cacheStore: AdCacheStore,
        tracker: AdTracker,
        eventReporter: AdEventReporter,
        stateObserver: AdStateObserver,
    ) : super(
        name,
        AdFormat.REWARDED,
        profile,
        tracker,
        eventReporter,
        RewardedLoaderLog.logger,
        cacheStore,
        stateObserver,
    ) {
        this.mode = 1
        this.adUnitSettings = adUnitSettings
        this.extraParameters = extraParameters
        this.loaderConfig = loaderConfig
        this.adRequester = adRequester
        this.clock = clock
        this.rewardedRequester = rewardedRequester
    }

    /**
     * Banner constructor. loadBanner casts adRequester to AmazonBidSource, so the Amazon source
     * goes in that slot here.
     */
    constructor(
        name: String,
        profile: AdProfile,
        adUnitSettings: AdUnitSettings,
        extraParameters: Map<String, String?>,
        loaderConfig: BannerLoaderConfig,
        clock: AdClock,
        adRequester: AmazonBidSource,
        rewardedRequester: BidSource,
        cacheStore: AdCacheStore,
        tracker: AdTracker,
        eventReporter: AdEventReporter,
        stateObserver: AdStateObserver,
    ) : super(
        name,
        AdFormat.BANNER,
        profile,
        tracker,
        eventReporter,
        BannerLoaderLog.logger,
        cacheStore,
        stateObserver,
    ) {
        this.mode = 0
        this.adUnitSettings = adUnitSettings
        this.extraParameters = extraParameters
        this.loaderConfig = loaderConfig
        this.clock = clock
        this.adRequester = adRequester
        this.rewardedRequester = rewardedRequester
    }

    override suspend fun loadAd(
        activity: Activity,
        placement: String,
        floor: AdFloor,
        request: AdRequest,
        callback: AdLoadCallback,
        params: AdLoadParams,
    ): Any? {
        return if (mode.toInt() == 0) {
            // Banner callers must pass BannerLoadParams, or the cast throws.
            loadBanner(placement, floor, request, callback, params as BannerLoadParams)
        } else {
            loadRewarded(activity, placement, floor, request, callback)
        }
    }

    suspend fun loadBanner(
        placement: String,
        floor: AdFloor,
        request: AdRequest,
        callback: AdLoadCallback,
        et: BannerLoadParams,
    ): Any? {
        val loaderConfig = this.loaderConfig as BannerLoaderConfig
        val config = loaderConfig.config
        // Without a config nothing is created, so there is nothing to clear.
        if (config == null) {
            return AdLoadResult(AdLoadStatus.FAILED, null, request)
        }
        val settings = config.settings
        val startedAt = System.currentTimeMillis()
        val context = AdDispatchers.loaderContext + Dispatchers.Main
        val banner = withContext(
            context,
            BannerCreateBlock(placement, loaderConfig, extraParameters, null)
        )
        if (banner == null) {
            return AdLoadResult(AdLoadStatus.FAILED, null, request)
        }
        // Starts true, so an exception or cancellation before the load block resets it still
        // triggers cleanup in finally.
        val ab = AtomicBoolean(true)
        val wb = Ref.ObjectRef<Any?>()
        try {
            // A null bid means no local extra; the load still proceeds.
            val bid = (adRequester as AmazonBidSource).fetchBid()
            val localExtra = if (bid != null) AmazonBidMapper.toLocalExtra(bid) else null
            return withContext(
                Dispatchers.Main,
                BannerLoadBlock(
                    banner,
                    localExtra,
                    this,
                    floor,
                    wb,
                    callback,
                    startedAt,
                    placement,
                    et,
                    settings,
                    ab,
                    request,
                    null
                )
            )
        } finally {
            // The flag is still set when the banner never finished loading.
            if (ab.get()) {
                logAndClear(placement, banner)
            }
        }
    }

    private fun logAndClear(placement: String, banner: BannerAdHolder) {
        val el = Level.CONFIG
        val it = BannerLoaderLog.logger
        if (it.isEnabled) {
            it.delegate.log(el, "$logTag Banner not loaded. Clear banner with adUnitId: $placement")
        }
        BannerCleaner.clear(banner)
    }

    suspend fun loadRewarded(
        activity: Activity,
        placement: String,
        floor: AdFloor,
        request: AdRequest,
        callback: AdLoadCallback,
    ): Any? {
        val startedAt = System.currentTimeMillis()
        val r = rewardedRequester as AmazonBidSource
        val bid = r.fetchBid()
        val localExtra = if (bid != null) AmazonBidMapper.toLocalExtra(bid) else null
        // Suspends until the load listener resumes the continuation or the caller cancels.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val revenueRef = Ref.ObjectRef<Any?>()
            val instance = MaxRewardedAd.getInstance(placement, activity)
            instance.setLocalExtraParameter("is_muted", true)
            // Listeners are attached before loadAd so no early callback is missed.
            instance.setRevenueListener(
                RevenueCallbackLambda(this, revenueRef, callback, startedAt, floor, placement, 1.toByte())
            )
            instance.setListener(
                RewardedLoadListener(
                    callback,
                    startedAt,
                    this,
                    floor,
                    placement,
                    instance,
                    revenueRef,
                    request,
                    continuation
                )
            )
            // Applied before the floor key, so the floor value wins over any entry with the same
            // key.
            for ((key, value) in extraParameters) {
                instance.setExtraParameter(key, value)
            }
            // With no floor value, null is passed as the parameter value.
            val floorPrice = floor.value?.price
            instance.setExtraParameter("jC7Fp", floorPrice?.toString())
            if (localExtra != null) {
                instance.setLocalExtraParameter(localExtra.first, localExtra.second)
            }
            // Registered before loadAd so a cancellation during loading reaches the ad instance.
            continuation.invokeOnCancellation(AdCallbackLambda(instance, this, placement, 11.toByte()))
            val level = Level.CONFIG
            val log = RewardedLoaderLog.logger
            if (log.isEnabled) {
                log.delegate.log(
                    level,
                    "$logTag Start loading rewarded with adUnitId: $placement, floor: $floor"
                )
            }
            // Called last, after all listeners and parameters are in place.
            instance.loadAd()
        }
    }
}
