/*
 * Handles the result of an Inneractive ad request for the mediation adapter. On success it checks
 * that the selected unit controller is a fullscreen one. If it is, it attaches a
 * FyberFullscreenEventsListener so that later show events reach adapter.f, then reports the ad as
 * loaded. Otherwise, and on any failed request, it logs a warning and reports an AdError through
 * onAdFailedToLoad.
 */
package fyber;

import android.util.Log;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.google.ads.mediation.fyber.DTExchangeErrorCodes;
import com.google.ads.mediation.fyber.FyberMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class FyberAdRequestListener implements InneractiveAdSpot.RequestListener {
    public final FyberMediationAdapter adapter;

    public FyberAdRequestListener(FyberMediationAdapter fyberMediationAdapter) {
        this.adapter = fyberMediationAdapter;
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // A non-fullscreen controller counts as a load failure with code 105, and the ad spot is
        // destroyed afterwards.
        if (!(this.adapter.h.getSelectedUnitController() instanceof InneractiveFullscreenUnitController)) {
            FyberMediationAdapter fyberMediationAdapter = this.adapter;
            AdError adError = new AdError(105, "Unexpected controller type. Expected: " + InneractiveUnitController.class.getName() + ". Actual: " + this.adapter.c.getSelectedUnitController().getClass().getName(), "com.google.ads.mediation.dtexchange");
            InneractiveMediationName inneractiveMediationName = FyberMediationAdapter.k;
            Log.w("FyberMediationAdapter", adError.getMessage());
            fyberMediationAdapter.f.onAdFailedToLoad(fyberMediationAdapter, adError);
            fyberMediationAdapter.h.destroy();
            return;
        }
        ((InneractiveFullscreenUnitController) this.adapter.h.getSelectedUnitController()).setEventsListener(new FyberFullscreenEventsListener(this.adapter));
        this.adapter.f.onAdLoaded(this.adapter);
    }

    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        FyberMediationAdapter fyberMediationAdapter = this.adapter;
        // The SDK error code is turned into an AdError by DTExchangeErrorCodes, and unlike the
        // controller-type case the spot is not destroyed.
        AdError adError = DTExchangeErrorCodes.getAdError(inneractiveErrorCode);
        InneractiveMediationName inneractiveMediationName = FyberMediationAdapter.k;
        Log.w("FyberMediationAdapter", adError.getMessage());
        fyberMediationAdapter.f.onAdFailedToLoad(fyberMediationAdapter, adError);
    }
}
