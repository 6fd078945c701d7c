/*
 * Adapts an ad SDK's interstitial listener callbacks to a suspended Kotlin coroutine load request
 * and to the controller that drives the shown ad. A load outcome comes through onAdLoaded or
 * onAdFailed, which build an AdLoadSuccess or a FailResult and resume the shared continuation only
 * while it is still active. After a successful load, the click, impression, dismissal and
 * show-failure callbacks become AdEvent transitions on the InterstitialController held in
 * holder.payload. None of these methods assigns holder, so while it is null those display
 * callbacks do nothing.
 */
package unnamed;

import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;
import com.adsurge.adn.ads.interstitial.InterstitialAd;
import com.adsurge.adn.ads.interstitial.InterstitialAdListener;
import com.adsurge.adn.ads.rewarded.RewardItem;
import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialAdCallback implements InterstitialAdListener {

    public final double bidPrice;
    public final InterstitialAd ad;
    public final AdLoader2 factory;
    /**
     * Public and mutable; its payload is cast to InterstitialController on every display callback,
     * so any other payload type would throw ClassCastException.
     */
    public AppServiceHolder holder;
    public final long requestTime;
    public final String adUnitId;
    /**
     * Shared flag read only in onAdLoaded; when it is already true, a load callback produces no
     * result and leaves the continuation untouched.
     */
    public final AtomicBoolean loaded;
    public final AdRequestContext clock;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public InterstitialAdCallback(AtomicBoolean loaded, AdLoader2 factory, AdRequestContext requestContext, double bidPrice, long requestTime, String adUnitId, InterstitialAd ad, kotlinx.coroutines.CancellableContinuation continuation) {
        this.loaded = loaded;
        this.factory = factory;
        this.clock = requestContext;
        this.bidPrice = bidPrice;
        this.requestTime = requestTime;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.continuation = continuation;
    }

    @Override
    public final void onAdClicked(AdSurgeAd interstitialAd) {
        // getClass() throws NullPointerException on a null argument, so it serves as the null
        // check here and in the other callbacks.
        interstitialAd.getClass();
        AppServiceHolder appServiceHolder = this.holder;
        if (appServiceHolder != null) {
            ((InterstitialController) appServiceHolder.payload).transitionTo(AdEvent.CLICKED);
        }
    }

    @Override
    public final void onAdDismissed(AdSurgeAd interstitialAd) {
        interstitialAd.getClass();
        AppServiceHolder appServiceHolder = this.holder;
        if (appServiceHolder != null) {
            ((InterstitialController) appServiceHolder.payload).transitionTo(AdEvent.CLOSED);
        }
    }

    @Override
    public final void onAdFailed(AdSurgeAdError error) {
        error.getClass();
        // The SDK error is mapped to the app's error code, while its raw numeric code is kept as
        // text alongside it, e.g. code 3 becomes "3".
        ShowErrorCode errorCode = AdErrorMapper.map(error);
        String errorCodeString = String.valueOf(error.getErrorCode());
        FailResult failResult = this.factory.buildErrorResult(this.adUnitId, errorCode, errorCodeString);
        // Resuming only an active continuation avoids resuming one that has already completed, for
        // example through an earlier load callback, or been cancelled.
        if (this.continuation.getState() instanceof ActiveState) {
            this.continuation.resumeWith(failResult);
        }
    }

    @Override
    public final void onAdImpression(AdSurgeAd interstitialAd) {
        interstitialAd.getClass();
        AppServiceHolder appServiceHolder = this.holder;
        if (appServiceHolder != null) {
            ((InterstitialController) appServiceHolder.payload).transitionTo(AdEvent.PLAYING);
        }
    }

    @Override
    public final void onAdLoaded(AdSurgeAd interstitialAd) {
        interstitialAd.getClass();
        if (!this.loaded.get()) {
            double revenue = interstitialAd.getRevenue();
            AdLoader2 adLoader2 = this.factory;
            AdContext2 context = adLoader2.context;
            AdConfig config = this.clock.config;
            adLoader2.clock.getClass();
            // Taken after the load, so MediationAdInfo receives both the original requestTime and
            // the moment the ad became available.
            long currentTimeMillis = System.currentTimeMillis();
            AdSession2 session = (AdSession2) adLoader2.session;
            AdFormatBase format = session.format();
            String creativeId = interstitialAd.getCreativeId();
            // The same bid price serves as the floor value in the ad info and as the bid reported
            // in AdLoadSuccess.
            FloorPrice floorPrice = new FloorPrice(this.bidPrice);
            String adUnitId = this.adUnitId;
            double bidPrice = this.bidPrice;
            long requestTime = this.requestTime;
            MediationAdInfo adInfo = new MediationAdInfo(context, config, revenue, floorPrice, null, requestTime, currentTimeMillis, format, adUnitId, creativeId, null, null, null, null, null, 31760);
            InterstitialAd interstitialAd2 = this.ad;
            InterstitialEventReporter eventReporter = new InterstitialEventReporter(adInfo, true, adLoader2.config);
            // The controller receives both the ad this callback was created for and the instance
            // the SDK reported as loaded, plus this listener.
            InterstitialController controller = new InterstitialController(adInfo, eventReporter, interstitialAd2, interstitialAd, this);
            String networkName = adLoader2.getNetworkName();
            int adTypeId = adLoader2.getAdTypeId();
            AdLoadSuccess result = new AdLoadSuccess(adLoader2.format, adLoader2.placement, adTypeId, adUnitId, networkName, bidPrice, revenue, controller);
            if (this.continuation.getState() instanceof ActiveState) {
                this.continuation.resumeWith(result);
            }
        }
    }

    @Override
    public final void onAdShowFailed(AdSurgeAd interstitialAd, AdSurgeAdError error) {
        interstitialAd.getClass();
        error.getClass();
        AppServiceHolder appServiceHolder = this.holder;
        if (appServiceHolder != null) {
            Object obj = appServiceHolder.payload;
            InterstitialImpl controller = (InterstitialController) obj;
            // A failure while the ad is on screen counts as a playback error; a failure before it
            // showed is treated as the ad having expired.
            if (controller.isShowing()) {
                AdEvent event = AdEvent.PLAYBACK_ERROR;
                controller.transitionTo(event);
            } else {
                AdEvent event = AdEvent.EXPIRED;
                controller.transitionTo(event);
            }
        }
    }

    @Override
    public final void onUserEarnedReward(AdSurgeAd interstitialAd, RewardItem rewardItem) {
        // Rewards are ignored for interstitials; both arguments are only null-checked.
        interstitialAd.getClass();
        rewardItem.getClass();
    }
}
