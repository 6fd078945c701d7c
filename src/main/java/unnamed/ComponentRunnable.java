/*
 * Runnable that, when run, calls a() on its callback for kind 0, or passes the callback to the
 * static f.a for any other kind.
 */
package unnamed;

import com.zmaticoo.sdk.flow.components.IComponent;

public final class ComponentRunnable implements Runnable {
    public final byte kind;
    public final IComponent.ComponentCallback callback;

    public ComponentRunnable(IComponent.ComponentCallback cb, byte b) {
        this.kind = b;
        this.callback = cb;
    }

    @Override
    public final void run() {
        IComponent.ComponentCallback cb;
        switch (this.kind) {
            case 0:
                this.callback.a();
                break;
            default:
                cb = this.callback;
                com.zmaticoo.sdk.flow.f.a(cb);
                return;

        }
    }
}
