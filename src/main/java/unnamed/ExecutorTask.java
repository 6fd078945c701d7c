/*
 * Runs a Callable on behalf of a TaskFuture and routes the outcome back into that future. call
 * runs the callable and lets anything it throws escape unchecked. setResult and setFailure clear
 * the future's task link before completing it, and isDone defers to the future. The executor is
 * checked for null at construction.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ExecutorTask extends AbstractTask {
    public final TaskFuture sourceFuture;
    public final TaskFuture future;
    public final Callable<?> callable;
    public final Executor executor;

    public ExecutorTask(TaskFuture future, Callable<?> callable, Executor executor) {
        super((byte) 1);
        this.sourceFuture = future;
        this.future = future;
        Objects.requireNonNull(executor);
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final Object call() {
        try {
            return this.callable.call();
        } catch (Throwable undeclared$) {
            // The generic rethrow lets checked exceptions leave call as they are, without
            // wrapping.
            throw rethrow(undeclared$);
        }
    }

    @Override
    public final String describeTask() {
        return this.callable.toString();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final void setResult(Object v) {
        // The task link is cleared before completion, so the future no longer points at this
        // runner once it completes.
        this.future.task = null;
        this.sourceFuture.complete(v);
    }

    @Override
    public final void setFailure(Throwable e) {
        TaskFuture future = this.future;
        future.task = null;
        // An ExecutionException is unwrapped so the future fails with its cause; a
        // CancellationException calls cancel(false) instead of recording a failure; anything else
        // is recorded as is.
        if (e instanceof ExecutionException) {
            future.fail(((ExecutionException) e).getCause());
        } else if (e instanceof CancellationException) {
            future.cancel(false);
        } else {
            future.fail(e);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
