/*
 * One pre-draw listener that serves six visibility trackers from different SDK packages, chosen by
 * kind: kinds 0 to 4 pick a specific class, and any other value picks the last one. Each branch
 * calls that tracker's own hook and returns its result to ViewTreeObserver, where true lets the
 * current draw go ahead and false cancels it.
 */
package unnamed;

import android.view.ViewTreeObserver;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

public final class VisibilityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final byte kind;
    public final Object target;

    /**
     * Neither kind nor target is checked here. A target whose type does not match its kind throws
     * ClassCastException on the first pre-draw.
     */
    public VisibilityPreDrawListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {

        switch (kind) {
            case 0: {
                VisibilityTracker current = (VisibilityTracker) this.target;
                return VisibilityTracker.a(current);
            }
            case 1: {
                com.smaato.sdk.ng.visibility.VisibilityTracker current = 
                    (com.smaato.sdk.ng.visibility.VisibilityTracker) this.target;
                return com.smaato.sdk.ng.visibility.VisibilityTracker.b(current);
            }
            case 2: {
                com.vungle.ads.internal.b1 current = 
                    (com.vungle.ads.internal.b1) this.target;
                return com.vungle.ads.internal.b1.a(current);
            }
            case 3: {
                com.applovin.impl.j5 current = 
                    (com.applovin.impl.j5) this.target;
                return com.applovin.impl.j5.a(current);
            }
            case 4: {
                com.chartboost.sdk.impl.ul current = 
                    (com.chartboost.sdk.impl.ul) this.target;
                return com.chartboost.sdk.impl.ul.k(current);
            }
            default: {
                com.zmaticoo.sdk.flow.components.helper.v current = 
                    (com.zmaticoo.sdk.flow.components.helper.v) this.target;
                return current.d();
            }
        }
    }
}
