/*
 * Runnable that applies one of two static MRAIDView methods to a stored view and string argument.
 * Kind 0 calls g, and any other kind calls a.
 */
package unnamed;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class MraidTask implements Runnable {
    public final byte kind;
    public final MRAIDView view;
    public final String argument;

    public MraidTask(MRAIDView mRAIDView, String str, byte b) {
        this.kind = b;
        this.view = mRAIDView;
        this.argument = str;
    }

    @Override
    public final void run() {
        // The fields are read into locals once; the switch only decides which static method
        // receives them.
        byte b = this.kind;
        String str = this.argument;
        MRAIDView mRAIDView = this.view;
        switch (b) {
            case 0:
                MRAIDView.g(mRAIDView, str);
                return;
            default:
                MRAIDView.a(mRAIDView, str);
                return;
        }
    }
}
