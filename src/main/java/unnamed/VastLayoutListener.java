/*
 * Forwards layout-change callbacks to one of two static handlers on a ViewControllerVast. The
 * handler is chosen by the kind given at construction.
 */
package unnamed;

import android.view.View;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class VastLayoutListener implements View.OnLayoutChangeListener {
    public final ViewControllerVast controller;
    public final byte kind;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0 goes to h and every other kind goes to b. Each handler gets the controller
        // followed by all nine callback arguments unchanged.
        switch (this.kind) {
            case 0:
                ViewControllerVast.h(this.controller, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                ViewControllerVast.b(this.controller, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }

    public VastLayoutListener(ViewControllerVast viewControllerVast, byte kind) {
        this.kind = kind;
        this.controller = viewControllerVast;
    }
}
