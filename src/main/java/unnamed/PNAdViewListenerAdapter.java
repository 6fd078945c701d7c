/*
 * PNAdView.Listener with empty callback bodies, so subclasses can override only some of them.
 */
package unnamed;

import net.pubnative.lite.sdk.views.PNAdView;

public abstract class PNAdViewListenerAdapter implements PNAdView.Listener {
    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdLoadFailed(Throwable e) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdClick() {}
}
