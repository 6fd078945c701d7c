/*
 * Lets a drag that starts on a view be handed over to a popup. Before a drag, a press posts two
 * delayed tasks. A move past the view's bounds plus touch slop cancels them, blocks the parent
 * from intercepting and, if shouldStartDrag agrees, switches to dragging. While dragging, each
 * event is copied, moved into the popup content's coordinates and dispatched there with the
 * recorded pointer id. This goes on until the popup stops handling events or the gesture ends,
 * when dismissPopup ends the drag. Subclasses supply the popup and the start decision, and a
 * detach of the view resets the state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class TouchDragListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final int[] location;
    public int pointerId;
    public boolean dragging;
    public TouchCancelTask longPressTask;
    public TouchCancelTask tapTask;

    public TouchDragListener(View view) {
        super();

        // Scratch buffer that onTouch reuses for getLocationOnScreen, so location lookups need no
        // new array.
        this.location = new int[2];
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        ViewConfiguration v = ViewConfiguration.get(view.getContext());
        this.touchSlop = v.getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts; with a tap timeout of 100 ms and a
        // long-press timeout of 500 ms this gives 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public final void cancelPendingTasks() {
        if (tapTask != null) {
            view.removeCallbacks(tapTask);
        }

        if (longPressTask != null) {
            view.removeCallbacks(longPressTask);
        }
    }

    /**
     * Dismisses a showing popup and always returns true, so onTouch leaves dragging false after
     * calling it.
     */
    public boolean dismissPopup() {
        Popup p = this.getPopup();
        if (p != null && p.isShowing()) {
            p.dismiss();
        }

        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean bl = this.dragging;
        View v = this.view;
        boolean bl2;

        forwarding: {
            // While dragging, events are forwarded; the drag continues only if the popup root
            // handled the event and the event is not an up or a cancel.
            if (bl) {
                Popup w = this.getPopup();
                if (w != null && w.isShowing()) {
                    PopupView root = w.getContentView();
                    if (root != null && root.isShown()) {
                        MotionEvent e = MotionEvent.obtainNoHistory(motionEvent);

                        // Translate the event from this view's coordinates into the popup's
                        v.getLocationOnScreen(location);
                        // Example: with the view at screen x 40, the popup root at 100 and the
                        // event at local x 10, the result is 10 + 40 - 100 = -50 in the root's
                        // coordinates.
                        e.offsetLocation(location[0], location[1]);
                        root.getLocationOnScreen(location);
                        e.offsetLocation(-location[0], -location[1]);

                        boolean handled = root.dispatchTouch(e, pointerId);

                        // Only the copy is recycled; the original event belongs to the caller.
                        e.recycle();
                        int action = motionEvent.getActionMasked();
                        if (handled && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                            bl2 = true;
                            break forwarding;
                        }
                    }
                }

                // Reached when the popup is gone or hidden, did not handle the event, or the
                // gesture ended.
                bl2 = !this.dismissPopup();
            } else {
                starting: {
                    if (v.isEnabled()) {
                        int p3 = motionEvent.getActionMasked();

                        if (p3 != MotionEvent.ACTION_DOWN) {
                            if (p3 != MotionEvent.ACTION_UP) {
                                if (p3 == MotionEvent.ACTION_MOVE) {
                                    // A pointer id missing from this event gives a negative index,
                                    // and the move is ignored.
                                    int ptrIndex = motionEvent.findPointerIndex(this.pointerId);
                                    if (ptrIndex >= 0) {
                                        float f1 = motionEvent.getX(ptrIndex);
                                        float f2 = motionEvent.getY(ptrIndex);

                                        float touchSlop = this.touchSlop;
                                        // Out of bounds means beyond the view's size plus the slop
                                        // on either side; with a width of 200 and a slop of 8, an
                                        // x below -8 or at least 208 counts.
                                        if ((f1 < -touchSlop) || (f2 < -touchSlop) || (f1 >= (v.getRight() - v.getLeft() + touchSlop)) || (f2 >= (v.getBottom() - v.getTop() + touchSlop))) {
                                            this.cancelPendingTasks();

                                            ViewParent p = v.getParent();
                                            // Stops the parent from taking over the gesture once
                                            // the finger has left the view.
                                            p.requestDisallowInterceptTouchEvent(true);

                                            if (this.shouldStartDrag()) {
                                                bl2 = true;
                                                break starting;
                                            }
                                        }
                                    }
                                } else if (p3 == MotionEvent.ACTION_CANCEL) {
                                    this.cancelPendingTasks();
                                }
                            } else {
                                this.cancelPendingTasks();
                            }
                        } else {
                            // Tracks the first pointer; later moves follow this id.
                            this.pointerId = motionEvent.getPointerId(0);

                            if (this.longPressTask == null) {
                                this.longPressTask = new TouchCancelTask(this, (byte) 0);
                            }
                            // The type-0 task fires after the tap timeout and the type-1 task
                            // after the midpoint delay. Each task is created once and reused.
                            v.postDelayed(this.longPressTask, this.tapTimeout);

                            if (this.tapTask == null) {
                                this.tapTask = new TouchCancelTask(this, (byte) 1);
                            }
                            v.postDelayed(this.tapTask, this.longPressTimeout);
                        }
                    }

                    bl2 = false;
                }

                // On starting a drag, a synthetic ACTION_CANCEL stamped with the current time is
                // fed to the view so its own press handling stops.
                if (bl2) {
                    long l = SystemClock.uptimeMillis();

                    MotionEvent m = MotionEvent.obtain(l, l, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    v.onTouchEvent(m);
                    m.recycle();
                }
            }
        }

        this.dragging = bl2;
        // Returns true while dragging and also for the event that ends a drag, so that final event
        // is consumed too.
        return bl2 || bl;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.dragging = false;
        // Detach clears the drag flag and the pointer id and removes the pending type-0 task, so
        // none of them carries over to a later attach.
        this.pointerId = -1;
        TouchCancelTask t = this.longPressTask;

        if (t != null) {
            this.view.removeCallbacks(t);
        }
    }

    public abstract Popup getPopup();

    public abstract boolean shouldStartDrag();
}
