/*
 * Consumer that casts each object passed to accept to a Lifecycle.Observer and forwards it,
 * together with the captured adapter, to one static LifecycleAdapter method picked by kind.
 */
package unnamed;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;

public final class LifecycleDispatcher implements Consumer {
    /**
     * 0 to 4 each select their own method, and any other value goes to the default branch, giving
     * six targets in all.
     */
    public final byte kind;
    public final LifecycleAdapter adapter;

    public LifecycleDispatcher(LifecycleAdapter lifecycleAdapter, byte kind) {
        this.kind = kind;
        this.adapter = lifecycleAdapter;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Observer argument fails here with a ClassCastException before any adapter
                // method runs.
                LifecycleAdapter.e(this.adapter, (Lifecycle.Observer) obj);
                return;
            case 1:
                LifecycleAdapter.f(this.adapter, (Lifecycle.Observer) obj);
                return;
            case 2:
                LifecycleAdapter.c(this.adapter, (Lifecycle.Observer) obj);
                return;
            case 3:
                LifecycleAdapter.b(this.adapter, (Lifecycle.Observer) obj);
                return;
            case 4:
                LifecycleAdapter.d(this.adapter, (Lifecycle.Observer) obj);
                return;
            default:
                LifecycleAdapter.a(this.adapter, (Lifecycle.Observer) obj);
                return;
        }
    }
}
