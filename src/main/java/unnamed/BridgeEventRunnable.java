/*
 * Runnable that forwards one fixed event to a BridgeEventHandler: kind 0 calls onAdSkipped and
 * every other kind value calls onAdStopped, so the call runs wherever the runnable is posted.
 */
package unnamed;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

public final class BridgeEventRunnable implements Runnable {

    public final BridgeEventHandler handler;
    public final byte kind;

    public BridgeEventRunnable(BridgeEventHandler handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch(kind)
        {
            case 0:
                handler.onAdSkipped();
                return;

            default:
                handler.onAdStopped();
                return;
        }
    }
}
