/*
 * HandlerFactory implementation that builds a platform Handler on the given looper and callback
 * and wraps it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory2 implements HandlerFactory {
    /**
     * 将 {@link Handler} 封装进 {@link WrappedHandler}
     */
    public final WrappedHandler createHandler(Looper looper, Handler.Callback callback) {
        return new WrappedHandler((Handler) new Handler(looper, callback));
    }
}
