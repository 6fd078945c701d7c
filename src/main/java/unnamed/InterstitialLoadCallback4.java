/*
 * Bridges Google Ad Manager interstitial load callbacks to a suspended coroutine. On failure, the
 * loader builds a failure result from a mapped error code and the numeric code as text. On
 * success, the ad is wrapped with price, timing, session and response id into an
 * InterstitialAdHolder. The ad then gets a full-screen callback, and the holder is returned as the
 * loader's success result. Each path resumes the continuation only while its state is still an
 * IncompleteState.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback4 extends AdManagerInterstitialAdLoadCallback {
    public final SuspendContinuation continuation;
    public final InterstitialLoader loader;
    public final AdRequestContext requestContext;
    public final String adUnitId;
    public final double price;
    public final long startTimeMs;

    public InterstitialLoadCallback4(double price, long startTimeMs, InterstitialLoader loader, SuspendContinuation continuation, AdRequestContext requestContext, String adUnitId) {
        this.continuation = continuation;
        this.loader = loader;
        this.requestContext = requestContext;
        this.price = price;
        this.startTimeMs = startTimeMs;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getClass();
        SuspendContinuation continuation = this.continuation;
        // The state is read again just before resumeWith, so a continuation that completed while
        // the failure was being built is not resumed.
        if (continuation.getState() instanceof IncompleteState) {
            ShowErrorCode errorCode = DeviceUtils.toErrorCode(loadAdError);
            String valueOf = String.valueOf(loadAdError.getCode());
            FailResult failure = this.loader.createFailure(this.adUnitId, errorCode, valueOf);
            if (continuation.getState() instanceof IncompleteState) {
                continuation.resumeWith(failure);
            }
        }
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd loadedAd) {
        InterstitialAd interstitialAd = loadedAd;
        interstitialAd.getClass();
        SuspendContinuation continuation = this.continuation;
        if (continuation.getState() instanceof IncompleteState) {
            InterstitialLoader interstitialLoader = this.loader;
            AdContext2 adContext2 = interstitialLoader.adContext;
            AdConfig adConfig = this.requestContext.config;
            interstitialLoader.clock.getClass();
            // The clock field is only null-checked; the load end time is the system wall-clock
            // time, paired with startTimeMs as the start.
            long currentTimeMillis = System.currentTimeMillis();
            AdSession session = ((AdSessionSource) interstitialLoader.sessionSource).currentSession();
            String responseId = interstitialAd.getResponseInfo().getResponseId();
            MediationAdInfo mediationAdInfo = new MediationAdInfo(adContext2, adConfig, this.price, null, null, this.startTimeMs, currentTimeMillis, session, this.adUnitId, responseId, null, null, null, null, null, 31768);
            // The same MediationAdInfo goes to the event reporter and the holder, so both describe
            // this one load.
            InterstitialEventReporter interstitialEventReporter = new InterstitialEventReporter(mediationAdInfo, true, interstitialLoader.adapter);
            InterstitialAdHolder adHolder = new InterstitialAdHolder(mediationAdInfo, interstitialEventReporter, (byte) 2);
            // The holder keeps the loaded ad, and the full-screen callback set on the ad is built
            // around that same holder.
            adHolder.adInstance = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adHolder, (byte) 2));
            AdLoadSuccess success = interstitialLoader.createSuccess(this.adUnitId, null, this.price, adHolder);
            // Rechecked after the success result is built, for the same reason as in
            // onAdFailedToLoad.
            if (continuation.getState() instanceof IncompleteState) {
                continuation.resumeWith(success);
            }
        }
    }
}
