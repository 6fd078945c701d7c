/*
 * Interruptible task that runs a callable and routes its outcome into a SettableFuture. Mode 1
 * comes from the Callable constructor, runs on a direct executor, and sets the future to the plain
 * result. Mode 0 comes from the zzwx constructor; its call must produce a ListenableResult, and
 * the future is set from that. On success or failure the future's pendingTask link is cleared
 * first. Failures are unwrapped from ExecutionException, and a CancellationException cancels the
 * future without interrupting.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwx;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ListenableCallableTask extends InterruptibleTask {
    public final SettableFuture future;
    /**
     * Holds either a Callable or a zzwx, depending on mode. runInterruptibly and toPendingString
     * both cast according to mode.
     */
    public Object callable;
    public final Executor executor;
    public byte mode;
    public SettableFuture task;

    public ListenableCallableTask(SettableFuture settableFuture, zzwx callable, Executor executor) {
        this(settableFuture, executor);
        this.mode = (byte) 0;
        task = settableFuture;
        this.callable = callable;
    }

    public ListenableCallableTask(SettableFuture settableFuture, Executor executor) {
        super((byte) 0);
        this.future = settableFuture;
        // getClass() throws NullPointerException for a null executor, so construction fails early.
        executor.getClass();
        this.executor = executor;
    }

    @Override
    public final void afterFailure(Throwable exception) {
        SettableFuture settableFuture = this.future;
        // Clearing pendingTask first detaches the future from this task before the future is
        // completed.
        settableFuture.pendingTask = null;
        if (exception instanceof ExecutionException) {
            settableFuture.setException(((ExecutionException) exception).getCause());
        } else if (exception instanceof CancellationException) {
            settableFuture.cancel(false);
        } else {
            settableFuture.setException(exception);
        }
    }

    @Override
    public final void afterSuccess(Object result) {
        SettableFuture settableFuture = this.future;
        settableFuture.pendingTask = null;
        byte mode = this.mode;
        SettableFuture task = this.task;
        if (mode != 0) {
            task.set(result);
        } else {
            task.setFuture((ListenableResult) result);
        }
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object runInterruptibly() {
        try {
            byte mode = this.mode;
            Object outputCreator = this.callable;
            return mode != 0 ? ((Callable) outputCreator).call() : ((zzwx) outputCreator).call();
        } catch (Throwable thrown) {
            // Checked exceptions from the call escape unwrapped through sneakyThrow. The outer
            // throw is never reached, because sneakyThrow throws itself.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toPendingString() {
        byte mode = this.mode;
        Object callable = this.callable;
        return mode != 0 ? ((Callable) callable).toString() : ((zzwx) callable).toString();
    }


    public ListenableCallableTask(SettableFuture future, Callable callable) {
        this(future, DirectExecutor.INSTANCE);
        mode = 1;
        this.task = future;
        this.callable = callable;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
