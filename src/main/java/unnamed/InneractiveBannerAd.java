/*
 * Banner ad controller built around a Fyber InneractiveAdSpot. isReady first checks that the frame
 * layout still exists and that the base class allows showing. It then attaches the layout through
 * the view binder, binds the spot's selected unit controller to it with an events listener and
 * makes it visible. destroy tears down the spot and the layout and drops the layout reference, so
 * later calls to isReady and getView see null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public final class InneractiveBannerAd extends BaseAdController {
    public final AdCallbacks adListener;
    public final BannerContainer viewBinder;
    public final FrameLayout adContainer;
    public final InneractiveAdSpot adSpot;
    public FrameLayout bannerView;

    public InneractiveBannerAd(AdCallbacks adListener, BannerContainer viewBinder, FrameLayout adContainer, InneractiveAdSpot adSpot, MediationAdInfo mediationAdInfo, BannerClickReporter bannerClickReporter) {
        super(mediationAdInfo, bannerClickReporter);
        this.adListener = adListener;
        this.viewBinder = viewBinder;
        this.adContainer = adContainer;
        this.adSpot = adSpot;
        // The banner view starts as the given container; destroy is the only place that clears it.
        this.bannerView = adContainer;
    }

    @Override
    public final void destroy() {
        this.adSpot.destroy();
        FrameLayout frameLayout = this.bannerView;
        if (frameLayout != null) {
            // 8 is View.GONE, so the layout is hidden before it is passed on.
            frameLayout.setVisibility(8);
            FlowUtilsKt.E(frameLayout);
        }
        this.bannerView = null;
        super.destroy();
    }

    @Override
    public final AdCallbacks initialState() {
        return this.adListener;
    }

    @Override
    public final View getView() {
        return this.bannerView;
    }

    @Override
    public final boolean isReady() {
        FrameLayout frameLayout = this.bannerView;
        if (frameLayout == null || !((BaseAdController) this).canShow()) {
            return false;
        }
        this.viewBinder.attachView(frameLayout);
        InneractiveUnitController selectedUnitController = this.adSpot.getSelectedUnitController();
        // The selected controller is cast to the ad-view controller type so that it can take an
        // events listener and bind to the layout.
        InneractiveAdViewUnitController inneractiveAdViewUnitController = (InneractiveAdViewUnitController) selectedUnitController;
        inneractiveAdViewUnitController.setEventsListener(new um4(this));
        inneractiveAdViewUnitController.bindView(frameLayout);
        // 0 is View.VISIBLE. Each isReady call that passes the checks binds and shows the banner
        // again.
        frameLayout.setVisibility(0);
        return true;
    }
}
