/*
 * Loads a banner in two stages, a bid and then an ad view. requestBanner checks the event and the
 * container's registration and picks a 90 or 50 height from a tablet check. It then fetches a bid
 * and passes a successful one to loadBanner. loadBanner attaches a new AdView to the container and
 * suspends until the listener wired to the view's notifier resumes it. When the call is cancelled,
 * the view is released through ReleaseOnCancel. On every failure after a bid is fetched, the bid
 * is disposed.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The casts require config to be a MetaBannerConfig and extras an ActivityHolder whose source is a
 * StreamSource; anything else throws ClassCastException during construction.
 */
class MetaBannerAdapter(args: AdapterArgs) :
    BaseAdLoader(
        args.config as MetaBannerConfig,
        ((args.extras as ActivityHolder).source as StreamSource).channel
    ) {
    val source: BannerConfigHolder

    val bidFetcher: FacebookBidFetcher

    init {
        this.source = (args.extras as ActivityHolder).source as StreamSource
        this.bidFetcher = FacebookBidFetcher((args.config as MetaBannerConfig).bidding, "[MetaBanner]", log)
    }

    override suspend fun request(event: ActivityEvent?, flow: SourceFlow, timeout: Long): Any? {
        // flow must be a LoadLimit, or this cast throws.
        return requestBanner(event, flow as LoadLimit, timeout)
    }

    suspend fun loadBanner(
        bid: PricedBid,
        placementId: String,
        price: Double,
        size: AdSize,
        limit: LoadLimit,
        timeout: Long
    ): Any? {
        val container = this.container
        val registration = container?.registration
        // The bid has already been fetched but cannot be used without a registered container, so
        // it is disposed here.
        if (container == null || registration == null) {
            bid.dispose()
            return failure(placementId, ShowErrorCode.NOT_REGISTERED, null)
        }

        return suspendCancellableCoroutine<LoadResult> { continuation ->
            val active = ContinuationUtils.activeFlag(continuation, true)
            val notifier = MetaBidNotifier()
            val view = AdView(container.context(), bid.placementId, size)

            container.attach(view)

            // The listener gets the continuation, the flag and the view, so resuming this call is
            // left to it.
            notifier.delegate =
                FacebookBannerListener(
                    this, limit, bid, price, timeout, placementId, view, registration, notifier, active,
                    continuation
                )

            view.loadAd(
                view.buildLoadAdConfig().withAdListener(notifier).withBid(bid.bidPayload)
                    .build()
            )

            // If the coroutine is cancelled before the listener resumes it, this handler releases
            // the notifier and view.
            continuation.invokeOnCancellation(ReleaseOnCancel(this, active, notifier, view, 6.toByte()))
        }
    }

    suspend fun requestBanner(event: ActivityEvent?, limit: LoadLimit, timeout: Long): Any? {
        // Without an event there is no placement id, so the failure carries an empty one.
        if (event == null) {
            return failure("", ShowErrorCode.MISSING_AD_UNIT, null)
        }
        val price = (event.floor as FloorPrice).value
        val placementId = event.placementId as String

        val level = Level.CONFIG
        val log = this.log
        val logger = log.logger
        if (log.enabled) {
            logger.log(level, "[MetaBanner] process request with priceFloor $price & placementId: $placementId")
        }

        val container = this.container
        // Checking here avoids fetching a bid that could not be shown; loadBanner checks again and
        // disposes the bid in that case.
        if (container?.registration == null) {
            if (log.enabled) {
                logger.log(level, "[MetaBanner] not ready to request: container is not registered")
            }
            return failure(placementId, ShowErrorCode.NOT_REGISTERED, null)
        }

        // The same tablet check sets both the bid format and the view size, so the bid and the
        // loaded banner share a height, 90 on tablets and 50 elsewhere.
        val large = ContextUtils.isTablet(container.context())
        val format = if (large) FacebookAdBidFormat.BANNER_HEIGHT_90 else FacebookAdBidFormat.BANNER_HEIGHT_50
        val size = if (large) AdSize.BANNER_HEIGHT_90 else AdSize.BANNER_HEIGHT_50
        when (val result = bidFetcher.fetch(placementId, price, format)) {
            is BidFailure -> return failure(placementId, result.error, result.message)
            is BidSuccess -> {
                val bid = result.bid
                // Any exception, cancellation included, disposes the bid before it is rethrown.
                try {
                    return loadBanner(bid, placementId, price, size, limit, timeout) as LoadResult
                } catch (e: Throwable) {
                    bid.dispose()
                    throw e
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmStatic
        fun release(active: AtomicBoolean, notifier: MetaBidNotifier, view: AdView) {
            if (ThreadUtils.isMainThread()) {
                if (active.get()) {
                    notifier.delegate = null
                    view.destroy()
                    ScreenshotLogger.detach(view)
                }
                return
            }
            Handler(Looper.getMainLooper()).post(ReleaseTask(active, notifier, view, 7.toByte()))
        }
    }
}
