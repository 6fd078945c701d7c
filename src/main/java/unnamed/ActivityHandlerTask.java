/*
 * Runnable that defers one of three static ActivityHandler calls, picked by the type byte fixed at
 * construction, and passes them the stored string and handler. Code 0 runs o and code 1 runs d.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask implements Runnable {
    public final byte type;
    public final ActivityHandler handler;
    public final String value;

    public ActivityHandlerTask(ActivityHandler activityHandler, String str, byte type) {
        this.type = type;
        this.handler = activityHandler;
        this.value = str;
    }

    @Override
    public final void run() {
        byte type = this.type;
        String value = this.value;
        ActivityHandler handler = this.handler;
        switch (type) {
            case 0:
                ActivityHandler.o(value, handler);
                return;
            case 1:
                ActivityHandler.d(value, handler);
                return;
            // Any other code, such as 2 or -1, ends up here and runs h.
            default:
                ActivityHandler.h(value, handler);
                return;
        }
    }
}
