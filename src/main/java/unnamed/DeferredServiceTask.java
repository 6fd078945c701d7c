/*
 * A Runnable that passes a captured service and listener to one of two library static calls chosen
 * by mode: 0 calls Ge.u, and any other value calls He$a.b.
 */
package unnamed;

import com.ironsource.Ge;
import com.ironsource.He$a;

public final class DeferredServiceTask implements Runnable {
    public final com.ironsource.ye service;
    public final com.ironsource.ue listener;
    public final byte mode;

    public DeferredServiceTask(com.ironsource.ye service, com.ironsource.ue listener, byte mode) {
        this.mode = mode;
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        switch (mode) {
            case 0:
                Ge.u(this.service, this.listener);
                return;
            default:
                He$a.b(this.service, this.listener);
        }
    }
}
