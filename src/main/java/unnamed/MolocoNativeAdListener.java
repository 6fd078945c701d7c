/*
 * Forwards a Moloco native ad's interaction callbacks to the AdMob mediation callback. A handled
 * general click reports a click, and a handled impression reports an impression, each exactly once
 * per callback.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.moloco.sdk.publisher.NativeAd;

public final class MolocoNativeAdListener implements NativeAd.InteractionListener {
    public final MediationNativeAdCallback callback;

    public MolocoNativeAdListener(MediationNativeAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGeneralClickHandled() {
        callback.reportAdClicked();
    }

    @Override
    public final void onImpressionHandled() {
        callback.reportAdImpression();
    }
}
