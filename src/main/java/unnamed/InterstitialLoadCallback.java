/*
 * Bridges the HyBid interstitial load callbacks to a suspended coroutine. On success it builds
 * mediation info, an event reporter and a LoadedInterstitial, then resumes the continuation with a
 * success result. On failure it maps the error to a ShowErrorCode plus an optional HyBid code
 * string and resumes with a failure. The shared destroyOnFailure flag decides whether a failure
 * tears down the ad, and success clears that flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import net.pubnative.lite.sdk.HyBidError;
import net.pubnative.lite.sdk.HyBidErrorCode;
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;

public final class InterstitialLoadCallback extends InterstitialLoadListener {
   public final HyBidInterstitialLoader loader;
   public final AdRequestContext requestContext;
   public final double price;
   public final long loadStartTime;
   public final String placementId;
   public final HyBidInterstitialAd interstitialAd;
   public final InterstitialListenerDelegate listenerDelegate;
   /**
    * Shared with whoever created this callback; while it is true, a load failure detaches the
    * listener delegate and destroys the ad.
    */
   public final AtomicBoolean destroyOnFailure;
   public final kotlinx.coroutines.CancellableContinuation continuation;

   public InterstitialLoadCallback(
      HyBidInterstitialLoader loader,
      AdRequestContext requestContext,
      double price,
      long loadStartTime,
      String placementId,
      HyBidInterstitialAd interstitialAd,
      InterstitialListenerDelegate listenerDelegate,
      AtomicBoolean destroyOnFailure,
      kotlinx.coroutines.CancellableContinuation continuation
   ) {
      this.loader = loader;
      this.requestContext = requestContext;
      this.price = price;
      this.loadStartTime = loadStartTime;
      this.placementId = placementId;
      this.interstitialAd = interstitialAd;
      this.listenerDelegate = listenerDelegate;
      this.destroyOnFailure = destroyOnFailure;
      this.continuation = continuation;
   }

   @Override
   public final void onInterstitialLoadFailed(Throwable error) {
      if (this.destroyOnFailure.get()) {
         // The delegate is cleared before destroy, so the listener is detached first.
         this.listenerDelegate.delegate = null;
         this.interstitialAd.destroy();
      }

      ShowErrorCode showErrorCode = AdErrors.toShowErrorCode(error);
      // Only a HyBidError carries an error code; any other throwable, or a HyBidError with no
      // code, leaves errorCodeText null.
      HyBidError hyBidError = error instanceof HyBidError ? (HyBidError)error : null;
      String errorCodeText = null;
      if (hyBidError != null) {
         HyBidErrorCode errorCode = hyBidError.getErrorCode();
         if (errorCode != null) {
            errorCodeText = String.valueOf(errorCode.getCode());
         }
      }

      HyBidInterstitialLoader loader = this.loader;
      String placementId = this.placementId;
      FailResult failure = loader.createFailure(placementId, showErrorCode, errorCodeText);
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      // resumeWith runs only while the state is ActiveState, so a continuation that was already
      // cancelled or resumed is left alone.
      if (continuation.getState() instanceof ActiveState) {
         continuation.resumeWith(failure);
      }
   }

   @Override
   public final void onInterstitialLoaded() {
      HyBidInterstitialLoader loader = this.loader;
      AdContext2 adContext = loader.adContext;
      AdConfig adConfig = this.requestContext.adConfig;
      // The clock field is only null-checked here; the load end time comes from
      // System.currentTimeMillis.
      loader.clock.getClass();
      long now = System.currentTimeMillis();
      AdFormatBase format = ((HyBidSettings)loader.settings).getAdFormat();
      MediationAdInfo mediationAdInfo = new MediationAdInfo(
         adContext, adConfig, this.price, null, null, this.loadStartTime, now, format, this.placementId, null, null, null, null, null, null, 32280
      );
      InterstitialEventReporter reporter = new InterstitialEventReporter(mediationAdInfo, true, loader.eventLogger);
      LoadedInterstitial listener = new LoadedInterstitial(mediationAdInfo, reporter, this.interstitialAd, this.listenerDelegate);
      double price = this.price;
      AdLoadSuccess result = loader.createSuccess(this.placementId, null, price, listener);
      // Success clears the flag, so a later failure callback will not destroy the ad now wrapped
      // by the LoadedInterstitial.
      this.destroyOnFailure.set(false);
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      if (continuation.getState() instanceof ActiveState) {
         continuation.resumeWith(result);
      }
   }
}
