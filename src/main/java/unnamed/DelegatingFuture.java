package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adapts a ListenerFuture to ChainableFuture by forwarding each overridden method straight to the
 * wrapped future. Completion, cancellation, results and listeners therefore all live in the
 * delegate, and this object adds no state of its own. Cancelling this wrapper cancels the
 * delegate, and get blocks exactly as the delegate's get does.
 */
public final class DelegatingFuture extends ChainableFuture {
    public final ListenerFuture delegate;

    public DelegatingFuture(ListenerFuture listenableFuture) {
        // A null future is rejected by getClass with NullPointerException at construction.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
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
