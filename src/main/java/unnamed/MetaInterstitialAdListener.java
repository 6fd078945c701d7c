/*
 * Listener for one Meta interstitial load that resumes a waiting coroutine with the outcome.
 * onAdLoaded wraps the loaded ad, its prices, its placement and the load start and end times into
 * an InterstitialController, then resumes with AdLoadSuccess. onError logs the failure, reports a
 * bid loss, has the loader destroy the ad on the main thread and resumes with a failure result.
 * Both paths resume only while the continuation is still active, so late callbacks after
 * cancellation or an earlier resume are dropped. The remaining callbacks do nothing.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetaInterstitialAdListener implements InterstitialAdExtendedListener {
    public final MetaInterstitialLoader loader;
    public final AdRequestContext requestContext;
    public final MetaBidNotifier bidNotifier;
    public final double bidPrice;
    /**
     * The load start time; it is paired with the current time when the ad loads.
     */
    public final long timestamp;
    public final String placementId;
    public final InterstitialAd interstitialAd;
    public final InterstitialListenerWrapper listenerWrapper;
    public final AtomicBoolean loadingFlag;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public MetaInterstitialAdListener(MetaInterstitialLoader loader, AdRequestContext requestContext, MetaBidNotifier bidNotifier, double d, long j, String str, InterstitialAd interstitialAd, InterstitialListenerWrapper interstitialListenerWrapper, AtomicBoolean atomicBoolean, kotlinx.coroutines.CancellableContinuation cancellableContinuation2) {
        this.loader = loader;
        this.requestContext = requestContext;
        this.bidNotifier = bidNotifier;
        this.bidPrice = d;
        this.timestamp = j;
        this.placementId = str;
        this.interstitialAd = interstitialAd;
        this.listenerWrapper = interstitialListenerWrapper;
        this.loadingFlag = atomicBoolean;
        this.continuation = cancellableContinuation2;
    }

    public final void onAdClicked(Ad ad) {
    }

    public final void onAdLoaded(Ad ad) {
        MetaInterstitialLoader metaInterstitialLoader = this.loader;
        AdContext2 adContext2 = metaInterstitialLoader.adContext;
        AdConfig auctionPartnerAdapter = this.requestContext.adConfig;
        // The getClass call only checks that the clock is non-null; the end time is read from
        // System.currentTimeMillis.
        metaInterstitialLoader.clock.getClass();
        MediationAdInfo mediationAdInfo = new MediationAdInfo(adContext2, auctionPartnerAdapter, this.bidNotifier.price, new BidTimeout(this.bidPrice), (AdSize) null, this.timestamp, System.currentTimeMillis(), ((MetaAdContext) metaInterstitialLoader.metaAdContext).format, this.placementId, (String) null, (String) null, (RequestView) null, (String) null, (String) null, (String) null, 32272);
        InterstitialController interstitialController = new InterstitialController(mediationAdInfo, new InterstitialEventReporter(mediationAdInfo, true, metaInterstitialLoader.holder), this.interstitialAd, this.bidNotifier, this.listenerWrapper);
        String str = this.placementId;
        // The placement id must be non-null before it goes into the success result.
        str.getClass();
        AdLoadSuccess adLoadSuccess = new AdLoadSuccess(metaInterstitialLoader.callbacks, metaInterstitialLoader.network, metaInterstitialLoader.getAdTypeId(), str, metaInterstitialLoader.getPlacement(), this.bidPrice, this.bidNotifier.price, interstitialController);
        // The loading flag is cleared before the coroutine resumes, so the resumed code sees the
        // load as finished.
        this.loadingFlag.set(false);
        kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
        // The continuation is resumed only while it is active, which avoids resuming one that is
        // already completed or cancelled.
        if (cancellableContinuation2.getState() instanceof ActiveState) {
            cancellableContinuation2.resumeWith(adLoadSuccess);
        }
    }

    public final void onError(Ad ad, AdError adError) {
        ShowErrorCode s;
        MetaInterstitialLoader metaInterstitialLoader = this.loader;
        DebugLogger debugLogger = metaInterstitialLoader.debugLogger;
        Level level = Level.CONFIG;
        // The message is logged at CONFIG level only when the debug logger is enabled.
        if (debugLogger.enabled) {
            Logger logger = debugLogger.logger;
            LogUtils.logMessage("[MetaInter] failed to load: ", adError != null ? adError.getErrorMessage() : null, logger, level);
        }
        // The bid loss is reported before the ad is torn down and the failure is delivered.
        this.bidNotifier.notifyLoss();
        MetaInterstitialLoader.destroyAdOnMainThread(this.loadingFlag, this.listenerWrapper, this.interstitialAd);
        // A null error maps to UNKNOWN_SDK_ERROR with a null message.
        if (adError != null) {
            s = BillingAction.mapAdError(adError);
        } else {
            s = ShowErrorCode.UNKNOWN_SDK_ERROR;
        }
        FailResult c = metaInterstitialLoader.buildErrorResult(this.placementId, s, adError != null ? adError.getErrorMessage() : null);
        kotlinx.coroutines.CancellableContinuation cancellableContinuation22 = this.continuation;
        if (cancellableContinuation22.getState() instanceof ActiveState) {
            cancellableContinuation22.resumeWith(c);
        }
    }

    /**
     * Display, dismissal, impression and reward callbacks are ignored because this listener serves
     * only the load phase.
     */
    public final void onInterstitialActivityDestroyed() {
    }

    public final void onInterstitialDismissed(Ad ad) {
    }

    public final void onInterstitialDisplayed(Ad ad) {
    }

    public final void onLoggingImpression(Ad ad) {
    }

    public final void onRewardedAdCompleted() {
    }

    public final void onRewardedAdServerFailed() {
    }

    public final void onRewardedAdServerSucceeded() {
    }
}
