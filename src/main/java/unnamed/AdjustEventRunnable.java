/*
 * Wraps one ActivityHandler call on an AdjustEvent in a Runnable so that it can be posted and run
 * later. The type byte picks which static handler method runs.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;

public final class AdjustEventRunnable implements Runnable {
    public final byte type;
    public final ActivityHandler handler;
    public final AdjustEvent event;

    public AdjustEventRunnable(ActivityHandler activityHandler, AdjustEvent event, byte type) {
        this.type = type;
        this.handler = activityHandler;
        this.event = event;
    }

    @Override
    public final void run() {
        // Type 0 calls v. Every other value, negatives included, falls through to N.
        switch (type) {
            case 0:
                ActivityHandler.v(handler, event);
                return;
            default:
                ActivityHandler.N(handler, event);
                return;
        }
    }
}
