/*
 * Connects a mediated banner load to a suspended coroutine. On success it builds ad info with the
 * load timing, wraps the banner in a controller, and stores it in adHolder. It then resumes
 * continuation with a LoadSuccess that carries the price and the waterfall report. On failure it
 * resumes with a LoadFailure. Both paths resume only while the continuation is still active.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MaxBannerLoadListener extends MaxAdViewListenerAdapter {

    public final AdIdentifier2 adRequest;
    public final long loadStartTime;
    public final AdLoaderAdapter adContext;
    public final CustomFloorData placementData;
    public final String adUnitId;
    public final BannerEventListener listener;
    public final BannerCallbackInfo callbackInfo;
    public final BannerViewHandle bidProvider;
    public final ResultHolder adHolder;
    /**
     * When set, a failure destroys the banner view through failureCleanup. A successful load
     * clears it, so a later failure callback leaves the loaded view alone.
     */
    public final AtomicBoolean loaded;
    public final FloorRequest resultContinuation;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final BannerViewHandle failureCleanup;

    public MaxBannerLoadListener(
            AdIdentifier2 adRequest,
            long loadStartTime,
            AdLoaderAdapter adContext,
            CustomFloorData placementData,
            String adUnitId,
            BannerEventListener listener,
            BannerCallbackInfo callbackInfo,
            BannerViewHandle bidProvider,
            ResultHolder adHolder,
            AtomicBoolean loaded,
            FloorRequest resultContinuation,
            kotlinx.coroutines.CancellableContinuation continuation,
            BannerViewHandle failureCleanup
    ) {
        this.adRequest = adRequest;
        this.loadStartTime = loadStartTime;
        this.adContext = adContext;
        this.placementData = placementData;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.callbackInfo = callbackInfo;
        this.bidProvider = bidProvider;
        this.adHolder = adHolder;
        this.loaded = loaded;
        this.resultContinuation = resultContinuation;
        this.continuation = continuation;
        this.failureCleanup = failureCleanup;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Dereferences the clock so that a missing clock fails here; the timestamp itself comes
        // from System.currentTimeMillis.
        this.adContext.clock.getClass();
        // The load start time and the current time together give the load timing recorded in the
        // ad info.
        LoadedAdInfo adInfo =
                ConsentSource.createAdInfo(
                        maxAd,
                        AdContext2.BANNER,
                        this.adRequest,
                        this.loadStartTime,
                        System.currentTimeMillis(),
                        this.placementData,
                        this.adUnitId,
                        this.adContext.name,
                        this.adContext.settings.network,
                        false,
                        null
                );
        BannerAdController2 bannerAd =
                new BannerAdController2(
                        this.bidProvider,
                        adInfo,
                        new BannerAdWrapper(
                                adInfo,
                                this.listener,
                                false,
                                this.callbackInfo,
                                (SlotSource) this.adContext.rewardedRequester
                        )
                );
        // The banner is stored in the shared holder before the continuation resumes, so it is in
        // place by the time the caller receives the result.
        this.adHolder.value = bannerAd;
        this.loaded.set(false);
        // The success report passes code 12 and no ad unit id, while the failure path passes the
        // ad unit id and 8. The price below is revenue × 1000, so a revenue of 0.0025 becomes 2.5.
        WaterfallEntry waterfallEntry =
                AdWaterfallMapper.createWaterfallReport(
                        maxAd.getWaterfall(),
                        this.adRequest,
                        AdContext2.BANNER,
                        null,
                        12
                );
        // Revenue is reported per impression; the floor price is per thousand.
        LoadSuccess result =
                new LoadSuccess(
                        bannerAd,
                        new FloorPrice(maxAd.getRevenue() * 1000.0),
                        waterfallEntry,
                        this.resultContinuation
                );
        // Only an active continuation is resumed; after cancellation or an earlier resume, the
        // result is dropped.
        if (this.continuation.getState() instanceof ActiveState) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        Failure failure;
        // A banner view left over from this load is destroyed through failureCleanup before the
        // failure is reported.
        if (this.loaded.get()) {
            BannerViews.destroy(this.failureCleanup);
        }
        // 204 is the no-fill error code.
        if (maxError.getCode() == 204) {
            failure = NoFillFailure.INSTANCE;
        } else {
            // Any other error keeps its message and code in a MessageFailure.
            failure = new MessageFailure(maxError.getMessage(), maxError.getCode());
        }
        WaterfallEntry waterfallEntry =
                AdWaterfallMapper.createWaterfallReport(
                        maxError.getWaterfall(),
                        this.adRequest,
                        AdContext2.BANNER,
                        this.adUnitId,
                        8
                );
        // The failure carries the same resultContinuation that a success would, plus the waterfall
        // report built with the ad unit id.
        LoadFailure result = new LoadFailure(
                failure,
                waterfallEntry,
                this.resultContinuation
        );
        if (this.continuation.getState() instanceof ActiveState) {
            this.continuation.resumeWith(result);
        }
    }
}
