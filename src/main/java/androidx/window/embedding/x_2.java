/*
 * A Runnable that carries a target c and a payload d and branches on b: 0 passes an ArrayList to
 * the split listener wrapper's a, and any other value passes a String to BiddingBaseManager.b.
 */
package androidx.window.embedding;

import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import java.io.Serializable;
import java.util.ArrayList;

public final class x_2 implements Runnable {
    public final int b;
    public final Object c;
    /**
     * The field is typed Serializable so it can hold either payload; the cast in run must match
     * the kind chosen, or it throws ClassCastException.
     */
    public final Serializable d;

    public x_2(Object obj, Serializable serializable, int i) {
        this.b = i;
        this.c = obj;
        this.d = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (b) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.c, (ArrayList) this.d);
                return;
            default:
                BiddingBaseManager.b((BiddingBaseManager) this.c, (String) this.d);
                return;
        }
    }
}
