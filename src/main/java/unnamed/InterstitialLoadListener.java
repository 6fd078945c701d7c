/*
 * Listener for the PAG interstitial SDK that turns its load callbacks into one result for a
 * suspended coroutine. onAdLoaded stores the ad and builds the mediation info. It also builds an
 * interstitial wired to the ad's interaction events and resumes the continuation with the loader's
 * success result. onError resumes it with a failure result instead. Both resume only while the
 * continuation is still active, so a callback that arrives after cancellation or after an earlier
 * result is dropped.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final InterstitialLoader factory;
    public final String placementId;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final ResultHolder adHolder;
    public final AdRequestContext adRequest;
    public final double price;
    public final long timestamp;
    public final AtomicBoolean loadedFlag;

    @Override
    public final void onAdLoaded(Object loaded) {
        PAGInterstitialAd ad = (PAGInterstitialAd) loaded;

        // A null ad is ignored entirely: no result is built and the continuation stays suspended.
        if (ad != null) {
            this.adHolder.value = ad;

            AdContext2 adContext = factory.adContext;
            AdConfig config = adRequest.config;
            // createdAt is the load-completion time, while timestamp is the value passed in at
            // construction.
            long createdAt = System.currentTimeMillis();
            ImpressionId impressionId = ((ImpressionSource) factory.session).getId();
            MediationAdInfo adInfo = new MediationAdInfo(adContext, config, price, null, null, timestamp, createdAt,
                    impressionId, placementId, null, null, null, null, null, null, 32280);
            InterstitialAdapterListener adapterListener = new InterstitialAdapterListener(adInfo, true, factory.adapter);

            // The ad is read back from the holder rather than taken from the local variable, so
            // the interaction listener attaches to whatever the holder holds at this point.
            PAGInterstitialAd value = (PAGInterstitialAd) this.adHolder.value;

            MultiNetworkInterstitial interstitial = new MultiNetworkInterstitial(adInfo, adapterListener, (byte) 5);
            interstitial.adInstance = value;
            PayloadHolder payloadHolder = new PayloadHolder(interstitial, (byte) 23);

            if (value != null) {
                // Click and display events from the ad go to payloadHolder, which wraps the
                // interstitial built above.
                value.setAdInteractionListener(payloadHolder);
            }

            loaded = this.factory.createResult(this.placementId, null, this.price, interstitial);
            // loadedFlag is cleared after the result is built and before the continuation resumes,
            // so code running after resumption reads false.
            loadedFlag.set(false);
            kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
            // Checking for ActiveState keeps a second resume from reaching a continuation that has
            // already completed or been cancelled.
            if (cancellableContinuation2.getState() instanceof ActiveState) {
                cancellableContinuation2.resumeWith(loaded);
            }
        }
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        // The numeric code becomes the message text, so errorCode 3 yields "3". Every error is
        // reported as UNKNOWN_SDK_ERROR.
        String msg = String.valueOf(errorCode);
        ShowErrorCode errorCodeType = ShowErrorCode.UNKNOWN_SDK_ERROR;

        FailResult result = this.factory.createFailure(this.placementId, errorCodeType, msg);

        final kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
        if (cancellableContinuation2.getState() instanceof ActiveState) {
            cancellableContinuation2.resumeWith(result);
        }
    }


    public InterstitialLoadListener(InterstitialLoader factory, String placementId, kotlinx.coroutines.CancellableContinuation continuation,
                           ResultHolder adHolder, AdRequestContext payload, double price,
                           long timestamp, AtomicBoolean loadedFlag) {
        this.factory = factory;
        this.placementId = placementId;
        this.continuation = continuation;
        this.adHolder = adHolder;
        this.adRequest = payload;
        this.price = price;
        this.timestamp = timestamp;
        this.loadedFlag = loadedFlag;
    }
}
