/*
 * Fetches one Facebook Bidding Kit bid. It first loads a bidder token on the IO dispatcher,
 * returning a BidError with INTERNAL_ERROR when no token is available. It then builds a notifying
 * bidder from the configured app id, placement, format, token and floor price, and suspends until
 * a callback resumes it with the result.
 */
package unnamed

import com.facebook.biddingkit.bidders.BidderWithNotifier
import com.facebook.biddingkit.facebook.bidder.FacebookBidder
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FacebookBidFetcher(
    bidderContext: FacebookBidderTokenSource,
    val logTag: String,
    val logger: Logger2
) {
    val bidderContext: BidderTokenSource = bidderContext

    suspend fun requestBid(placementId: String, floorPrice: Double, adFormat: FacebookAdBidFormat): Any? {
        // The bidder token is loaded off the main thread
        val bidderToken: String = withContext(
            Dispatchers.IO,
            BackgroundTasks(bidderContext as FacebookBidderTokenSource, null, 23)
        ) as String?
            ?: run {
                // A missing token is logged at CONFIG and returned as a value, not thrown.
                if (logger.isEnabled) {
                    logger.julLogger.log(Level.CONFIG, logTag + " bidder token unavailable")
                }
                return BidError(BidErrorCode.INTERNAL_ERROR, "bidder token unavailable")
            }

        // The limited-data-use and test-mode flags are read from global flags on every request,
        // and the same bidderContext is cast to ConfigHolder to get the app id.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val bidderBuilder: BidderWithNotifier = FacebookBidder.Builder(
                (((bidderContext as ConfigHolder).current() as ConfigSnapshot).value as FacebookNetworkConfig).appId,
                placementId,
                adFormat,
                bidderToken
            ).setBidFloor(floorPrice)
                .setLimitedDataUse(DataUseFlags.limitedDataUse)
                .setTestMode(DebugFlags.testMode)
                .buildWithNotifier()

            // The callback resumes the continuation with the bid result
            bidderBuilder.retrieveBidWithNotificationCompleted(NotifierCallbacks(this, continuation, 1))
        }
    }
}
