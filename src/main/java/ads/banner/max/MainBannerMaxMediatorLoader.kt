/*
 * Loads one banner through the MAX mediation SDK and reports the outcome through postResult.
 * loadBanner takes a view from the pool and picks a bid floor from the bidding config or the
 * request. It then installs revenue and load listeners, attaches any Amazon bid and the ceiling
 * and floor parameters, and starts loadAd on the main dispatcher. The listener callbacks post
 * Success or Fail later, while finishLoading posts a Fail and returns currentResult. The firstLoad
 * flag, cleared by the first successful load, decides whether a view is destroyed on failure or
 * finish.
 */
package ads.banner.max

import adload.AdLoadParams
import adunit.AdUnitController
import analytics.ApplicationTracker
import banner.Banner
import bidding.BidFloor
import ceiling.PriceCeiling
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import loader.BaseMediatorLoader
import loading.LoadRequest
import loading.LoadResult
import logging.BannerConfig
import maxnetwork.AdFactory
import maxnetwork.ImpressionData
import maxnetwork.setBidFloor
import maxnetwork.toLocalExtraParameter
import maxnetwork.toWaterfall
import price.Price
import pricing.PriceInfo
import result.MediatorResult
import settings.BannerMediatorConfig
import settings.BiddingConfig
import time.TimeProvider
import tracking.ControllerAttemptTracker

