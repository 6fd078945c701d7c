/*
 * Loads an AppLovin MAX interstitial as one step of a floor-price waterfall and suspends until the
 * ad's callbacks finish the coroutine. The override drops the campaign and delegates to the
 * five-argument loadAd. That method records a start time, asks the bidder for an optional local
 * extra, and builds a MaxInterstitialAd with a revenue listener and a load listener that share one
 * revenue holder. Extra parameters, the floor price and any bid are attached before loading.
 * Cancelling the coroutine passes the ad to a cancellation handler.
 */
package unnamed

import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * AppLovin MAX interstitial implementation of [FloorWaterfallLoader].
 */
class AppLovinInterstitialAdapter(
    placement: String,
    adProfile: AdProfile,
    @JvmField val adUnitConfig: AppLovinSetup,
    @JvmField val extraParameters: Map<String, String>,
    @JvmField val clock: Clock2,
    @JvmField val bidder: DtbBidProvider,
    @JvmField val priceFloor: PrebidFloorConfig,
    analyticsEvents: AnalyticsEvents,
    settingsProvider: SettingsProvider2,
    sessionManager: SessionManager,
) : FloorWaterfallLoader(
    placement, AdType.INTERSTITIAL,
    adProfile, settingsProvider, priceFloor, InterstitialLog.instance, analyticsEvents, sessionManager
) {

    /**
     * The campaign argument is ignored; the load path is the same with or without it.
     */
    override suspend fun loadAd(
        activity: Context,
        placementId: String,
        floorData: FloorOption,
        floor: FloorRequest,
        listener: AdRequestListener,
        campaign: PreBidCampaign
    ): LoadResult2 = loadAd(activity, placementId, floorData, floor, listener)

    suspend fun loadAd(
        activity: Context,
        placementId: String,
        floorData: FloorOption,
        floor: FloorRequest,
        listener: AdRequestListener
    ): LoadResult2 {
        // Taken once and passed to both listeners, so they share the same start time.
        val currentTime = System.currentTimeMillis()
        // A null fetch result leaves bid null, so no bid local extra is set on the ad.
        val bid = bidder.fetch()?.let { maxLocalExtraOf(it) }
        // Suspends until cont, which is handed to ListenerImpl and to the cancellation handler, is
        // resumed or cancelled.
        return suspendCancellableCoroutine<LoadResult2> { cont ->
            val revenue = Ref.ObjectRef<Any?>()
            MaxInterstitialAd(placementId, activity).also { ad ->
                ad.setLocalExtraParameter("is_muted", true)
                ad.setRevenueListener(
                    MaxRevenueListener(
                        this@AppLovinInterstitialAdapter,
                        revenue,
                        listener,
                        currentTime,
                        floorData,
                        placementId,
                        0
                    )
                )
                ad.setListener(
                    ListenerImpl(
                        listener,
                        currentTime,
                        this@AppLovinInterstitialAdapter,
                        floorData,
                        placementId,
                        ad,
                        revenue,
                        floor,
                        cont
                    )
                )
                extraParameters.forEach { ad.setExtraParameter(it.key, it.value) }
                // The floor is sent as text and is null when floorData carries no price.
                ad.setExtraParameter("jC7Fp", floorData.price?.value?.toString())
                // bid is a key/value pair that becomes a single local extra parameter.
                bid?.run { ad.setLocalExtraParameter(first, second) }
                // Registered before loadAd, so a cancellation during the load reaches a handler
                // that holds this ad.
                cont.invokeOnCancellation(AdCancellationHandler(ad, this@AppLovinInterstitialAdapter, placementId, 4))
                if (InterstitialLog.instance.enabled) InterstitialLog.instance.logger.log(
                    Level.CONFIG,
                    "$logTag " +
                    "Start loading interstitial with adUnitId: $placementId, floor: $floorData"
                )
                // Listeners, parameters and the cancellation handler are all in place before this
                // call, so early callbacks find them.
                ad.loadAd()
            }
        }
    }
}
