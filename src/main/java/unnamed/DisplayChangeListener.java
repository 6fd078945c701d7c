/*
 * Listens for display changes and forwards updates for display 0 to a refresh tracker. Kind 0 is
 * bound to a DisplayRefreshTracker in its constructor. Kind 1 starts with no listener and gets a
 * FrameRateTracker through subscribe, which registers with the DisplayManager and pushes the
 * current display right away. unregister detaches from the DisplayManager and drops the listener.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener, Subscription2 {
    public Object listener;
    public final DisplayManager displayManager;
    public final byte kind;

    public DisplayChangeListener(DisplayRefreshTracker listener, DisplayManager displayManager) {
        this.kind = 0;
        this.listener = listener;
        this.displayManager = displayManager;
    }

    public DisplayChangeListener(DisplayManager displayManager) {
        this.kind = 1;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (kind) {
            case 0:
                // Only display ID 0 is tracked, and changes on other displays are ignored.
                if (displayId == 0) {
                    ((DisplayRefreshTracker) listener).updateDisplay(displayManager.getDisplay(0));
                }
                return;
            default:
                FrameRateTracker l = (FrameRateTracker) listener;
                // The null check covers callbacks that arrive after unregister has cleared the
                // listener.
                if (l != null && displayId == 0) {
                    l.updateRefreshRate(displayManager.getDisplay(0));
                }
                return;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public void subscribe(FrameRateTracker update) {
        listener = update;
        displayManager.registerDisplayListener(this, Util2.createHandler(null));
        // The current refresh rate is pushed at once, so the tracker does not have to wait for the
        // first change event.
        update.updateRefreshRate(displayManager.getDisplay(0));
    }

    @Override
    public void unregister() {
        displayManager.unregisterDisplayListener(this);
        listener = null;
    }
}
