/*
 * Exposes a FutureBase through the zzcz interface while holding the zzp it was built for only
 * through a weak reference, so the future does not keep that object alive. Every query and
 * listener registration is forwarded to the delegate. cancel also resets the zzp when it is still
 * reachable.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcz;
import com.google.android.gms.internal.play_billing.zzp;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakRefFuture implements zzcz {
    public final FutureBase delegate = new FutureBase(this);
    public final WeakReference<zzp> ownerRef;

    public WeakRefFuture(zzp zzpVar) {
        this.ownerRef = new WeakReference<>(zzpVar);
    }

    @Override
    public final void a(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The owner is read before cancelling. It is reset only when the delegate really cancelled
        // and the owner has not been collected, and a false result leaves it unchanged.
        zzp zzpVar = (zzp) this.ownerRef.get();
        boolean cancel = this.delegate.cancel(z);
        if (cancel && zzpVar != null) {
            zzpVar.a = null;
            zzpVar.b = null;
            zzpVar.c.h(null);
        }
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly, so the future counts as cancelled only when
        // that value is a CancelToken.
        return this.delegate.value instanceof CancelToken;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
