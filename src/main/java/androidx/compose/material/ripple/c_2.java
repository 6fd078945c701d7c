/*
 * Runs one of three actions on c when run is called. The code chosen at construction decides
 * whether c is treated as a RippleHostView, an n4_2 or a PendingAction.
 */
package androidx.compose.material.ripple;

import com.adsurge.adn.internal.PendingAction;
import com.applovin.impl.n4_2;

public final class c_2 implements Runnable {
    public final int b;
    public final Object c;

    public c_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                RippleHostView.a((RippleHostView) this.c);
                return;
            case 1:
                n4_2.i((n4_2) this.c);
                return;
            // Every code other than 0 and 1 calls execute directly on c.
            default:
                ((PendingAction) this.c).execute();
                return;
        }
    }
}
