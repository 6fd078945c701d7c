/*
 * Controller for one native ad. The constructor picks a layout template from the TemplateType.
 * When isReady wins the move to SHOWING, it inflates the template, binds the NativeAd into the
 * resulting NativeAdView and hands the view, host and layout params to a MultiTask run on the main
 * thread. destroy hides, detaches and destroys the view and the ad, clears the listener callback
 * and then defers to the base cleanup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrafen.block.puzzle.games.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdController extends BaseAdController {
    public final BannerContainer adHost;
    public final boolean fillWidth;
    public final ListenerHolder listenerHolder;
    public final NativeTemplate layoutHelper;
    public NativeAdView adView;
    public NativeAd nativeAd;
    public final AdCallbacks container;

    public NativeAdController(AdCallbacks adCallbacks, TemplateType templateType, MediationAdInfo mediationAdInfo, BannerClickReporter bannerClickReporter, BannerContainer bannerContainer, NativeAd nativeAd, ListenerHolder listenerHolder, boolean z) {
        super(mediationAdInfo, bannerClickReporter);
        adCallbacks.getClass();
        bannerContainer.getClass();

        NativeTemplate template;
        this.container = adCallbacks;
        this.adHost = bannerContainer;
        this.nativeAd = nativeAd;
        this.listenerHolder = listenerHolder;
        this.fillWidth = z;
        // Only TemplateType values mapped to 1 or 2 are supported; any other value fails
        // construction through io.bidmachine.g.a() followed by a throw of null.
        switch (be.$EnumSwitchMapping$0[templateType.ordinal()]) {
            case 1:
                template = new NativeTemplate();
                break;
            case 2:
                template = new NativeBannerImageTemplate();
                break;
            default:
                io.bidmachine.g.a();
                throw null;
        }
        this.layoutHelper = template;
        // This callback is installed here and set back to null in destroy.
        this.listenerHolder.callback = new ListenerCallback(this, (byte) 1);
    }

    @Override
    public final void destroy() {
        NativeAdView nativeAdView = this.adView;
        if (nativeAdView != null) {
            // 8 is View.GONE; the view is hidden before it is detached and destroyed.
            nativeAdView.setVisibility(8);
            FlowUtilsKt.detach(nativeAdView);
            nativeAdView.destroy();
        }
        this.adView = null;
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Both references are nulled, so a repeated destroy skips the view and ad destroy calls
        // and only repeats the clears.
        this.nativeAd = null;
        this.listenerHolder.callback = null;
        super.destroy();
    }

    @Override
    public final AdCallbacks initialState() {
        return this.container;
    }

    @Override
    public final View getView() {
        return this.adView;
    }

    @Override
    public final boolean isReady() {
        // Nothing is built unless the transition to SHOWING succeeds. On failure, or when nativeAd
        // is null (for example after destroy), it returns false and leaves adView unchanged.
        if (tryTransition(ViewStateType.SHOWING)) {
            BannerContainer host = this.adHost;
            Context context = host.getContext();
            NativeAd nativeAd = this.nativeAd;
            NativeTemplate template = this.layoutHelper;
            template.getClass();
            NativeAdView nativeAdView = null;
            if (nativeAd != null) {
                View inflated = LayoutInflater.from(context).inflate(template.getLayoutId(), null);
                inflated.getClass();
                nativeAdView = (NativeAdView) inflated;
                template.bindAd(nativeAd, nativeAdView);
                nativeAdView.setNativeAd(nativeAd);
            }
            if (nativeAdView != null) {
                Resources resources2 = nativeAdView.getContext().getResources();
                this.adView = nativeAdView;
                // -1 is MATCH_PARENT. With fillWidth the view fills both dimensions; otherwise its
                // width is the easy_template_banner_width_regular dimension and its height fills.
                // Both cases use the host position's gravity.
                FrameLayout.LayoutParams layoutParams = this.fillWidth ? new FrameLayout.LayoutParams(-1, -1, host.position.gravity) : new FrameLayout.LayoutParams(resources2.getDimensionPixelSize(R.dimen.easy_template_banner_width_regular), -1, host.position.gravity);
                AppUtils2.runOnMainThread(new MultiTask(nativeAdView, host, layoutParams, (byte) 1));
                // 0 is View.VISIBLE; visibility is set on the calling thread after the attach work
                // has been handed to runOnMainThread.
                nativeAdView.setVisibility(0);
                return true;
            }
        }
        return false;
    }
}
