/*
 * Wraps a banner view as an ad controller. The constructor attaches a listener to the view,
 * isReady decides whether the banner may be shown and makes it visible, and destroy detaches and
 * empties the view before calling the base class. The current ad data is kept here and copied into
 * the click reporter whenever it is replaced, so the two stay in step.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public final class BannerAdController2 extends BaseAdController implements AdController {
   public BannerView bannerView;
   public final EventTrackerProvider networkFilter;
   public AdData adData;
   public final BannerClickReporter adRequest;
   public final boolean ready = true;

   public BannerAdController2(BannerView bannerView, AdData adData, BannerClickReporter adRequest) {
      super(adData, adRequest);
      this.adData = adData;
      this.adRequest = adRequest;
      // The filter is built from every name in NetworkCatalog; isReady looks up the current
      // network's id in it to pick how showing is decided.
      this.networkFilter = new EventTrackerProvider(ContextUtils2.toSet(NetworkCatalog.INSTANCE.names), (byte)16);
      this.bannerView = bannerView;
      bannerView.setListener(new BannerViewListener(this, (byte)1));
   }

   @Override
   public final AdCallbacks initialState() {
      return null;
   }

   @Override
   public final boolean isReady2() {
      return this.ready;
   }

   @Override
   public final boolean isReady() {
      if (this.bannerView != null) {
         AdNetwork network = this.adData.getNetwork();
         EventTrackerProvider filter = this.networkFilter;
         filter.getClass();
         Set networks = (Set)filter.filteredNetworks;
         String networkId = network.getId();
         boolean shown;
         // Networks in the filter set go through canShow; any other network must succeed in moving
         // the view state to SHOWING.
         if (networks.contains(networkId)) {
            shown = this.canShow();
         } else {
            shown = this.tryTransition(ViewStateType.SHOWING);
         }

         if (shown) {
            // 0 is View.VISIBLE; the view is only made visible once one of the two checks above
            // has passed.
            this.bannerView.setVisibility(0);
            return true;
         }
      }

      return false;
   }

   @Override
   public final View getView() {
      return this.bannerView;
   }

   @Override
   public final AdData getAdUnit() {
      return this.adData;
   }

   @Override
   public final void updateAdData(AdData adData) {
      this.adData = adData;
      BannerClickReporter request = this.adRequest;
      request.getClass();
      request.adData = adData;
   }

   @Override
   public final void destroy() {
      BannerView view = this.bannerView;
      if (view != null) {
         view.setListener(null);
         // 8 is View.GONE; the listener is removed first so the view reports nothing while it is
         // being emptied.
         view.setVisibility(8);
         view.removeAllViews();
         view.loadInProgress.set(false);
      }

      // With the reference cleared, isReady returns false from now on, and a second destroy skips
      // the view cleanup.
      this.bannerView = null;
      super.destroy();
   }
}
