/*
 * Receives the outcome of one InMobi banner load and turns it into the result of a suspended
 * coroutine. On failure it releases the load flag and resumes with a failure built by the loader.
 * On success it works out the bid, builds the mediation info, click reporter and banner ad, stores
 * the ad in the shared result holder and resumes with a load success. Every resume first checks
 * that the continuation is still active, so a callback that arrives after cancellation or after an
 * earlier resume is dropped.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class BannerLoadListener extends BannerAdEventListener {
    public final InMobiBanner banner;
    public final AdConfigHolder adConfig;

    public final PlacementInfo placement;
    public final BannerContainer callbackFactory;
    public final double priceFloor;
    public final long requestId;
    public final long loadTimestamp;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final boolean dynamicEnabled;
    public final BannerLoader loader;
    /**
     * Shared with the loader; it is cleared on every outcome, through BannerLoader.release on
     * failure and through set(false) on success.
     */
    public final AtomicBoolean loadInProgress;
    public final ResultHolder resultHolder;

    public BannerLoadListener(
            BannerLoader loader,
            boolean dynamicEnabled,
            double priceFloor,
            AtomicBoolean loadInProgress,
            InMobiBanner banner,
            long requestId,
            AdConfigHolder adConfig,
            long loadTimestamp,
            PlacementInfo placement,
            ResultHolder resultHolder,
            BannerContainer callbackFactory,
            kotlinx.coroutines.CancellableContinuation continuation
    ) {
        this.loader = loader;
        this.dynamicEnabled = dynamicEnabled;
        this.priceFloor = priceFloor;
        this.loadInProgress = loadInProgress;
        this.banner = banner;
        this.requestId = requestId;
        this.adConfig = adConfig;
        this.loadTimestamp = loadTimestamp;
        this.placement = placement;
        this.resultHolder = resultHolder;
        this.callbackFactory = callbackFactory;
        this.continuation = continuation;
    }

    @Override
    public final void onAdLoadFailed(Object banner, InMobiAdRequestStatus error) {
        ((InMobiBanner) banner).getClass();
        error.getClass();
        BannerLoader.release(loadInProgress, this.banner);
        ShowErrorCode errorCode = InMobiErrorMapper.toErrorCode(error);
        // The request id is passed as a string, and the text of the SDK status code becomes the
        // failure message.
        FailResult result = loader.createFailure(
                String.valueOf(requestId), errorCode, error.getStatusCode().toString()
        );
        kotlinx.coroutines.CancellableContinuation pending = continuation;
        if (pending.getState() instanceof ActiveState) {
            pending.resumeWith(result);
        }
    }

    @Override
    public final void onAdLoadSucceeded(Object banner, AdMetaInfo adInfo) {
        ((InMobiBanner) banner).getClass();
        adInfo.getClass();
        BannerLoader bannerLoader = loader;
        Logger2 logger = bannerLoader.logger;
        Level level = Level.CONFIG;
        level.getClass();
        // The message is only built when the logger is enabled, so there is no string work
        // otherwise; it is logged at CONFIG level.
        if (logger.enabled) {
            StringBuilder message = new StringBuilder("[InMobiBanner] loaded with bid=");
            message.append(adInfo.getBid());
            message.append(", priceFloor=");
            message.append(priceFloor);
            message.append(", dynamicEnabled=");
            message.append(dynamicEnabled);
            logger.javaLogger.log(level, message.toString());
        }

        BidTimeout bid;
        // With dynamic pricing the bid is parsed from the SDK's metadata and may come back null;
        // otherwise the fixed price floor is wrapped in a BidTimeout.
        if (dynamicEnabled) {
            bid = ViewFocusStorageUtils.parseBid(adInfo);
        } else {
            bid = new BidTimeout(priceFloor);
        }

        AtomicBoolean inProgress = this.loadInProgress;
        kotlinx.coroutines.CancellableContinuation pending = this.continuation;
        InMobiBanner bannerView = this.banner;
        long id = this.requestId;
        // A null bid is treated as a failure: the load flag is released and the message includes
        // the raw value from the SDK, as in "Invalid bid: " followed by that value.
        if (bid == null) {
            BannerLoader.release(inProgress, this.banner);
            FailResult result = this.loader.createFailure(
                    String.valueOf(id),
                    ShowErrorCode.UNKNOWN_SDK_ERROR,
                    "Invalid bid: " + adInfo.getBid()
            );
            if (pending.getState() instanceof ActiveState) {
                pending.resumeWith(result);
            }
        } else {
            AdType adType = this.loader.adType;
            AdConfig config = this.adConfig.config;
            this.loader.timeSource.getClass();
            // The wall-clock time read here is stored in the mediation info next to the load start
            // timestamp.
            long currentTimeMillis = System.currentTimeMillis();
            BannerDataSource format = ((DataSourceProvider) this.loader.dataSourceProvider).getFormat();
            long timestamp = this.loadTimestamp;
            MediationAdInfo mediationInfo = new MediationAdInfo(
                    adType, config, bid.value, null, null, timestamp, currentTimeMillis, format,
                    String.valueOf(this.requestId), adInfo.getCreativeID(), null, null, null, null, null, 31768
            );
            // The click reporter receives the same mediation info as the banner ad, so click
            // reports and the ad carry the same bid and creative id.
            BannerClickReporter clickReporter = new BannerClickReporter(
                    mediationInfo, this.placement, true, this.adConfig, this.loader.tracker
            );
            inProgress.set(false);
            BannerAd bannerAd = new BannerAd(
                    this.loader.callbacks, bannerView, mediationInfo, clickReporter, this.callbackFactory
            );
            // The ad is put in the shared holder before resuming, and AdLoadSuccess reads it back
            // from there, so the holder and the success result refer to one object.
            this.resultHolder.value = bannerAd;
            AdLoadSuccess success = new AdLoadSuccess(
                    this.loader.callbacks,
                    this.loader.network,
                    this.loader.getRequestCount(),
                    String.valueOf(this.requestId),
                    this.loader.getNetworkPlacement(),
                    this.priceFloor,
                    bid.value,
                    (BannerAd) this.resultHolder.value
            );
            if (pending.getState() instanceof ActiveState) {
                pending.resumeWith(success);
            }
        }
    }

}
