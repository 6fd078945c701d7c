/*
 * Bridges BidMachine's banner load callbacks to the suspended loadAd coroutine. Each outcome
 * becomes a bid result that resumes the continuation. A failure destroys the view. A success hands
 * the view to a new BidMachineBannerAd.
 */
package app.bidmachine

import adload.AdLoadParams
import auction.BidderParams
import banner.container.AdUnitConfig
import bidresult.BidResult
import impression.AdRequestData
import io.bidmachine.o1_2
import kotlinx.coroutines.CancellableContinuation
import postbid.BidMachineErrors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class BannerLoadCallback(
    private val loadParams: BidderParams,
    private val bidder: BidMachineBannerBidder,
    private val timeoutMs: Long,
    private val placement: String,
    private val adUnit: AdUnitConfig,
    private val bannerView: io.bidmachine.banner.e_2,
    private val bannerRequest: io.bidmachine.banner.c_2,
    private val loadFlag: AtomicBoolean,
    private val continuation: CancellableContinuation<Any?>,
    private val priceFloor: Double
) : io.bidmachine.banner.f_2() {
    override fun onAdLoadFailed(
        ad: io.bidmachine.banner.e_2,
        bmError: io.bidmachine.utils.a_2,
    ) {
        // No ad will own this view after a failure, so it is torn down here while loadFlag is
        // still true.
        BidMachineBannerBidder.destroyBanner(bidder, loadFlag, bannerView)
        val code = BidMachineErrors.toErrorCode(bmError)
        val result = bidder.createFailure(
            placement,
            code,
            bmError.a.toString()
        )
        // The continuation may already be cancelled, for example by a timeout. Resuming only while
        // active avoids resuming it twice.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onAdLoaded(ad: io.bidmachine.banner.e_2) {
        // Uses the auction result's price when one is present, otherwise loadParams.defaultPrice.
        val price = ad.auctionResult?.run { ((this as o1_2).c) }
            ?: loadParams.defaultPrice
        val adInfo = bidder.adInfo
        val priceInfo = loadParams.priceInfo
        val timestamp = bidder.clock.now()
        val network = bidder.adapter.adNetwork
        val auctionResult = ad.auctionResult
        val auctionId = auctionResult?.run { (this as o1_2).e }
        val auctionResult1 = ad.auctionResult
        val bidId = auctionResult1?.run { (this as o1_2).b }
        val requestData = AdRequestData(
            adInfo = adInfo, priceInfo = priceInfo, price = price,
            timeoutMs = timeoutMs, timestamp = timestamp, network = network, placement = placement,
            auctionId = auctionId, bidId = bidId,
        )
        val loadParams12 = AdLoadParams(
            requestData, adUnit, true, loadParams, bidder.bannerConfig
        )
        val ad1 = BidMachineBannerAd(bidder.bidType, bannerView, requestData, loadParams12, bannerRequest)
        // Ownership passes to the BidMachineBannerAd. Clearing the flag before resuming makes any
        // later destroyBanner call leave this view alone.
        loadFlag.set(false)
        // The result carries both the floor that was requested and the price actually won.
        val result = BidResult.Success(
            bidder.bidType,
            bidder.adNetwork,
            bidder.getPriority(),
            placement,
            priceFloor,
            price,
            ad1
        )
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
