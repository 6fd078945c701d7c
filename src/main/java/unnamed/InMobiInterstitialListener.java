/*
 * Routes InMobi interstitial callbacks to one of two event targets, chosen by the byte given at
 * construction. With 0 the target is a MultiNetworkInterstitial that receives AdEvent values. With
 * any other value it is an AdEventTarget that receives AdEvent2 values. Only the value 1 turns
 * unlocked rewards into COMPLETED; every other value leaves that callback to the InMobi base
 * listener.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public final class InMobiInterstitialListener extends InterstitialAdEventListener {
    public final byte eventType;
    /**
     * Its runtime type must match eventType: a mismatch throws ClassCastException at the first
     * callback, not at construction.
     */
    public final Object target;

    public InMobiInterstitialListener(final Object target, final byte b) {
        this.eventType = b;
        super();
        this.target = target;
    }

    @Override
    public void onAdClicked(final Object o, final Map map) {
        final byte tmp = this.eventType;
        Object proxy = this.target;
        switch (tmp) {
            case 0: {
                // The untyped first argument is cast to InMobiInterstitial, so any other sender
                // throws ClassCastException, and null throws at getClass().
                InMobiInterstitial ad = (InMobiInterstitial)o;
                ad.getClass();
                proxy = this.target;
                ((MultiNetworkInterstitial)proxy).onAdEvent(AdEvent.CLICKED);
                return;
            }
            default: {
                InMobiInterstitial ad = (InMobiInterstitial)o;
                ad.getClass();
                proxy = this.target;
                ((AdEventTarget)proxy).onAdEvent(AdEvent2.CLICKED);
                return;
            }
        }

    }

    @Override
    public void onAdDismissed(final InMobiInterstitial interstitial) {
        final byte tmp = this.eventType;
        Object proxy = this.target;
        // The null check runs before the switch, so a null interstitial fails the same way for
        // every eventType.
        interstitial.getClass();
        switch (tmp) {
            case 0: {
                proxy = this.target;
                ((MultiNetworkInterstitial)proxy).onAdEvent(AdEvent.CLOSED);
                return;
            }
            default: {
                proxy = this.target;
                ((AdEventTarget)proxy).onAdEvent(AdEvent2.CLOSED);
                return;
            }
        }

    }

    @Override
    public void onAdDisplayFailed(final InMobiInterstitial interstitial) {
        final byte tmp = this.eventType;
        Object proxy = this.target;
        interstitial.getClass();
        switch (tmp) {
            case 0: {
                proxy = this.target;
                ((MultiNetworkInterstitial)proxy).onAdEvent(AdEvent.PLAYBACK_ERROR);
                return;
            }
            default: {
                proxy = this.target;
                ((AdEventTarget)proxy).onAdEvent(AdEvent2.PLAYBACK_ERROR);
                return;
            }
        }

    }

    @Override
    public void onAdDisplayed(final InMobiInterstitial interstitial, final AdMetaInfo adMetaInfo) {
        final byte tmp = this.eventType;
        Object proxy = this.target;
        interstitial.getClass();
        adMetaInfo.getClass();
        switch (tmp) {
            case 0: {
                proxy = this.target;
                ((MultiNetworkInterstitial)proxy).onAdEvent(AdEvent.PLAYING);
                return;
            }
            default: {
                proxy = this.target;
                ((AdEventTarget)proxy).onAdEvent(AdEvent2.PLAYING);
                return;
            }
        }

    }

    @Override
    public void onRewardsUnlocked(final InMobiInterstitial interstitial, final Map map) {
        // With eventType 2, for example, clicks and closes still reach the AdEventTarget, but a
        // reward unlock falls through to super and no COMPLETED is emitted.
        switch (this.eventType) {
            case 1: {
                // Here the null check happens only in the rewarded branch; the super path receives
                // its arguments unchecked.
                interstitial.getClass();
                ((AdEventTarget)this.target).onAdEvent(AdEvent2.COMPLETED);
                return;
            }
            default: {
                super.onRewardsUnlocked(interstitial, map);
                return;
            }
        }

    }

}
