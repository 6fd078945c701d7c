package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import core.common.waterfall.WaterfallAttempt
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/** A MAX ad (interstitial, rewarded ad or banner view) that the SDK reported loaded, with what it reported. */
class LoadedMaxAd(val ad: Any, val info: MaxAd) {
    fun destroy() = destroyMaxAd(ad)
}

fun destroyMaxAd(ad: Any) {
    when (ad) {
        is MaxInterstitialAd -> ad.destroy()
        is MaxRewardedAd -> ad.destroy()
        is MaxAdView -> ad.destroy()
    }
}

/**
 * The load callbacks of one MAX request of a floor waterfall: resumes the loader with the loaded
 * ad and its CPM, or with the SDK's error; both carry the SDK's waterfall for that request.
 */
class ListenerImpl(
    private val listener: AdRequestListener,
    private val startTime: Long,
    private val adapter: FloorWaterfallLoader,
    private val floorData: FloorOption,
    private val placementId: String,
    private val ad: Any,
    private val revenue: Ref.ObjectRef<Any?>,
    private val floor: FloorRequest,
    private val continuation: CancellableContinuation<LoadResult2>
) : MaxRewardedAdListener {

    init {
        listener.onRequestStarted(this)
    }

    private fun waterfall(info: MaxAdWaterfallInfo?): WaterfallInfo? = info?.let {
        WaterfallInfo(listener, adapter.mediator.key, placementId, it.networkResponses.map { response ->
            val loaded = response.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED
            WaterfallAttempt(
                it.name ?: "", response.mediatedNetwork?.name ?: "",
                if (loaded) (it.loadedAd?.revenue ?: 0.0) * 1000.0 else 0.0,
                startTime, response.latencyMillis, loaded
            )
        })
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        revenue.element = maxAd.revenue
        if (continuation.isActive) {
            continuation.resume(LoadSuccess(LoadedMaxAd(ad, maxAd), maxAd.revenue * 1000.0, waterfall(maxAd.waterfall), floor))
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        destroyMaxAd(ad)
        if (continuation.isActive) {
            continuation.resume(LoadFailure(FailureReason(error.message ?: "code ${error.code}"), waterfall(error.waterfall), floor))
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {}

    override fun onAdHidden(maxAd: MaxAd) {}

    override fun onAdClicked(maxAd: MaxAd) {}

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {}

    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {}

    override fun toString() = "ListenerImpl($placementId, $floorData)"
}

/** Keeps the revenue the SDK reports for the ad while it loads, for the load listener. */
class MaxRevenueListener(
    private val adapter: FloorWaterfallLoader,
    private val revenue: Ref.ObjectRef<Any?>,
    private val listener: AdRequestListener,
    private val startTime: Long,
    private val floorData: FloorOption,
    private val placementId: String,
    private val index: Int
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        revenue.element = ad.revenue
    }
}

/** A cancelled load destroys the SDK ad it was waiting for. */
class AdCancellationHandler(
    private val ad: Any,
    private val adapter: FloorWaterfallLoader,
    private val placementId: String,
    private val index: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val log = adapter.debugLogger
        if (log.isEnabled) {
            log.logger.fine("${adapter.logTag} load of $placementId cancelled")
        }
        destroyMaxAd(ad)
    }
}
