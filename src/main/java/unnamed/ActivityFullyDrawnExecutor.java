/*
 * Runs a deferred command on the activity's next drawn frame. execute stores the command and
 * forces the decor view to redraw, and onDraw runs it and clears it so it runs only once. The draw
 * listener stays registered until the activity's fully-drawn reporter has reported, or until a
 * draw with nothing pending happens after the deadline. Either way, listenerAdded is cleared and
 * removal is posted by handing this object to the decor view as a Runnable, so run() performs it
 * later.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFullyDrawnExecutor implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity activity;
    public final long deadlineMillis;
    public Runnable pendingRunnable;
    public boolean listenerAdded;

    public ActivityFullyDrawnExecutor(ComponentActivity activity) {
        this.activity = activity;
        // Deadline is ten seconds of uptime after construction. Once it has passed, a draw with no
        // pending command unregisters the listener.
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    public final void addDrawListener(View view) {
        // The flag keeps the same listener from being added twice to the view tree observer.
        if (!listenerAdded) {
            listenerAdded = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable command) {
        // The command must be non-null; getClass throws NullPointerException otherwise.
        command.getClass();
        pendingRunnable = command;
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getClass();
        if (listenerAdded) {
            // invalidate may only be called on the UI thread, so calls from other threads use
            // postInvalidate instead.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            // While no draw listener is registered, a ViewRedrawTask is posted to the next
            // animation frame instead of invalidating the view.
            decorView.postOnAnimation(new ViewRedrawTask(this, (byte)26));
        }
    }

    @Override
    public final void onDraw() {
        if (pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
            FullyDrawnTracker fullyDrawnReporter = activity.getFullyDrawnReporter();
            boolean fullyDrawnReported;
            synchronized (fullyDrawnReporter.lock) {
                fullyDrawnReported = fullyDrawnReporter.fullyDrawn;
            }
            // The ViewTreeObserver does not allow removing a draw listener from inside onDraw, so
            // removal is posted and done later in run().
            if (fullyDrawnReported) {
                this.listenerAdded = false;
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.listenerAdded = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
