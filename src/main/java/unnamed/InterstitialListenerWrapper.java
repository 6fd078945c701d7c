/*
 * Relays Facebook interstitial and rewarded-ad callbacks to the listener held in the inherited
 * listener field, reading it on every call so it can be swapped or cleared between callbacks; with
 * no listener set, each callback does nothing. The stored listener is cast to
 * InterstitialAdExtendedListener each time, so a listener of another type fails on the first
 * callback.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdExtendedListener;

import java.util.Objects;

/**
 * Forwards interstitial callbacks to the wrapped listener, if one is set.
 */
public final class InterstitialListenerWrapper
    extends DelegatingListener
    implements InterstitialAdExtendedListener {

    @Override
    public final void onInterstitialActivityDestroyed() {
        // Reading the field once into a local keeps the null check and the call on the same
        // reference.
        InterstitialAdExtendedListener outgoing =
            (InterstitialAdExtendedListener) this.listener;
        if (outgoing != null) {
            outgoing.onInterstitialActivityDestroyed();
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Callbacks carrying an Ad reject a null ad even when no listener is set.
        Objects.requireNonNull(ad);
        InterstitialAdExtendedListener outgoing =
            (InterstitialAdExtendedListener) this.listener;
        if (outgoing != null) {
            outgoing.onInterstitialDismissed(ad);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Objects.requireNonNull(ad);
        InterstitialAdExtendedListener outgoing =
            (InterstitialAdExtendedListener) this.listener;
        if (outgoing != null) {
            outgoing.onInterstitialDisplayed(ad);
        }
    }

    @Override
    public final void onRewardedAdCompleted() {
        InterstitialAdExtendedListener outgoing =
            (InterstitialAdExtendedListener) this.listener;
        if (outgoing != null) {
            outgoing.onRewardedAdCompleted();
        }
    }

    @Override
    public final void onRewardedAdServerFailed() {
        InterstitialAdExtendedListener outgoing =
            (InterstitialAdExtendedListener) this.listener;
        if (outgoing != null) {
            outgoing.onRewardedAdServerFailed();
        }
    }

    @Override
    public final void onRewardedAdServerSucceeded() {
        InterstitialAdExtendedListener outgoing =
            (InterstitialAdExtendedListener) this.listener;
        if (outgoing != null) {
            outgoing.onRewardedAdServerSucceeded();
        }
    }
}