internal class MainBannerMaxMediatorLoader(
    private val adFactory: AdFactory,
    private val config: BannerMediatorConfig,
    private val biddingConfig: BiddingConfig,
    private val bannerViewPool: BannerViewPool,
    private val adUnitController: AdUnitController,
    private val priceCeiling: PriceCeiling,
    private val calendar: TimeProvider,
    private val loggerDi: BannerConfig,
    private val amazonLoader: AmazonLoader,
    private val controllerAttemptTracker: ControllerAttemptTracker,
    applicationTracker: ApplicationTracker
) : BaseMediatorLoader<Banner, LoadRequest>(
    applicationTracker
) {

    private val mediator = AdProvider.MEDIATOR
    /**
     * View used by the most recent load attempt; assigned only after loadAd has been dispatched,
     * and cleared by finishLoading when that method destroys it.
     */
    private var banner: BannerAdView? = null

    /**
     * Stays true until a banner has loaded once. While it is true, a failed load or any
     * finishLoading destroys the view; afterwards only a forced finish does, so a view that has
     * already loaded is kept.
     */
    private val firstLoad = AtomicBoolean(true)

    override suspend fun load(
        request: LoadRequest,
        priceInfo: PriceInfo
    ) {
        loadBanner(request, priceInfo)
    }

    @Throws(IllegalStateException::class)
    override fun finishLoading(force: Boolean): MediatorResult<Banner> {
        val error = LoadResult.Fail(failureMessage())
        postResult(error)

        if (force || firstLoad.get()) {
            banner?.also { destroyBanner(it) }
            banner = null
        }

        return currentResult()
    }

    @Suppress("LongMethod")
    private suspend fun loadBanner(request: LoadRequest, priceInfo: PriceInfo) {
        val adUnitId = adUnitController.currentAdUnit()

        val adView = bannerViewPool.obtain(config, adUnitId)
        val adUnitConfig = bannerViewPool.container()?.placement()

        // A missing view or placement ends the attempt with a Fail before any attempt start is
        // tracked and before any listener is installed.
        if (adView == null || adUnitConfig == null) {
            postResult(LoadResult.Fail("No Loader."))
            return
        }

        val startTime = calendar.now()
        // With bidding on and mode FloorTarget, the request's floorPrice becomes the floor unless
        // it equals Price(0.0), which gives EMPTY. Other bidding modes always get EMPTY. Without
        // bidding, the request's own bidFloor is used when active, otherwise INACTIVE. Example:
        // FloorTarget with floorPrice 0.5 yields BidFloor(Price 0.5, true, false).
        val requestBidFloor = if (biddingConfig.isEnabled) {
            when (biddingConfig.mode()) {
                BiddingConfig.Mode.FloorTarget -> {
                    val floorPrice = request.floorPrice
                    if (floorPrice != Price(0.0)) {
                        BidFloor(floorPrice, true, false)
                    } else {
                        BidFloor.EMPTY
                    }
                }
                else -> BidFloor.EMPTY
            }
        } else {
            request.bidFloor.takeIf { it.isActive } ?: BidFloor.INACTIVE
        }

        coroutineScope {
            // The start is tracked with the same startTime given to the revenue listener and to
            // ImpressionData, so every load duration is measured from one point.
            controllerAttemptTracker.trackStart(mediator, requestBidFloor, startTime)

            // Pass non-null unit id for bidding case.
            val validUnitId = if (biddingConfig.isEnabled) config.adUnitId else null

            val revenueListener = RevenueListener(
                loader = this@MainBannerMaxMediatorLoader,
                fallbackPriceInfo = priceInfo,
                loadStartTime = startTime,
                requestBidFloor = requestBidFloor,
                adUnitId = validUnitId,
                loadRequest = request
            )

            adView.apply {
                setRevenueListener(revenueListener)
                setListener(object : BannerListenerAdapter() {
                    override fun onAdLoaded(ad: MaxAd) {
                        val format = AdType.BANNER
                        val loadTime = calendar.now()

                        val adInfo = ImpressionData.create(
                            ad = ad,
                            adType = format,
                            fallbackPriceInfo = priceInfo,
                            loadStartTime = startTime,
                            loadFinishedTime = loadTime,
                            loadPriceInfo = requestBidFloor,
                            adUnitId = validUnitId,
                            adReview = null
                        )

                        val loadParams = AdLoadParams(
                            adInfo = adInfo,
                            adUnitConfig = adUnitConfig,
                            isManual = false,
                            loadRequest = request,
                            config = loggerDi
                        )

                        // Allow fallback only in case of non-bidding calls.
                        val manualPriceCeiling = priceCeiling.takeIf { !biddingConfig.isEnabled }

                        val loadedBanner = LoadedBanner(
                            adView = adView,
                            adInfo = adInfo,
                            loadParams = loadParams,
                            ceiling = manualPriceCeiling
                        )

                        // Cleared before posting the result, so later failures or unforced
                        // finishes no longer destroy a view that has loaded.
                        firstLoad.set(false)
                        controllerAttemptTracker.trackResult(
                            mediator = mediator,
                            adInfo = adInfo,
                            errorMessage = null,
                            priceCeiling = requestBidFloor,
                            network = adInfo.network,
                            creativeId = adInfo.creativeId
                        )
                        val waterfall = ad.waterfall.toWaterfall(
                            fallbackPriceInfo = priceInfo,
                            adType = format
                        )

                        postResult(
                            LoadResult.Success(
                                data = loadedBanner,
                                waterfall = waterfall,
                                price = Price(ad.revenue * 1000)
                            )
                        )
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        controllerAttemptTracker.trackResult(
                            mediator = mediator, errorMessage = error.message
                        )
                        // The view is destroyed only if no load has succeeded yet. The error is
                        // kept in lastError, and the SDK's waterfall is still attached to the
                        // Fail.
                        if (firstLoad.get()) {
                            destroyBanner(adView)
                        }
                        this@MainBannerMaxMediatorLoader.lastError = error

                        val waterfall = error.waterfall.toWaterfall(
                            fallbackPriceInfo = priceInfo,
                            adType = AdType.BANNER
                        )
                        val errorMessage = LoadResult.Fail(error.message, waterfall)
                        postResult(errorMessage)
                    }
                })
            }

            // Attach Amazon bid parameters, if any.
            val bid = amazonLoader.loadBid()
            if (bid != null) {
                val amazonMap = bid.toLocalExtraParameter()
                adView.setLocalExtraParameter(amazonMap.first, amazonMap.second)
            }

            // Without bidding, the ceiling for BANNER is sent as extra parameter "mCv4b" (null
            // when there is none), and the chosen floor is applied. In FloorTarget bidding only
            // the floor is applied, and other bidding modes set neither.
            if (!biddingConfig.isEnabled) {
                val ceiling = priceCeiling.ceilingFor(AdType.BANNER)
                adView.setExtraParameter("mCv4b", ceiling?.toString())

                adView.setBidFloor(requestBidFloor.price?.value)
            } else if (biddingConfig.mode() == BiddingConfig.Mode.FloorTarget) {
                adView.setBidFloor(requestBidFloor.price?.value)
            }

            // loadAd runs on the main dispatcher. The results arrive later through the listener
            // callbacks, not from this call.
            withContext(Dispatchers.Main) {
                adView.loadAd()
            }

            // Stored after the load starts so that finishLoading can destroy this view if the
            // attempt is abandoned.
            banner = adView
        }
    }
}
