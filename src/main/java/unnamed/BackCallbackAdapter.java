/*
 * Bridges the platform back callback to a BackPressHandler, running its onBack Runnable when
 * present and doing nothing when it is null.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter
implements OnBackInvokedCallback {
    public final BackPressHandler handler;

    public BackCallbackAdapter(BackPressHandler handler) {
        this.handler = handler;
    }

    public final void onBackInvoked() {
        // The handler's field is read on every invocation, so a Runnable assigned or cleared later
        // takes effect on the next back event.
        Runnable onBack = this.handler.onBack;
        if (onBack != null) {
            onBack.run();
        }
    }
}
