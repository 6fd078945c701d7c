/*
 * Gesture listener that reports every down, tap and scroll as handled but acts only on flings. It
 * turns qualifying flings into SwipeEvent codes for the callback held by the StrategyHolder.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final StrategyHolder swipe;

    public SwipeGestureListener(StrategyHolder swipeController) {
        this.swipe = swipeController;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent e2, float velocityX, float velocityY) {
        EventCallback eventCallback = (EventCallback) swipe.callback;
        // While this holder flag is set, flings are swallowed without any event.
        if (swipe.releaseAndOwnerZombieQueue) {
            return true;
        }
        // State 1 reacts only to mostly horizontal flings and state 2 only to mostly vertical
        // ones; any other state emits nothing. A positive velocity gives 1 and anything else gives
        // 2. Example: in state 1, velocityX -800 with velocityY 200 emits SwipeEvent(2).
        if (swipe.state == 1) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                int i2 = 2;
                if (velocityX > 0.0f) {
                    i2 = 1;
                }
                eventCallback.invoke(new SwipeEvent(i2));
                return true;
            }
        } else if (swipe.state == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
            int i4 = 2;
            if (velocityY > 0.0f) {
                i4 = 1;
            }
            eventCallback.invoke(new SwipeEvent(i4));
        }
        // true is returned on every path, even when no event was sent.
        return true;
    }
}
