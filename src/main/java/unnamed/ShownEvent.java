/*
 * Event that carries the interstitial ad that was shown.
 */
package unnamed;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

public final class ShownEvent
extends CollectionFactory {
    public final InterstitialImpl ad;

    public ShownEvent(InterstitialImpl interstitialImpl) {
        this.ad = interstitialImpl;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once. Otherwise the result is true only for another ShownEvent
        // whose ad equals this one's.
        if (this != object) {
            Object object2;
            boolean bl = object instanceof ShownEvent;
            if (!bl || !(object = this.ad).equals(object2 = ((ShownEvent)(object2 = (ShownEvent)object)).ad)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal events share an ad, so hashing only the ad keeps hashCode consistent with equals.
        return this.ad.hashCode();
    }

    @Override
    public final String toString() {
        return "Shown(ad=" + this.ad + ")";
    }
}
