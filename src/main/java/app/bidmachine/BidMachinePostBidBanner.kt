/*
 * Post-bid network config whose bid type is fixed to POST_BID. resolveResult picks the auction
 * setting by that type's ordinal: 0 gives the primary result, 1 the secondary, and any other
 * ordinal throws.
 */
package app.bidmachine

import adconfig.AdConfig
import bidding.BidType
import bidrequest.BidRequestResult
import postbid.PostBidNetwork

internal class BidMachinePostBidBanner(
    private val adConfig: AdConfig
) : PostBidNetwork(adConfig) {
    override val bidType: BidType = BidType.POST_BID
    override fun resolveResult(): BidRequestResult {
        val auctionSettings = this.adConfig.getAuctionSettings()
        return when (this.bidType.ordinal) {
            0 -> auctionSettings.primaryResult()
            1 -> auctionSettings.secondaryResult()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
