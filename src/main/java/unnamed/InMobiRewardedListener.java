/*
 * Turns InMobi interstitial load callbacks into a single result for a suspended rewarded-ad
 * request. On failure it builds a FailResult from the mapped status. On success it picks a bid
 * price, builds impression data and a rewarded-ad wrapper, rebinds the interstitial's listener and
 * resumes with a LoadedResult. Each resume is guarded by a check that the continuation is still
 * pending, so a callback that arrives after completion or cancellation is dropped.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Objects;
import java.util.logging.Level;

public final class InMobiRewardedListener extends InterstitialAdEventListener {
    public final CancellableContinuation continuation;
    public final RewardedAdAdapter adFactory;
    /**
     * When true, the price comes from the bid the SDK reports; when false, priceFloor is used as
     * the price.
     */
    public final boolean dynamicPricing;
    public final double priceFloor;
    public final long placementId;
    public final AdRequest adRequest;
    /**
     * Time the request started; it is copied into ImpressionData next to the time the load
     * completed.
     */
    public final long requestTime;

    public InMobiRewardedListener(CancellableContinuation continuation, RewardedAdAdapter adFactory, 
                                  boolean dynamicPricing, double priceFloor, long placementId, 
                                  AdRequest adRequest, long requestTime) {
        this.continuation = continuation;
        this.adFactory = adFactory;
        this.dynamicPricing = dynamicPricing;
        this.priceFloor = priceFloor;
        this.placementId = placementId;
        this.adRequest = adRequest;
        this.requestTime = requestTime;
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, 
                               InMobiAdRequestStatus inMobiAdRequestStatus) {
        CancellableContinuation continuation = this.continuation;
        // Skips the mapping work entirely when the request has already finished.
        if (continuation.getState() instanceof PendingState) {
            ShowErrorCode error = InMobiErrorMapper.toErrorCode(inMobiAdRequestStatus);
            // The placement id as a decimal string becomes the failure's message, and the SDK
            // status code becomes its detail.
            String errorMessage = String.valueOf(placementId);
            String statusMessage = inMobiAdRequestStatus.getStatusCode().toString();
            FailResult failResult = this.adFactory.createFailResult(errorMessage, error, statusMessage);
            // The continuation may have been completed meanwhile
            if (continuation.getState() instanceof PendingState) {
                continuation.resumeWith(failResult);
            }
        }
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, 
                                  AdMetaInfo adMetaInfo) {
        CancellableContinuation continuation = this.continuation;
        if (continuation.getState() instanceof PendingState) {
            RewardedAdAdapter adapter = this.adFactory;
            NetworkLogger networkLogger = adapter.logger;
            Level level = Level.CONFIG;
            boolean loggingEnabled = networkLogger.enabled;
            boolean dynamicPricing = this.dynamicPricing;
            double priceFloor = this.priceFloor;
            // Logs at CONFIG level only when the network logger is enabled.
            if (loggingEnabled) {
                networkLogger.logger.log(level,
                        "[InMobiRewarded] loaded with bid=" + adMetaInfo.getBid() + ", priceFloor=" + String.valueOf(priceFloor)
                        + ", dynamicEnabled=" + dynamicPricing);
            }
            BidPrice bidPrice;
            if (dynamicPricing) {
                // BidUtils.fromMetaInfo may return null; the null branch below turns that into an
                // UNKNOWN_SDK_ERROR failure.
                bidPrice = BidUtils.fromMetaInfo(adMetaInfo);
            } else {
                // With dynamic pricing off, a floor of 1.5 becomes a price of 1.5, whatever bid
                // the SDK reported.
                bidPrice = new BidPrice(priceFloor);
            }
            long placementId = this.placementId;
            if (bidPrice == null) {
                String errorMessage = String.valueOf(placementId);
                String statusMessage = "Invalid bid: " + adMetaInfo.getBid();
                FailResult failResult = adapter.createFailResult(errorMessage, ShowErrorCode.UNKNOWN_SDK_ERROR, statusMessage);
                if (continuation.getState() instanceof PendingState) {
                    continuation.resumeWith(failResult);
                    return;
                }
            } else {
                AdType adType = adapter.adType;
                RequestContext requestContext = adRequest.context;
                long currentTimeMillis = System.currentTimeMillis();
                ImpressionToken impressionToken = ((ProviderDependencies) adapter.dependencies).createImpressionToken();
                String placement = String.valueOf(placementId);
                String creativeId = adMetaInfo.getCreativeID();
                double price = bidPrice.value;
                // Records the price, the request time, the load time, a fresh impression token,
                // the placement id and the creative id; the remaining optional slots stay null.
                ImpressionData impressionData = new ImpressionData(adType, requestContext, price, null, null, requestTime,
                        currentTimeMillis, impressionToken, placement, creativeId, null, null, null, null, null, 31768);
                ImpressionWrapper impressionWrapper = new ImpressionWrapper(impressionData, true, adapter.revenueTracker);
                double revenue = bidPrice.value;
                String placementTag = String.valueOf(placementId);
                AdSessionTracker sessionTracker = adapter.sessionTracker;
                InMobiRewardedAd inMobiRewardedAd = new InMobiRewardedAd(impressionData, impressionWrapper,
                        Objects.requireNonNull(sessionTracker));
                inMobiRewardedAd.interstitial = inMobiInterstitial;
                // Replaces the interstitial's listener, so later events go to the new
                // InMobiRewardedAd instead of this load listener.
                inMobiInterstitial.setListener(new InMobiEventListener(inMobiRewardedAd, (byte) 1));
                AuctionContext auctionContext = adapter.auctionContext;
                AdNetwork network = adapter.network;
                String adUnitTag = adapter.getAdUnitTag();
                int attemptIndex = adapter.getAttemptIndex();
                // LoadedResult carries both the configured floor and the chosen revenue; the two
                // are equal when dynamic pricing is off.
                LoadedResult loadedResult = new LoadedResult(auctionContext, network, attemptIndex, placementTag, adUnitTag,
                        this.priceFloor, revenue, inMobiRewardedAd);
                // Checks for pending again, because the request may have finished while the result
                // was being built.
                if (continuation.getState() instanceof PendingState) {
                    continuation.resumeWith(loadedResult);
                }
            }
        }
    }
}
