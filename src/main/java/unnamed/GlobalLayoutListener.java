/*
 * Forwards each global layout pass to a static callback on the view it was built with, chosen by
 * the type byte.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.amazon.aps.ads.util.adview.ApsAdViewBase;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte type;
    public final ViewGroup view;

    public GlobalLayoutListener(ViewGroup group, byte type) {
        this.type = type;
        this.view = group;
    }

    @Override
    public final void onGlobalLayout() {
        byte type = this.type;
        ViewGroup view = this.view;
        // Type 0 expects an ApsAdViewBase, and any other type casts the view to the second view
        // class, so a mismatched pair throws ClassCastException on the first layout.
        switch (type) {
            case 0:
                ApsAdViewBase.b((ApsAdViewBase) view);
                return;
            default:
                com.vungle.ads.internal.ui.view.d.a((com.vungle.ads.internal.ui.view.d) view);
                return;
        }
    }
}
