/*
 * Forwards fullscreen ad events from the Inneractive SDK to adapter.f, the same target that
 * FyberAdRequestListener uses for load results.
 */
package fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.google.ads.mediation.fyber.FyberMediationAdapter;

public final class FyberFullscreenEventsListener extends InneractiveFullscreenAdEventsListenerAdapter {
    public final FyberMediationAdapter adapter;

    public FyberFullscreenEventsListener(FyberMediationAdapter fyberMediationAdapter) {
        this.adapter = fyberMediationAdapter;
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // The impression is what reports the ad as opened, since no other event here calls
        // onAdOpened.
        this.adapter.f.onAdOpened(this.adapter);
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        this.adapter.f.onAdClicked(this.adapter);
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        this.adapter.f.onAdLeftApplication(this.adapter);
    }

    @Override
    public final void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        // Dismissal maps to onAdClosed, ending the sequence that began with onAdOpened at
        // impression.
        this.adapter.f.onAdClosed(this.adapter);
    }
}
