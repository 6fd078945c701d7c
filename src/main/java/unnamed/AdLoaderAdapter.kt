/*
 * Loads one waterfall floor through AppLovin MAX, either as a banner or as a rewarded ad,
 * depending on which constructor built the instance. Each constructor gives the base class its ad
 * type and logger and sets mode, and loadAd picks the path from mode. Both paths first fetch a bid
 * from a DtbBidProvider and, when one comes back, attach it as a local extra parameter. The banner
 * path creates the banner on Main and runs BannerLoadBlock, clearing the banner afterwards unless
 * the load finished. The rewarded path suspends until ListenerImpl resumes the continuation, with
 * cancellation routed to AdCancellationHandler.
 */
package unnamed

import android.content.Context
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AdLoaderAdapter : FloorWaterfallLoader {

    // 0 loads banners, 1 loads rewarded ads.
    private val mode: Byte
    /**
     * Fields typed Any or loosely typed keep what the constructor received and are cast back to
     * their concrete types where they are used.
     */
    private val adUnitSettings: AppLovinSetup
    /**
     * Passed to BannerCreateBlock on the banner path and copied one by one as extra parameters on
     * the rewarded path.
     */
    private val extraParameters: Map<String, String?>
    private val loaderConfig: Any
    private val clock: Clock2
    private val adRequester: Any
    private val rewardedRequester: Any

    /**
     * Rewarded constructor, which registers AdType.REWARDED and the rewarded logger with the base
     * class. Here adRequester comes before clock, the reverse of the banner constructor, so
     * callers must match each signature's order.
     */
    constructor(
        name: String,
        profile: AdProfile,
        adUnitSettings: AppLovinSetup,
        extraParameters: Map<String, String?>,
        loaderConfig: AdsConfig.MaxBidding,
        adRequester: DtbBidProvider,
        clock: Clock2,
        rewardedRequester: DtbBidProvider,
        cacheStore: AnalyticsEvents,
        tracker: SettingsProvider2,
        eventReporter: PrebidFloorConfig,
        stateObserver: SessionManager,
    ) : super(
        name,
        AdType.REWARDED,
        profile,
        tracker,
        eventReporter,
        RewardedLog.logger,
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
     * Banner constructor, which registers AdType.BANNER and the banner logger with the base class.
     */
    constructor(
        name: String,
        profile: AdProfile,
        adUnitSettings: AppLovinSetup,
        extraParameters: Map<String, String?>,
        loaderConfig: BannerLoaderConfig,
        clock: Clock2,
        adRequester: DtbBidProvider,
        rewardedRequester: DtbBidProvider,
        cacheStore: AnalyticsEvents,
        tracker: SettingsProvider2,
        eventReporter: PrebidFloorConfig,
        stateObserver: SessionManager,
    ) : super(
        name,
        AdType.BANNER,
        profile,
        tracker,
        eventReporter,
        BannerLog.logger,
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
        activity: Context,
        placement: String,
        floor: FloorOption,
        request: FloorRequest,
        callback: AdRequestListener,
        params: PreBidCampaign,
    ): LoadResult2 {
        // In banner mode params must be a BannerLoadParams, otherwise the cast throws
        // ClassCastException.
        return if (mode.toInt() == 0) {
            loadBanner(placement, floor, request, callback, params as BannerLoadParams)
        } else {
            loadRewarded(activity, placement, floor, request, callback)
        }
    }

    suspend fun loadBanner(
        placement: String,
        floor: FloorOption,
        request: FloorRequest,
        callback: AdRequestListener,
        params: BannerLoadParams,
    ): LoadResult2 {
        // loadAd calls this only in mode 0, where the constructor stored a BannerLoaderConfig, so
        // the cast holds on that route.
        val loaderConfig = this.loaderConfig as BannerLoaderConfig
        val config = loaderConfig.config
        // Returns before any banner exists, so there is nothing to clear.
        if (config == null) {
            return LoadFailure(FailureReason("No config."), null, request)
        }
        val settings = config.settings
        // Taken before the banner is created, so the start time given to BannerLoadBlock includes
        // banner creation.
        val startedAt = System.currentTimeMillis()
        // The banner is created on the main thread, with the loader context's elements added.
        val context = AdDispatchers.loaderContext + Dispatchers.Main
        val banner = withContext(
            context,
            BannerCreateBlock(placement, loaderConfig, extraParameters, null)
        )
        if (banner == null) {
            return LoadFailure(FailureReason("No banner."), null, request)
        }
        // Shared with BannerLoadBlock. Because the check sits in finally, the banner is also
        // cleared when fetch or the load block throws or the coroutine is cancelled.
        val notLoaded = AtomicBoolean(true)
        // Empty holder that BannerLoadBlock can fill with revenue data during the load.
        val revenue = Ref.ObjectRef<Any?>()
        try {
            // With no bid, the banner still loads, only without the local extra.
            val bid = (adRequester as DtbBidProvider).fetch()
            val localExtra = if (bid != null) maxLocalExtraOf(bid) else null
            return withContext(
                Dispatchers.Main,
                BannerLoadBlock(
                    banner,
                    localExtra,
                    this,
                    floor,
                    revenue,
                    callback,
                    startedAt,
                    placement,
                    params,
                    settings,
                    notLoaded,
                    request,
                    null
                )
            )
        } finally {
            // The flag is still set when the banner never finished loading.
            if (notLoaded.get()) {
                logAndClear(placement, banner)
            }
        }
    }

    /**
     * Logs only when the banner logger is enabled, but always clears the banner.
     */
    private fun logAndClear(placement: String, banner: BannerAdHolder) {
        val log = BannerLog.logger
        if (log.isEnabled) {
            log.delegate.log(Level.CONFIG, "$logTag Banner not loaded. Clear banner with adUnitId: $placement")
        }
        BannerCleaner.clear(banner)
    }

    suspend fun loadRewarded(
        activity: Context,
        placement: String,
        floor: FloorOption,
        request: FloorRequest,
        callback: AdRequestListener,
    ): LoadResult2 {
        val startedAt = System.currentTimeMillis()
        // The rewarded path draws its bid from rewardedRequester, not adRequester.
        val bid = (rewardedRequester as DtbBidProvider).fetch()
        val localExtra = if (bid != null) maxLocalExtraOf(bid) else null
        // The result comes only from ListenerImpl resuming the continuation, which suspends the
        // caller until then.
        return suspendCancellableCoroutine<LoadResult2> { continuation ->
            val revenueRef = Ref.ObjectRef<Any?>()
            val instance = MaxRewardedAd.getInstance(placement, activity)
            instance.setLocalExtraParameter("is_muted", true)
            // The revenue listener and ListenerImpl share revenueRef, so revenue recorded in one
            // is visible to the other.
            instance.setRevenueListener(
                MaxRevenueListener(this, revenueRef, callback, startedAt, floor, placement, 1)
            )
            instance.setListener(
                ListenerImpl(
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
            for ((key, value) in extraParameters) {
                instance.setExtraParameter(key, value)
            }
            // With no floor price the parameter is set to null. A price of 1.5 is sent as "1.5".
            val floorPrice = floor.price?.value
            instance.setExtraParameter("jC7Fp", floorPrice?.toString())
            if (localExtra != null) {
                // The pair's first item is the key and its second is the value.
                instance.setLocalExtraParameter(localExtra.first, localExtra.second)
            }
            // Registered before loadAd, so a cancellation during loading can still reach this
            // instance.
            continuation.invokeOnCancellation(AdCancellationHandler(instance, this, placement, 11))
            val level = Level.CONFIG
            val log = RewardedLog.logger
            if (log.isEnabled) {
                log.delegate.log(
                    level,
                    "$logTag Start loading rewarded with adUnitId: $placement, floor: $floor"
                )
            }
            // Called last, after every listener and parameter is in place, so callbacks arriving
            // during the load find them installed.
            instance.loadAd()
        }
    }
}
