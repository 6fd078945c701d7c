/*
 * Adds a screen resolution string, computed through a LazyHolder, to a Bundle under the
 * screen_resolution key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ScreenResolutionEnricher implements BundleEnricher {
    public final Context context;
    public final LazyHolder screenResolution;

    public ScreenResolutionEnricher(Context context) {
        context.getClass();
        this.context = context;
        this.screenResolution = new LazyHolder(new DeferredFunction(this, (byte) 25));
    }

    @Override // unnamed.BundleEnricher
    public final Object addToBundle(Bundle bundle, kotlin.coroutines.Continuation continuation2) {
        bundle.putString("screen_resolution", (String) this.screenResolution.getValue());
        return o19.a;
    }
}
