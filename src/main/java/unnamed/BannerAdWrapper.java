/*
 * Wraps a banner view from one of three ad SDKs behind a common ad controller. Each constructor
 * records the SDK in kind (0 AdSurge, 1 BidMachine, 2 Ogury), stores the view and a companion
 * object, and installs a listener that points back at this wrapper. Every later method switches on
 * kind to cast view and ad to the matching types. isReady moves to the showing state and reveals
 * the view. destroy detaches and tears down the view and clears it, so afterwards isReady returns
 * false and getView returns null. Win and loss notices go to the SDK object when it has a handler,
 * and to the base class otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgePlacementType;
import com.adsurge.adn.ads.AdSurgePriceStrategyType;
import com.adsurge.adn.ads.banner.AdView;
import com.ogury.ad.OguryBannerAdView;

import io.bidmachine.AdRequest;

public final class BannerAdWrapper extends BaseAdController {
    /**
     * Not final because destroy sets it to null. Its run-time type follows kind.
     */
    public FrameLayout view;
    public final AdCallbacks adType;
    /**
     * Holds an AdSurgeAd, an AdRequest or a BannerContainer, matching kind 0, 1 or 2; the notify
     * methods and isReady cast it accordingly.
     */
    public final Object ad;
    public final byte kind;

    public BannerAdWrapper(AdCallbacks adType, AdView view, MediationAdInfo pc, BannerClickReporter as, AdSurgeAd interstitialController) {
        super(pc, as);
        this.kind = 0;
        // Rejects a null adType up front, since initialState returns it unchecked.
        adType.getClass();
        this.adType = adType;
        this.ad = interstitialController;
        this.view = view;
        view.setListener(new AdSurgeListener(this));
    }

    public BannerAdWrapper(AdCallbacks adType, io.bidmachine.banner.h view, MediationAdInfo pc, BannerClickReporter as, AdRequest ad) {
        super(pc, as);
        this.kind = 1;
        adType.getClass();
        this.adType = adType;
        this.ad = ad;
        this.view = view;
        view.setListener(new BidMachineListener(this));
    }

    public BannerAdWrapper(AdCallbacks adType, OguryBannerAdView view, MediationAdInfo pc, BannerClickReporter as, BannerContainer bannerContainer) {
        super(pc, as);
        this.kind = 2;
        adType.getClass();
        // The container is null-checked here because isReady later attaches the Ogury view to it
        // without a check.
        bannerContainer.getClass();
        this.adType = adType;
        this.ad = bannerContainer;
        this.view = view;
        view.setListener(new OguryListener(this));
    }

    @Override
    public final void destroy() {
        Object obj = this.view;
        switch (this.kind) {
            case 0:
                AdView adView = (AdView) obj;
                if (adView != null) {
                    // Swaps in a no-op listener so SDK callbacks after teardown no longer reach
                    // this wrapper. Visibility 8 is View.GONE.
                    adView.setListener(new NoOpAdListener());
                    adView.setVisibility(8);
                    FlowUtilsKt.detach(adView);
                    adView.destroy();
                }
                // Clearing the reference makes later isReady calls fail and getView return null.
                // The base class is torn down only after the view.
                this.view = null;
                super.destroy();
                return;
            case 1:
                io.bidmachine.banner.h bannerView = (io.bidmachine.banner.h) obj;
                if (bannerView != null) {
                    // Dropping the listener before destroy keeps teardown callbacks from reaching
                    // this wrapper.
                    bannerView.setListener(null);
                    bannerView.setVisibility(8);
                    FlowUtilsKt.detach(bannerView);
                    bannerView.destroy();
                }
                this.view = null;
                super.destroy();
                return;
            default:
                OguryBannerAdView oguryView = (OguryBannerAdView) obj;
                if (oguryView != null) {
                    oguryView.setListener(null);
                    oguryView.setVisibility(8);
                    FlowUtilsKt.detach(oguryView);
                    oguryView.destroy();
                }
                this.view = null;
                super.destroy();
                return;
        }
    }

    @Override
    public final AdCallbacks initialState() {
        switch (this.kind) {
            case 0:
                AdCallbacks adType = this.adType;
                return adType;
            case 1:
                AdCallbacks adType2 = this.adType;
                return adType2;
            default:
                AdCallbacks adType3 = this.adType;
                return adType3;
        }
    }

    @Override
    public final View getView() {
        switch (this.kind) {
            case 0:
                return (AdView) this.view;
            case 1:
                return (io.bidmachine.banner.h) this.view;
            default:
                return (OguryBannerAdView) this.view;
        }
    }

    @Override
    public final boolean isReady() {
        Object obj = this.view;
        switch (this.kind) {
            case 0:
                AdView adView = (AdView) obj;
                // Needs a live view and an accepted move to SHOWING. On either failure the view
                // stays hidden and false is returned. Visibility 0 is View.VISIBLE.
                if (adView == null || !this.tryTransition(ViewStateType.SHOWING)) {
                    return false;
                }
                adView.setVisibility(0);
                return true;
            case 1:
                io.bidmachine.banner.h bannerView = (io.bidmachine.banner.h) obj;
                if (bannerView == null || !this.tryTransition(ViewStateType.SHOWING)) {
                    return false;
                }
                bannerView.setVisibility(0);
                return true;
            default:
                OguryBannerAdView oguryView = (OguryBannerAdView) obj;
                if (oguryView == null || !this.tryTransition(ViewStateType.SHOWING)) {
                    return false;
                }
                Object container = this.ad;
                ((BannerContainer) container).attachView(oguryView);
                oguryView.setVisibility(0);
                return true;
        }
    }

    @Override
    public boolean notifyWin() {
        switch (this.kind) {
            case 0:
                ((AdSurgeAd) this.ad).sendWinNotification(ContextHolder.get(), null, null, AdSurgePlacementType.BANNER, AdSurgePriceStrategyType.BIDDING);
                return true;
            case 1:
                ((AdRequest) this.ad).notifyMediationWin();
                return true;
            default:
                return super.notifyWin();
        }
    }

    @Override
    public boolean notifyLoss() {
        switch (this.kind) {
            case 1:
                ((AdRequest) this.ad).notifyMediationLoss();
                return true;
            default:
                return super.notifyLoss();
        }
    }
}
