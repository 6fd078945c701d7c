/*
 * Forwards every HyBid interstitial callback to a replaceable delegate. This lets the listener
 * registered with the ad stay fixed while the receiver is swapped or cleared. When delegate is
 * null, each callback is dropped without effect.
 */
package unnamed;

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;

public final class InterstitialListenerDelegate implements HyBidInterstitialAd.Listener {
    /**
     * Callers may set or clear this at any time, and null means there is no receiver. Each
     * callback copies the field into a local once. A change between the null check and the call
     * therefore cannot cause a NullPointerException.
     */
    public InterstitialListenerImpl delegate;

    @Override // net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd.Listener
    public final void onInterstitialClick() {
        HyBidInterstitialAd.Listener listener = this.delegate;
        if (listener != null) {
            listener.onInterstitialClick();
        }
    }

    @Override // net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd.Listener
    public final void onInterstitialDismissed() {
        HyBidInterstitialAd.Listener listener = this.delegate;
        if (listener != null) {
            listener.onInterstitialDismissed();
        }
    }

    @Override // net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd.Listener
    public final void onInterstitialImpression() {
        HyBidInterstitialAd.Listener listener = this.delegate;
        if (listener != null) {
            listener.onInterstitialImpression();
        }
    }

    @Override // net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd.Listener
    public final void onInterstitialLoadFailed(Throwable error) {
        HyBidInterstitialAd.Listener listener = this.delegate;
        if (listener != null) {
            listener.onInterstitialLoadFailed(error);
        }
    }

    @Override // net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd.Listener
    public final void onInterstitialLoaded() {
        HyBidInterstitialAd.Listener listener = this.delegate;
        if (listener != null) {
            listener.onInterstitialLoaded();
        }
    }

    @Override // net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd.Listener
    public final void onInterstitialShowFailed(Throwable error) {
        HyBidInterstitialAd.Listener listener = this.delegate;
        if (listener != null) {
            listener.onInterstitialShowFailed(error);
        }
    }
}
