/*
 * Controls one banner ad backed by a MaxAdView and keeps the view to show in currentView. isReady
 * decides whether the banner may be shown; when it can, it attaches the view through the click
 * handler, sets a listener on the MaxAdView and makes the view visible. destroy tears down the ad
 * view and detaches the shown view, after which getView returns null.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import java.util.Set;

public final class MaxBannerAd extends BaseAdController {
    public final AdCallbacks loader;
    public final BannerContainer clickHandler;
    public final MaxAdView maxAdView;
    public final EventTrackerProvider visibilityGuard;
    public MaxAdView currentView;
    public final MultiRoleDelegate timer;

    public MaxBannerAd(AdCallbacks loader, BannerContainer clickHandler, MaxAdView currentView, MaxAdView maxAdView, MediationAdInfo adInfo, BannerClickReporter tracker) {
        super(adInfo, tracker);
        // The guard's network set holds only the default network id; isReady uses it to choose
        // which readiness check applies.
        EventTrackerProvider guard = new EventTrackerProvider(ContextUtils2.singletonSet(AdNetwork.DEFAULT.id), (byte) 16);
        loader.getClass();
        clickHandler.getClass();
        this.loader = loader;
        this.clickHandler = clickHandler;
        this.maxAdView = maxAdView;
        visibilityGuard = guard;
        this.currentView = currentView;
        timer = new MultiRoleDelegate((byte) 14);
    }

    @Override
    public final void destroy() {
        maxAdView.destroy();
        View currentView = this.currentView;
        if (currentView != null) {
            // 8 is View.GONE. The view is hidden, then removed from its parent, and the field is
            // cleared so getView and isReady see no view afterwards.
            currentView.setVisibility(8);
            FlowUtilsKt.removeFromParent(currentView);
        }
        this.currentView = null;
        super.destroy();
    }

    @Override
    public final AdCallbacks initialState() {
        return loader;
    }

    @Override
    public final View getView() {
        return currentView;
    }

    @Override
    public final boolean isReady() {
        View currentView = this.currentView;
        if (currentView != null) {
            EventTrackerProvider guard = this.visibilityGuard;
            guard.getClass();
            AdResult2 adUnit = this.adUnit;
            adUnit.getClass();
            // For an ad unit whose network is in the guard set, canShow decides; for any other
            // network, the move to SHOWING must succeed. With no current view the method returns
            // false before either check.
            if (((Set) guard.networks).contains(adUnit.getNetwork().getId()) ? canShow() : tryTransition(ViewStateType.SHOWING)) {
                clickHandler.attachView(currentView);
                MaxBannerListener listener = new MaxBannerListener(this, (byte) 0);
                maxAdView.setListener(listener);
                // 0 is View.VISIBLE; the view is shown only after the listener is installed.
                currentView.setVisibility(0);
                return true;
            }
        }
        return false;
    }
}
