/*
 * Waits for the next global layout of a view, then detaches itself and reports once. Mode 0
 * resumes a continuation with the view's width; any other mode signals success on a ResultEmitter.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte mode;
    public final Object target;
    public final View view;

    public GlobalLayoutCallback(View view, Object target, byte mode) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                // Removing itself first makes the listener one-shot; otherwise each later layout
                // pass would report again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                kotlinx.coroutines.CancellableContinuation handle = (kotlinx.coroutines.CancellableContinuation) target;
                Integer number = Integer.valueOf(view.getWidth());
                // Only resume a continuation that is still waiting.
                if (handle.getState() instanceof ActiveState) {
                    handle.resumeWith(number);
                }
                return;
            }
        }
        // Every mode other than 0 ends here and treats target as a ResultEmitter.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ((ResultEmitter) target).onSuccess(Unit.INSTANCE);
    }
}
