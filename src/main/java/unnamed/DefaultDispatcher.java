package unnamed;

import java.util.concurrent.Executor;

/**
 * Shared singleton, backed by one CoroutineScheduler sized from the TasksKt pool constants.
 */
public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
    public CoroutineScheduler executor = new CoroutineScheduler(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.DEFAULT_SCHEDULER_NAME, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS);

    /**
     * The shared instance must stay usable, so closing always throws.
     */
    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatchDefault(executor, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler.dispatchDefault(executor, runnable, 2);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // The requested parallelism is validated here.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // When the core pool holds at most the requested number of threads, this dispatcher
        // already runs within that parallelism and is returned as is.
        if (parallelism >= TasksKt.CORE_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
