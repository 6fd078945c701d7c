/*
 * Cancellation handler for a pending banner load. It ignores the cause and always delegates
 * teardown to destroyBanner, which picks the thread.
 */
package app.bidmachine

import java.util.concurrent.atomic.AtomicBoolean

class BannerDestroyAction(
    private val bidder: BidMachineBannerBidder,
    private val loadFlag: AtomicBoolean,
    private val bannerView: io.bidmachine.banner.e_2,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        BidMachineBannerBidder.destroyBanner(bidder, loadFlag, bannerView)
    }
}
