/*
 * Forwards banner ad-view events from the Inneractive SDK to adapter.e, passing the adapter as the
 * source; impressions are not forwarded.
 */
package fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerAdapter;
import com.google.ads.mediation.fyber.FyberMediationAdapter;

public final class FyberBannerEventsListener extends InneractiveAdViewEventsListenerAdapter {
    public final FyberMediationAdapter adapter;

    public FyberBannerEventsListener(FyberMediationAdapter fyberMediationAdapter) {
        this.adapter = fyberMediationAdapter;
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        // A click is reported as both a click and an open, in that order.
        this.adapter.e.onAdClicked(this.adapter);
        this.adapter.e.onAdOpened(this.adapter);
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        // Opening an external app is reported as leaving the application, and closing the internal
        // browser is reported as the ad closing.
        this.adapter.e.onAdLeftApplication(this.adapter);
    }

    @Override
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        this.adapter.e.onAdClosed(this.adapter);
    }
}
