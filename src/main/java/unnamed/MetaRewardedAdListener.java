/*
 * Adapts Facebook Audience Network rewarded-video load callbacks into a waiting continuation. A
 * successful load builds an AdDescriptor, an ImpressionTracker and a MetaRewardedAd from the
 * loader's state, then resumes with an AdLoadSuccess. An error logs, tells the bid notifier,
 * releases the ad through MetaRewardedAdLoader.releaseAd and resumes with a FailResult. Click,
 * impression, close, completion and activity-destroyed callbacks are ignored.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdExtendedListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetaRewardedAdListener implements RewardedVideoAdExtendedListener {
    public final MetaRewardedAdLoader adLoader;
    public final AdRequest2 responseHolder;
    public final MetaBidNotifier bidParams;
    public final double bidPrice;
    public final long timeoutMillis;
    public final String placementId;
    public final RewardedVideoAd rewardedAd;
    public final SessionTracker sessionTracker;
    public final AtomicBoolean loadingFlag;
    public final xi1 continuation;

    public MetaRewardedAdListener(MetaRewardedAdLoader adLoader, AdRequest2 responseHolder, MetaBidNotifier bidParams, double bidPrice, long timeoutMillis, String placementId, RewardedVideoAd rewardedAd, SessionTracker sessionTracker, AtomicBoolean loadingFlag, xi1 continuation) {
        this.adLoader = adLoader;
        this.responseHolder = responseHolder;
        this.bidParams = bidParams;
        this.bidPrice = bidPrice;
        this.timeoutMillis = timeoutMillis;
        this.placementId = placementId;
        this.rewardedAd = rewardedAd;
        this.sessionTracker = sessionTracker;
        this.loadingFlag = loadingFlag;
        this.continuation = continuation;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        MetaRewardedAdLoader loader = this.adLoader;
        NetworkInfo networkInfo = loader.networkInfo;
        AdType adType = this.responseHolder.adType;
        loader.clock.getClass();
        // Load time comes from System.currentTimeMillis; getClass only null-checks loader.clock.
        long currentTimeMillis = System.currentTimeMillis();
        AppInfo appInfo = ((MetaRewardedConfig) loader.config).appInfo;
        MetaBidNotifier bidNotifier = this.bidParams;
        double price = bidNotifier.price;
        // The descriptor carries both the notifier's price and this listener's bidPrice wrapped in
        // BidTimeout, plus timeout, load time, app info and placement.
        AdDescriptor adDescriptor = new AdDescriptor(networkInfo, adType, price, new BidTimeout(this.bidPrice), null, this.timeoutMillis, currentTimeMillis, appInfo, this.placementId, null, null, null, null, null, null, 32272);
        double loadedPrice = bidNotifier.price;
        ImpressionTracker impressionTracker = new ImpressionTracker(adDescriptor, true, loader.trackingConfig);
        AdScope scope = loader.scope;
        MetaRewardedAd rewardedAdModel = new MetaRewardedAd(adDescriptor, impressionTracker, scope, this.rewardedAd, bidNotifier, this.sessionTracker);
        String str = this.placementId;
        // A null placementId throws NullPointerException before any success result is built.
        str.getClass();
        AdDispatcher dispatcher = loader.dispatcher;
        AdAnalytics analytics = loader.analytics;
        String networkName = loader.getNetworkName();
        int priority = loader.getPriority();
        // Both the listener's bidPrice and the loaded price go into the success result, along with
        // network name and priority.
        AdLoadSuccess adLoadSuccess = new AdLoadSuccess(dispatcher, analytics, priority, str, networkName, this.bidPrice, loadedPrice, rewardedAdModel);
        // Cleared before resuming, so the flag is already false when the waiting code continues.
        this.loadingFlag.set(false);
        xi1 pendingContinuation = this.continuation;
        // Resumes only while q() returns a pa6; otherwise this result is dropped.
        if (pendingContinuation.q() instanceof pa6) {
            pendingContinuation.resumeWith(adLoadSuccess);
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdContext adContext = this.adLoader;
        Logger2 debugLogger = adContext.debugLogger;
        Level level = Level.CONFIG;
        level.getClass();
        // The message is built only when the debug logger is enabled; a null adError logs a null
        // message.
        if (debugLogger.enabled) {
            Logger logger = debugLogger.logger;
            LogUtils.log("[MetaRewarded] failed to load: ", adError != null ? adError.getErrorMessage() : null, logger, level);
        }
        // The bid is told about the failure and the ad is released before the failure result is
        // built.
        this.bidParams.onLoadFailed();
        SessionTracker tracker = this.sessionTracker;
        RewardedVideoAd rewardedVideoAd = this.rewardedAd;
        MetaRewardedAdLoader.releaseAd(this.loadingFlag, tracker, rewardedVideoAd);
        // A null adError maps to ShowErrorCode.UNKNOWN_SDK_ERROR with a null message; otherwise
        // BillingAction.toErrorCode chooses the code.
        FailResult failResult = adContext.buildErrorResult(this.placementId, adError != null ? BillingAction.toErrorCode(adError) : ShowErrorCode.UNKNOWN_SDK_ERROR, adError != null ? adError.getErrorMessage() : null);
        xi1 pendingContinuation = this.continuation;
        if (pendingContinuation.q() instanceof pa6) {
            pendingContinuation.resumeWith(failResult);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onRewardedVideoActivityDestroyed() {
    }

    @Override
    public final void onRewardedVideoClosed() {
    }

    @Override
    public final void onRewardedVideoCompleted() {
    }
}
