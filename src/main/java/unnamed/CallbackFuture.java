/*
 * Adapts a CompletionSource to an ObservableFuture. The constructor creates a PendingFuture and
 * registers a DispatchCallback that holds this wrapper on the source. Every future method then
 * forwards to that PendingFuture, so waiting, listening and cancelling all act on the same
 * delegate.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CallbackFuture implements ObservableFuture {
    public final PendingFuture delegate;

    public CallbackFuture(CompletionSource owner) {
        PendingFuture delegateFuture = new PendingFuture();
        this.delegate = delegateFuture;
        // The callback is registered only after delegate is assigned, so anything reaching the
        // delegate through this wrapper finds it non-null.
        owner.addCallback(new DispatchCallback(this, (byte) 10));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read straight from the delegate's value field rather than through a
        // method: the future counts as cancelled exactly when that value is a CancelledState.
        return this.delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }
}
