/*
 * Post-bid bidder that loads a BidMachine banner inside a suspending call. It builds a sized
 * request with the price floor, parks the view in the container overlay, and waits for
 * BannerLoadCallback to resume with success or failure. A shared AtomicBoolean records whether the
 * bidder still owns the view, which guards cleanup on cancellation, failure or thread hops.
 */
package app.bidmachine

import android.os.Handler
import android.os.Looper
import auction.BaseBidder
import auction.BidderParams
import bannerconfig.BannerConfig
import bidmachineconfig.BidMachineBannerParams
import bidresult.BidErrorCode
import bidresult.DynamicParams
import io.bidmachine.PriceFloorParams
import kotlinx.coroutines.suspendCancellableCoroutine
import pricing.PricePoint
import threading.ThreadUtils
import ui.DeviceUtils
import ui.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

internal class BidMachineBannerBidder(
    config: BidMachineBannerParams
) : BaseBidder<String, BidMachinePostBidBanner>(
    config.postBidBanner,
    config.settings.bannerConfig.adFormatSettings
) {

    val bannerConfig: BannerConfig = config.settings.bannerConfig

    override suspend fun loadAd(
        priceInfo: Pair<*, *>?,
        dynamicParams: DynamicParams,
        timeoutMs: Long,
    ): Any? {
        val loadParams = dynamicParams as BidderParams
        // priceInfo is expected to pair a PricePoint with a placement string. A null pair gives a
        // floor of 0.0 and an empty placement.
        val priceFloor = priceInfo?.run { ((this.first) as PricePoint).price } ?: 0.0
        val placement = priceInfo?.run { (this.second) as String? } ?: ""
        val logger = this.logger
        if (logger.isEnabled) {
            io.bidmachine.media3.exoplayer.upstream.i.a(
                "[BidMachineBanner] process request with priceFloor ",
                priceFloor.toString(), logger.javaLogger, Level.CONFIG
            )
        }
        val container = this.container
        val position = container?.position
        // Without a container and its position there is nowhere to attach the view, so the bid
        // fails at once with NOT_REGISTERED.
        return if (container != null && position != null) {
            suspendCancellableCoroutine<Any?> { continuation ->
                val context = container.context
                // Tablets get a 728x90 leaderboard, and every other device gets 320x50.
                val bannerSize = if (DeviceUtils.isTablet(context)) io.bidmachine.banner.d_2.Size_728x90
                    else io.bidmachine.banner.d_2.Size_320x50
                val bannerView = io.bidmachine.banner.e_2(context)
                // The view is attached to the overlay before the load starts and stays there until
                // it is destroyed or handed to the ad.
                container.addToOverlay(bannerView)
                val bannerRequest = io.bidmachine.banner.c_2.a_2()
                    .apply { a(bannerSize) }
                    .setPriceFloorParams(PriceFloorParams().addPriceFloor_2(priceFloor))
                    .build()
                // True while the bidder owns the view. BannerLoadCallback sets it to false on
                // success.
                val loadFlag = AtomicBoolean(true)
                bannerView.setListener(
                    BannerLoadCallback(
                        loadParams = loadParams,
                        bidder = this,
                        timeoutMs = timeoutMs,
                        placement = placement,
                        adUnit = position,
                        bannerView = bannerView,
                        bannerRequest = bannerRequest,
                        loadFlag = loadFlag,
                        continuation = continuation,
                        priceFloor = priceFloor
                    )
                )
                // Cancellation, such as an auction timeout, tears down a view that is still
                // loading.
                continuation.invokeOnCancellation(
                    BannerDestroyAction(this, loadFlag, bannerView)
                )
                // The load starts only after the listener and the cancellation handler are in
                // place, so no outcome is missed.
                bannerView.load(bannerRequest)
            }
        } else {
            createFailure(placement, BidErrorCode.NOT_REGISTERED, null)
        }
    }

    companion object {
        /**
         * View calls must happen on the main thread. The work runs inline when already there and
         * is posted to the main looper otherwise. Either way, nothing happens once loadFlag is
         * false.
         */
        fun destroyBanner(
            bidder: BidMachineBannerBidder,
            loadFlag: AtomicBoolean,
            bannerView: io.bidmachine.banner.e_2
        ) {
            if (ThreadUtils.isMainThread()) {
                if (loadFlag.get()) {
                    bannerView.setListener(null)
                    bannerView.destroy()
                    ViewUtils.removeFromParent(bannerView)
                }
            } else {
                val handler = Handler(Looper.getMainLooper())
                val destroyAction = BannerDestroyRunnable(loadFlag, bannerView)
                handler.post(destroyAction)
            }
        }
    }
}
