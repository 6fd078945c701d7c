/*
 * One object serves two interfaces, and each reads the shared target differently. a treats it as a
 * View and registers a layout listener tied to the callback, while get treats it as a
 * NetworkAdUnit and builds a load-failure message. Only the method that matches the target's real
 * type can run without a ClassCastException.
 */
package app.rewarded;

import android.view.View;
import android.view.ViewTreeObserver;

import fx.o;

import io.bidmachine.NetworkAdUnit;

public final class RewardedAdLoader implements o, io.bidmachine.utils.lazy.b_2 {
    public final Object target;

    public RewardedAdLoader(Object target) {
        this.target = target;
    }

    @Override
    public void a(sx.a_2.a_3 callback) {
        View view = (View) target;
        OneShotLayoutListener listener = new OneShotLayoutListener(view, callback);
        ViewTreeObserver observer = view.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(listener);

        // Wrapped in kx.a_2 and passed with the callback to kx.c_2.f; its cancel removes exactly
        // the listener added above.
        LayoutListenerCancellable cancellable = new LayoutListenerCancellable(view, listener);
        kx.c_2.f(callback, new kx.a_2(cancellable));
    }

    @Override
    public Object get() {
        NetworkAdUnit networkAdUnit = (NetworkAdUnit) target;
        String adUnitId = networkAdUnit.getId();
        // For an id of abc, the message ends with "id - abc)".
        String message =
                "Fail to load rewarded (Can't find reserved GAMAd by network ad unit id - "
                        + adUnitId
                        + ")";

        return message;
    }
}
