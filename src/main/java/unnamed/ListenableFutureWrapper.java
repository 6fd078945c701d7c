/*
 * Adapts a CallbackFuture to the zzhcq future type by forwarding listener registration,
 * cancellation, status checks, get and toString to the wrapped future. The timed get sends any
 * thrown exception through rethrow, so checked exceptions escape unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhcq;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ListenableFutureWrapper extends zzhcq {
    public final CallbackFuture delegate;

    public ListenableFutureWrapper(CallbackFuture future) {
        future.getClass();
        this.delegate = future;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        return this.delegate.cancel(mayInterrupt);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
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

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) {
        try {
            return this.delegate.get(timeout, timeUnit);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only ends this branch under
            // Java's flow rules. A TimeoutException or ExecutionException reaches the caller as
            // itself, not wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
