/*
 * Defers one event callback onto a Runnable: run() calls the stored handler's skipped callback
 * when kind is 0 and its stopped callback for every other kind value.
 */
package unnamed;

import com.smaato.sdk.ng.vpaid.protocol.BridgeEventHandler;

public final class AdEventRunnable implements Runnable {
    public final byte kind;
    public final BridgeEventHandler handler;

    public AdEventRunnable(BridgeEventHandler handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.handler.onAdSkipped();
                return;
            }
            default: {
                this.handler.onAdStopped();
            }
        }
    }
}
