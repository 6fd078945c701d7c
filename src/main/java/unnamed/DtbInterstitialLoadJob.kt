/*
 * Runs an Amazon DTB bid for an interstitial slot and, when the bid succeeds, starts fetching the
 * ad with it. A failed bid resumes the continuation right away with a failure result built by the
 * handler. On success it reads the bid info, the price point and the "amznp" custom parameter,
 * then obtains a price-point table through SuspendCall. It installs an InterstitialLoadListener as
 * the listener's delegate before calling fetchAd, and that delegate receives the continuation to
 * finish it.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.amazon.device.ads.DTBAdInterstitial
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.SDKUtilities
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

class DtbInterstitialLoadJob(
    @JvmField val handler: DtbInterstitialLoader,
    @JvmField val placementId: String,
    @JvmField val slot: AdContext,
    @JvmField val listener: StateHolder2,
    @JvmField val floorPrice: Double,
    @JvmField val startTime: Long,
    @JvmField val loadingFlag: AtomicBoolean,
    @JvmField val continuation: CancellableContinuation<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bidder = handler.bidder
        val networkInfo = DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION)
        val appBiddingAdRequest = bidder.fetch(DtbAdFormat.INTERSTITIAL_STATIC, placementId, networkInfo)
        val dtbAdResponse = when (appBiddingAdRequest) {
            is BidFailure -> {
                val error = appBiddingAdRequest.error
                val result = handler.failedResult(placementId, DtbErrorMapper.map(error), error.toString())
                // The guard keeps a continuation that was already cancelled or completed from
                // being resumed again.
                if (continuation.isActive) continuation.resume(result)
                return
            }

            is BidSuccess -> appBiddingAdRequest.response
        }
        val at = SDKUtilities.getBidInfo(dtbAdResponse)
        val pricePoint = SDKUtilities.getPricePoint(dtbAdResponse)
        // A missing "amznp" entry becomes the text "null", not a Kotlin null.
        val str = dtbAdResponse.defaultDisplayAdsRequestCustomParams["amznp"].toString()
        val dtbAdInterstitial = DTBAdInterstitial(slot.activity, listener)
        // The result is read as a table from price point to value.
        val vastArray = (SuspendCall(bidder, null, 2) as suspend () -> Any?).invoke() as Map<String, Double>

        // Set before fetchAd so the listener's callbacks forward to this delegate. For example, if
        // pricePoint is absent from the table, 1.0 is passed as its value.
        listener.delegate = InterstitialLoadListener(
            handler,
            slot,
            // Falls back to 1.0 when the price point has no entry
            vastArray[pricePoint] ?: 1.0,
            floorPrice,
            startTime,
            pricePoint,
            str,
            dtbAdInterstitial,
            listener,
            placementId,
            loadingFlag,
            continuation
        )
        // The load finishes through the delegate, not through this function's return.
        dtbAdInterstitial.fetchAd(at)
    }
}
