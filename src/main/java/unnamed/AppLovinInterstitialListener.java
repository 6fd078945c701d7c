/*
 * Turns AppLovin MAX interstitial callbacks into AdEvent values on one AdEventCallback. When an ad
 * is displayed, it also stores the ad source and rebuilds the callback's AdState with the current
 * time before it reports PLAYING.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class AppLovinInterstitialListener extends AdHelper {

    public final AdEventCallback callback;

    public AppLovinInterstitialListener(final AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
        // Each callback starts by calling getClass() on its arguments, which throws
        // NullPointerException on null before any event is emitted.
        maxAd.getClass();
        this.callback.onAdEvent(AdEvent.CLICKED);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        maxAd.getClass();
        maxError.getClass();
        this.callback.onAdEvent(AdEvent.PLAYBACK_ERROR);
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        maxAd.getClass();
        final String adSource = SuspendHelper.getAdSource(maxAd);
        if (adSource != null) {
            this.callback.adState.bundle.putString("ad_source", SuspendHelper.getAdSource(maxAd));
        }
        final AdState state = this.callback.adState;
        final AdContext2 adType = state.adContext;
        final AdIdentifier2 identifier = state.identifier;
        final long l = state.loadTime;
        this.callback.clock.getClass();
        // The rebuilt state keeps every field of the old one but takes the new MaxAd and adds
        // System.currentTimeMillis() beside the original load time.
        final AdState newState = ConsentSource.create(maxAd, adType, identifier, l, System.currentTimeMillis(), state.networkName, state.placement, state.creative, state.campaignId, state.revenue, state.bundle);
        // update is skipped when ContextUtils.isEquivalent finds the two states alike; PLAYING is
        // emitted either way.
        if (!ContextUtils.isEquivalent(newState, state)) {
            this.callback.update(newState);
        }
        this.callback.onAdEvent(AdEvent.PLAYING);
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        maxAd.getClass();
        this.callback.onAdEvent(AdEvent.CLOSED);
    }
}
