/*
 * Requests an Amazon banner bid and, when it succeeds, creates a DTBAdView, installs an
 * AmazonBannerCallback carrying the bid's price, and fetches the ad with the bid info. When the
 * bid fails, it destroys the banner state and resumes the waiting continuation with a load error.
 * The continuation is handed to the callback as well, so the caller's wait ends on either path.
 */
package unnamed

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.SDKUtilities
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class DtbBannerBidLoader(
    private val previousHolder: AmazonBannerAdapter,
    private val adUnitId: String,
    private val context: Context,
    private val viewRef: AmazonBannerListenerProxy,
    private val loadingFlagInit: AtomicBoolean,
    private val bannerHolder: Ref.ObjectRef<DTBAdView?>,
    private val priceFloorInit: BannerLoadContext,
    private val timeoutMillis: Long,
    private val settings: AdSettings,
    private val config: AdConfig,
    private val priceFloor: Double,
    private val listener: CancellableContinuation<Any?>,
) {

    /**
     * The return value is Unit in both handled outcomes. The load result reaches the caller
     * through listener.
     */
    suspend fun load(): Any? {
        val bidRequester = previousHolder.bidRequester as AmazonBidRequester
        val info = DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION)
        val response = bidRequester.requestBid(AmazonAdFormat.BANNER, adUnitId, info)

        if (response is AmazonBidSuccess) {
            val dtbResponse: DTBAdResponse = response.response
            val pricePoint = SDKUtilities.getPricePoint(dtbResponse)
            val bidInfo = SDKUtilities.getBidInfo(dtbResponse)
            val defaultParams =
                dtbResponse.defaultDisplayAdsRequestCustomParams.get("amznp").toString()

            val view = DTBAdView(context, viewRef)
            // Stored before fetchAd so that later destroy calls can reach the view.
            bannerHolder.element = view

            // Price for the bid's price point, 0.1 when the point is not listed.
            val prices = BidPricesBlock(bidRequester, null, 2.toByte()).invoke() as Map<*, *>
            val price = (prices[pricePoint] as Double?) ?: 0.1

            // Installed before fetchAd so the view's callbacks reach the callback from the very
            // first event.
            viewRef.delegate = AmazonBannerCallback(
                previousHolder,
                priceFloorInit,
                price,
                timeoutMillis,
                pricePoint,
                defaultParams,
                settings,
                loadingFlagInit,
                config,
                view,
                viewRef,
                adUnitId,
                priceFloor,
                listener
            )

            view.fetchAd(bidInfo)
            return Unit
        }

        if (response is AmazonBidFailure) {
            // No view is created on this path, so destroyBanner gets whatever bannerHolder already
            // held.
            AmazonBannerAdapter.destroyBanner(loadingFlagInit, bannerHolder.element, viewRef)
            val error: AdError = response.error
            val failure = previousHolder.createLoadError(
                adUnitId,
                AmazonErrorMapper.toLoadError(error),
                error.toString()
            )
            // Resuming a continuation that is already completed or cancelled would throw, hence
            // the isActive check.
            if (listener.isActive) {
                listener.resume(failure)
            }
            return Unit
        }

        // Any response other than success or failure throws here.
        throw NoWhenBranchMatchedException()
    }

}
