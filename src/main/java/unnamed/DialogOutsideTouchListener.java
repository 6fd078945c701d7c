/*
 * Turns touches that land outside a dialog's content area into events the dialog treats as outside
 * touches. The content box is rebuilt on every touch from the content view's position plus the
 * left and top offsets captured at construction, and touches inside it return false so they go
 * through normal dispatch.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        int left = this.left;
        int contentLeft = contentView.getLeft() + left;
        int width = contentView.getWidth();
        int top = this.top;
        int contentTop = contentView.getTop() + top;
        // Example: offsets (10, 20) and a content view at (0, 0) sized 100 by 50 give a box from
        // (10, 20) to (110, 70); a touch at (50, 30) is inside.
        if (new RectF(contentLeft, contentTop, width + contentLeft, contentTop + contentView.getHeight()).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // The dialog gets a copy, so the event given to this listener is not changed.
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // Only ACTION_UP becomes ACTION_OUTSIDE; on API 28 and above other actions reach the
        // dialog unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28, the copy becomes ACTION_DOWN at a point one pixel beyond the slop on both
        // axes. With a slop of 16, that is (-17, -17), so it lies outside the window by more than
        // the slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int touchSlop = this.touchSlop;
            outsideEvent.setLocation((-touchSlop) - 1, (-touchSlop) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
