/*
 * Translates interstitial ad callbacks into AdEvent reports on the controller: a click becomes
 * CLICKED, a logged impression becomes PLAYING and an error becomes PLAYBACK_ERROR. Either a
 * dismissal or the ad activity being destroyed becomes CLOSED. Errors and activity teardown are
 * also logged through the ads logger when it is enabled. Load, display and rewarded callbacks
 * report nothing.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetaInterstitialListener implements InterstitialAdExtendedListener {
   public final InterstitialController callback;

   public MetaInterstitialListener(InterstitialController controller) {
      this.callback = controller;
   }

   @Override
   public final void onAdClicked(Ad ad) {
      this.callback.report(AdEvent.CLICKED);
   }

   @Override
   public final void onAdLoaded(Ad ad) {
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      Logger2 log = ConfigLoggers.ads;
      Level level = Level.SEVERE;
      level.getClass();
      if(log.enabled) {
         Logger logger = log.logger;
         String message;
         // The error may be null; the log call then receives a null message instead of failing
         // here.
         if(error != null) {
            message = error.getErrorMessage();
         } else {
            message = null;
         }

         LogUtils.log("[MetaInterstitial] Error after load: ", message, logger, level);
      }

      this.callback.report(AdEvent.PLAYBACK_ERROR);
   }

   @Override
   public final void onInterstitialActivityDestroyed() {
      Logger2 log = ConfigLoggers.ads;
      Level level = Level.CONFIG;
      level.getClass();
      if(log.enabled) {
         log.logger.log(level, "[MetaInterstitial] Ad activity destroyed without dismiss callback");
      }

      // Both this method and onInterstitialDismissed report CLOSED, so the controller can receive
      // CLOSED from either path.
      this.callback.report(AdEvent.CLOSED);
   }

   @Override
   public final void onInterstitialDismissed(Ad ad) {
      // getClass throws NullPointerException if a null ad is passed.
      ad.getClass();
      this.callback.report(AdEvent.CLOSED);
   }

   @Override
   public final void onInterstitialDisplayed(Ad ad) {
      ad.getClass();
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      this.callback.report(AdEvent.PLAYING);
   }

   @Override
   public final void onRewardedAdCompleted() {
   }

   @Override
   public final void onRewardedAdServerFailed() {
   }

   @Override
   public final void onRewardedAdServerSucceeded() {
   }
}
