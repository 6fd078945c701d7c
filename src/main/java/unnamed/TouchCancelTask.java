/*
 * Runs one of two touch steps for a TouchDragListener's view. Discriminator 0 only asks the
 * parent, if there is one, to stop intercepting touches. Any other value cancels the listener's
 * pending tasks and, when a drag should begin, takes the gesture over from the view.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelTask implements Runnable {
    
    public final byte discriminator;
    public TouchCancelTask(TouchDragListener touchDragListener, byte b) {
        this.discriminator = b;
        this.view = touchDragListener;
    }
    
    @Override 
    public final void run() {
        byte disc = this.discriminator;
        TouchDragListener touchDragListener = this.view;
        switch (disc) {
            case 0: {
                ViewParent parent = touchDragListener.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                touchDragListener.cancelPendingTasks();
                View view = touchDragListener.view;
                if (view.isEnabled() && !view.isLongClickable() && touchDragListener.shouldStartDrag()) {
                    touchDragListener.view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // action 3 is ACTION_CANCEL
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    // Feeding the view a cancel at the current uptime makes it drop its pressed
                    // state, so no click fires. The pooled event is recycled right after, and only
                    // then is dragging set to true.
                    touchDragListener.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    touchDragListener.dragging = true;
                }
                return;
            }
        }
    }

    public final TouchDragListener view;
}
