/*
 * Forwards the ad view's click, close and impression callbacks to the shared
 * MultiNetworkInterstitial as state transitions, ignoring the View argument, with an impression
 * moving the state to PLAYING.
 */
package unnamed;

import android.view.View;

public final class AdViewListener extends ResponseCloser {
    public final MultiNetworkInterstitial stateHolder;

    public AdViewListener(MultiNetworkInterstitial multiNetworkInterstitial) {
        this.stateHolder = multiNetworkInterstitial;
    }

    @Override
    public final void onAdClicked(View view) {
        this.stateHolder.transitionTo(AdEvent.CLICKED);
    }

    @Override
    public final void onAdClosed(View view) {
        this.stateHolder.transitionTo(AdEvent.CLOSED);
    }

    @Override
    public final void onImpressionFired(View view) {
        this.stateHolder.transitionTo(AdEvent.PLAYING);
    }
}
