/*
 * Continues a banner load once the Fyber Marketplace SDK reports its initialization status. On
 * success it creates an ad spot with a view unit controller, gives the loader a new RelativeLayout
 * and the requested AdSize, registers the loader as the spot's request listener and requests an ad
 * for the stored placement id. On any other status it maps the status to an AdError and reports it
 * through the loader's load callback.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class FyberBannerInitListener implements OnFyberMarketplaceInitializedListener {
    public final FyberBannerLoader adapter;
    public final MediationBannerAdConfiguration mediationConfig;
    public final String placementId;

    public FyberBannerInitListener(FyberBannerLoader adapter, MediationBannerAdConfiguration mediationConfig, String placementId) {
        this.adapter = adapter;
        this.mediationConfig = mediationConfig;
        this.placementId = placementId;
    }

    @Override
    public final void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus) {
        // A null status throws NullPointerException here instead of reaching the failure branch.
        fyberInitStatus.getClass();
        if (fyberInitStatus == FyberInitStatus.SUCCESSFULLY) {
            FyberBannerLoader loader = this.adapter;
            InneractiveAdSpot createSpot = InneractiveAdSpotManager.get().createSpot();
            // Rejects a null spot from the manager before it is stored on the loader.
            createSpot.getClass();
            loader.bannerSpot = createSpot;
            InneractiveAdSpot bannerSpot = this.adapter.bannerSpot;
            if (bannerSpot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerSpot");
                throw null;
            }
            // Attached before requestAd below, so the spot already has its controller when a
            // response arrives.
            bannerSpot.addUnitController(new InneractiveAdViewUnitController());
            FyberBannerLoader layoutOwner = this.adapter;
            Context context = this.mediationConfig.getContext();
            // Built from the mediation configuration's context; this replaces any layout the
            // loader held before.
            layoutOwner.layout = new RelativeLayout(context);
            InneractiveAdSpot requestSpot = this.adapter.bannerSpot;
            if (requestSpot != null) {
                // The loader receives the spot's request callbacks, so it has to be registered
                // before requestAd is called.
                requestSpot.setRequestListener(this.adapter);
                AdSize adSize = this.mediationConfig.getAdSize();
                adSize.getClass();
                // getClass() above makes a null size fail there, before it reaches the loader.
                this.adapter.adSize = adSize;
                ResponseCloser.parseExtras(this.mediationConfig.getMediationExtras());

                InneractiveAdRequest adRequest = new InneractiveAdRequest(this.placementId);
                InneractiveAdSpot finalSpot = this.adapter.bannerSpot;
                if (finalSpot != null) {
                    finalSpot.requestAd(adRequest);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerSpot");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bannerSpot");
                throw null;
            }
        } else {
            // A status other than SUCCESSFULLY creates no spot; the mapped error is logged as a
            // warning under the loader's TAG and passed to onFailure.
            AdError error = FyberErrorMapper.toAdError(fyberInitStatus);
            Log.w(FyberBannerLoader.TAG, error.toString());
            this.adapter.loadCallback.onFailure(error);
        }
    }
}
