/*
 * Runnable that calls a static method of HyBidAdView on the stored view: kind 0 calls b and any
 * other kind calls a.
 */
package unnamed;

import net.pubnative.lite.sdk.views.HyBidAdView;

public final class HyBidAdViewRunnable implements Runnable {

    public final HyBidAdView view;
    public final byte kind;

    public HyBidAdViewRunnable(HyBidAdView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch(kind)
        {
            case 0:
                HyBidAdView.b(view);
                return;

            default:
                HyBidAdView.a(view);
                return;
        }
    }
}
