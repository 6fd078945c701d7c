/*
 * Adapts one loaded banner, from either Facebook or Pangle, to the BaseAdController lifecycle;
 * kind is fixed by whichever constructor ran, and every override switches on it. The container and
 * ad fields change meaning with kind, so each branch casts them back to the type its constructor
 * stored. Each constructor hooks an interaction listener that points back at this adapter. isReady
 * shows the view once the transition to SHOWING succeeds, and destroy detaches the view and
 * unhooks or destroys the ad before the base teardown.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.facebook.ads.AdView;

import java.util.Objects;

/**
 * Banner adapter for either a Facebook {@link AdView} (kind 0) or a Pangle
 * {@link PAGBannerAd} (kind 1).
 */
public final class BannerAdAdapter extends BaseAdController {

    public final AdCallbacks intentFactory;
    // kind 0: MetaBidNotifier, kind 1: BannerContainer
    public final Object container;
    // kind 0: BannerListenerProxy, kind 1: PAGBannerAd
    public final Object ad;
    /**
     * Set by either constructor and cleared to null by destroy, after which isReady returns false.
     */
    public View view;
    public final byte kind;          // 0 = Facebook, 1 = Pangle

    public BannerAdAdapter(
            AdCallbacks intentFactory,
            BannerContainer container,
            PAGBannerAd ad,
            MediationAdInfo mediationBidInfo,
            BannerClickReporter clickReporter) {
        super(mediationBidInfo, clickReporter);
        kind = 1;
        this.intentFactory =
                (AdCallbacks) Objects.requireNonNull(intentFactory);
        this.container = Objects.requireNonNull(container);
        this.ad = ad;

        // The Pangle ad is dereferenced here, so a null ad throws before the listener is attached.
        this.view = ad.getBannerView();
        ad.setAdInteractionListener(new PangleInteractionListener(this));
    }

    @Override
    public final AdCallbacks getInitialState() {
        return intentFactory;
    }

    @Override
    public final View getView() {
        return (View) view;
    }

    @Override
    public final boolean isReady() {
        switch (kind) {
            case 0: {
                View presentedAdView = (AdView) this.view;
                // The view is made visible only when tryTransition accepts SHOWING; a refused
                // transition leaves it untouched.
                if (presentedAdView != null && this.tryTransition(ViewStateType.SHOWING)) {
                    presentedAdView.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    return false;
                }
            }
            default: {
                View presentedAdView = this.view;
                if (presentedAdView != null && this.tryTransition(ViewStateType.SHOWING)) {
                    // Pangle views are attached to the BannerContainer before becoming visible;
                    // Facebook views are only made visible.
                    BannerContainer bannerContainer = (BannerContainer) this.container;
                    bannerContainer.attachView(presentedAdView);
                    presentedAdView.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public boolean pause() {
        // For Facebook the base pause is skipped: the bid notifier reports a loss and true is
        // returned.
        switch (kind) {
            case 0:
                ((MetaBidNotifier) container).notifyLoss();
                return true;
            default:
                return super.pause();
        }
    }

    @Override
    public boolean resume() {
        // Likewise, Facebook resume reports a win instead of running the base resume.
        switch (kind) {
            case 0:
                ((MetaBidNotifier) container).notifyWin();
                return true;
            default:
                return super.resume();
        }
    }

    @Override
    public final void destroy() {
        // Facebook first clears the proxy's delegate so its callbacks no longer reach this
        // adapter, while Pangle first destroys the ad. Both then hide and detach any view, null it
        // and run the base destroy; only the Facebook AdView has destroy called on the view
        // itself.
        switch (kind) {
            case 0: {
                ((BannerListenerProxy) ad).delegate = null;
                AdView presentedAdView = (AdView) this.view;
                if (presentedAdView != null) {
                    presentedAdView.setVisibility(View.GONE);
                    ViewDetacher.detach(presentedAdView);
                    presentedAdView.destroy();
                }
                this.view = null;
                super.destroy();
                return;
            }
            default: {
                ((PAGBannerAd) ad).destroy();
                View presentedAdView = this.view;
                if (presentedAdView != null) {
                    presentedAdView.setVisibility(View.GONE);
                    ViewDetacher.detach(presentedAdView);
                }
                this.view = null;
                super.destroy();
                return;
            }
        }
    }

    public BannerAdAdapter(
            AdCallbacks intentFactory,
            AdView view,
            MediationAdInfo mediationBidInfo,
            BannerClickReporter clickReporter,
            MetaBidNotifier bidNotifier,
            BannerListenerProxy listenerProxy) {
        super(mediationBidInfo, clickReporter);
        kind = 0;
        this.intentFactory =
                (AdCallbacks) Objects.requireNonNull(intentFactory);
        this.container = bidNotifier;
        this.ad = listenerProxy;
        this.view = view;
        // The listener proxy comes from the caller and only its delegate is replaced here, so it
        // must be non-null.
        listenerProxy.delegate = new AdViewListener(this);
    }
}
