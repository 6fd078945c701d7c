/*
 * Scheduler that runs tasks on one single-thread scheduled executor held in an AtomicReference.
 * Workers wrap that executor, and directly scheduled tasks are wrapped in a ScheduledDirectTask
 * whose future is attached after submission.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final ScheduledExecutorService disposedExecutor;
    public static final NamedThreadFactory3 threadFactory;
    public final AtomicReference executor = new AtomicReference();

    static {
        // A pool with no core threads, shut down at once, so it accepts no tasks.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(0);
        disposedExecutor = newScheduledThreadPool;
        newScheduledThreadPool.shutdown();
        // Thread priority comes from the rx2.single-priority property, default 5, clamped to
        // 1..10: 20 gives 10 and 0 gives 1.
        threadFactory = new NamedThreadFactory3("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
    }

    public SingleScheduler() {
        boolean enabled = SchedulerPurgeHelper.purgeEnabled;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        // Registered for purging only when purging is enabled and the pool is a
        // ScheduledThreadPoolExecutor.
        if (SchedulerPurgeHelper.purgeEnabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) newScheduledThreadPool;
            SchedulerPurgeHelper.workerRegistry.put(scheduledThreadPoolExecutor, newScheduledThreadPool);
        }
        this.executor.lazySet(newScheduledThreadPool);
    }

    @Override
    public final Worker createWorker() {
        return new ScheduledWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable schedule2(Runnable runnable, long delay, TimeUnit timeUnit) {
        Object finished = ScheduledDirectTask.FINISHED;
        ObjectHelper.requireNonNull(runnable, "run is null");
        ScheduledDirectTask task = new ScheduledDirectTask(runnable);
        AtomicReference atomicReference = this.executor;
        try {
            // A delay of zero or less submits the task to run as soon as possible; otherwise it
            // runs after the delay.
            task.setFuture(delay <= 0 ? ((ScheduledExecutorService) atomicReference.get()).submit(task) : ((ScheduledExecutorService) atomicReference.get()).schedule(task, delay, timeUnit));
            return task;
        } catch (RejectedExecutionException e) {
            DeviceUtils.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }
}
