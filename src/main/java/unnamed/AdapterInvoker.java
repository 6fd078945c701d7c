/*
 * Packs up to four captured values and a selector byte into one two-argument callback, so a single
 * class can serve several ad-loading and rendering callbacks. invoke reads kind and routes the
 * captured values, followed by its own two arguments, to one static target. Kinds 0 to 2 pass a
 * created Banner or NativeAd and a MolocoAdError.AdCreateError on to the banner or native adapter
 * methods. Any other kind renders a cross-promotion view through FlowFactory.render and returns
 * Unit.INSTANCE. The captured fields must hold the types that the chosen branch casts them to, or
 * invoke throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

public final class AdapterInvoker implements BinaryInvoker {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor. The caller picks the branch through b and must order obj to obj4 to
     * match the casts in that branch, because the values are only stored here and never checked.
     */
    public AdapterInvoker(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Fixes kind at 3 so that invoke always takes its default, cross-promotion branch.
     */
    public AdapterInvoker(CrossPromoModel crossPromoModel, MultiRoleDelegate multiRoleDelegate, CrossPromoAd crossPromoAd, CrossPromoOwner crossPromoOwner, int i) {
        this.kind = (byte) 3;
        this.first = crossPromoModel;
        this.second = multiRoleDelegate;
        this.third = crossPromoAd;
        this.fourth = crossPromoOwner;
    }

    @Override // unnamed.BinaryInvoker
    public final Object invoke(Object obj, Object obj2) {
        // The fields are copied into locals once, and each branch then picks them by position:
        // first, second, third, fourth.
        byte b = this.kind;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (b) {
            case 0:
                return MolocoBannerAdapter.a((BannerAdListener) obj7, (MolocoBannerAdapter) obj6, (String) obj5, (FrameLayout.LayoutParams) obj4, (Banner) obj, (MolocoAdError.AdCreateError) obj2);
            case 1:
                return MolocoMediationAdapter.c((MolocoMediationAdapter) obj7, (MaxAdFormat) obj6, (MaxAdViewAdapterListener) obj5, (MaxAdapterResponseParameters) obj4, (Banner) obj, (MolocoAdError.AdCreateError) obj2);
            case 2:
                MolocoMediationAdapter molocoMediationAdapter = (MolocoMediationAdapter) obj7;
                MaxNativeAdAdapterListener maxNativeAdAdapterListener = (MaxNativeAdAdapterListener) obj6;
                MaxAdapterResponseParameters maxAdapterResponseParameters = (MaxAdapterResponseParameters) obj5;
                Activity activity = (Activity) obj4;
                return MolocoMediationAdapter.g(molocoMediationAdapter, maxNativeAdAdapterListener, maxAdapterResponseParameters, activity, (NativeAd) obj, (MolocoAdError.AdCreateError) obj2);
            // Every kind other than 0, 1 or 2 lands here, including 3 from the cross-promo
            // constructor. The Composer2 argument is passed on, and the changed-flags value is
            // built from the constant 1.
            default:
                CrossPromoModel crossPromoModel = (CrossPromoModel) obj7;
                MultiRoleDelegate multiRoleDelegate = (MultiRoleDelegate) obj6;
                CrossPromoAd crossPromoAd = (CrossPromoAd) obj5;
                CrossPromoOwner crossPromoOwner = (CrossPromoOwner) obj4;
                Composer2 composer2 = (Composer2) obj;
                ((Integer) obj2).intValue();
                FlowFactory.render(crossPromoModel, multiRoleDelegate, crossPromoAd, crossPromoOwner, composer2, AdapterBase.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
