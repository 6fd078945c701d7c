/*
 * One Function1 class that serves two separate callbacks, chosen by the kind fixed at
 * construction, with receiver holding whatever object that callback needs.
 */
package androidx.compose.foundation.lazy.grid;

import com.amazon.device.ads.DTBAdResponse;
import com.ironsource.adapters.aps.interstitial.APSInterstitialAdapter;

public final class GridIntervalOrAdapterLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object receiver;

    public GridIntervalOrAdapterLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 reaches LazyGridIntervalContent.i; any other kind casts receiver to the
        // adapter type and the argument to the ad response type, so a receiver of another type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LazyGridIntervalContent.i((Integer) obj, this.receiver);
            default:
                return APSInterstitialAdapter.a((APSInterstitialAdapter) this.receiver, (DTBAdResponse) obj);
        }
    }
}
