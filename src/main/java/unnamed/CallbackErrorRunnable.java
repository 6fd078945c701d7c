/*
 * Delivers a ComponentError to a component callback on whatever thread runs this Runnable. It
 * passes the callback and error to one of two static handlers: type 0 picks the handler in the
 * executor package, and any other value picks the one in the flow package.
 */
package unnamed;

import com.zmaticoo.sdk.flow.components.IComponent;
import com.zmaticoo.sdk.flow.model.ComponentError;

public final class CallbackErrorRunnable implements Runnable {
    public final byte callbackType;
    public final IComponent.ComponentCallback callback;
    public final ComponentError error;

    public CallbackErrorRunnable(IComponent.ComponentCallback callback, ComponentError error, byte callbackType) {
        this.callbackType = callbackType;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        // Every nonzero callbackType takes the default branch, not only 1.
        switch (callbackType) {
            case 0: {
                com.zmaticoo.sdk.flow.executor.b.a(callback, error);
                break;
            }
            default: {
                com.zmaticoo.sdk.flow.f.a(callback, error);
            }
        }
    }
}
