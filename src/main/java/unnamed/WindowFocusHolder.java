package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * A window-focus listener put on a resumed activity's view tree: [c] refers to the activity, [d] is
 * the listener, which hands each focus change to the action.
 */
public final class WindowFocusHolder {
    public final WeakReference<Activity> c;
    public final ViewTreeObserver.OnWindowFocusChangeListener d;

    public WindowFocusHolder(Activity activity, Function1<Boolean, ?> action) {
        this.c = new WeakReference<>(activity);
        this.d = hasFocus -> action.invoke(hasFocus);
        ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
        if (observer != null) {
            observer.addOnWindowFocusChangeListener(d);
        }
    }
}
