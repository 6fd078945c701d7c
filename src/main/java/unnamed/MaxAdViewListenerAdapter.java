/*
 * No-op base for MAX ad-view listeners. Subclasses may override onAdClicked, onAdDisplayed,
 * onAdLoaded and onAdLoadFailed. The other four callbacks are final and ignore their events.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxAdViewListenerAdapter implements MaxAdViewAdListener {

   @Override
   public void onAdClicked(MaxAd ad) {
   }

   @Override
   public final void onAdCollapsed(MaxAd ad) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
   }

   @Override
   public void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onAdExpanded(MaxAd ad) {
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
   }

   @Override
   public void onAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public void onAdLoaded(MaxAd ad) {
   }
}
