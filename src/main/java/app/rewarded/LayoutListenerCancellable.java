/*
 * Cancellation handle that detaches a OneShotLayoutListener from its view's ViewTreeObserver;
 * RewardedAdLoader.a builds one to undo its own registration.
 */
package app.rewarded;

import android.view.View;
import android.view.ViewTreeObserver;

import jx.d_2;

public final class LayoutListenerCancellable implements d_2 {
    public final View view;
    public final OneShotLayoutListener listener;

    public LayoutListenerCancellable(View view, OneShotLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        // The observer is fetched at cancel time and not stored, since a view's ViewTreeObserver
        // can be replaced when the view is attached.
        ViewTreeObserver observer = view.getViewTreeObserver();

        observer.removeOnGlobalLayoutListener(listener);
    }
}
