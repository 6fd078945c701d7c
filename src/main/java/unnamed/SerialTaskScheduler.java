/*
 * Runs submitted tasks one at a time, in submission order, on the given executor. schedule puts a
 * task on the queue, and the wip counter ensures that only the caller raising it from zero hands
 * this object to the executor, whose run drains the queue. Delayed tasks go through a timer,
 * either the executor itself when it can schedule or FallbackScheduler, and are tracked in tasks
 * so dispose can cancel them. Once disposed, or after the executor rejects work, new tasks get
 * NoOpDisposable and the queue is emptied.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialTaskScheduler extends SchedulerWorker implements Runnable {
    public final Executor executor;
    public final DispatchHolder2 queue;
    public final AtomicInteger wip = new AtomicInteger();
    public final DisposableSet tasks = new DisposableSet((byte) 0);
    public volatile boolean disposed;

    public SerialTaskScheduler(final Executor executor) {
        this.executor = executor;
        this.queue = new DispatchHolder2((byte) 5);
    }

    @Override
    public final Disposable schedule(final Runnable task) {
        final NoOpDisposable container = NoOpDisposable.INSTANCE;

        if (this.disposed) return container;

        final QueuedTask taskHandle = new QueuedTask(task);
        this.queue.offer(taskHandle);

        // Only the 0 to 1 transition starts a drain; later callers just count themselves, and the
        // running loop picks up their task.
        if (this.wip.getAndIncrement() == 0) {
            try {
                this.executor.execute(this);
            } catch (final RejectedExecutionException ex) {
                // A rejecting executor disposes this scheduler for good and drops every queued
                // task.
                this.disposed = true;
                this.queue.clear();

                DeviceUtils.reportError(ex);
                return container;
            }
        }

        return taskHandle;
    }

    @Override
    public final Disposable scheduleDelayed(final Runnable task, final long delay, final TimeUnit unit) {
        final NoOpDisposable container = NoOpDisposable.INSTANCE;

        if (delay <= 0L) return this.schedule(task);

        if (this.disposed) return container;

        final RunnableDisposable sd = new RunnableDisposable((byte) 4);

        final RunnableDisposable mar = new RunnableDisposable((byte) 4);
        // mar, which the caller gets, holds sd, and sd receives the runner once the timer is set
        // up.
        mar.lazySet(sd);

        final ScheduledTask runner = new ScheduledTask(new TaskRunnable(this, mar, task, false, (byte) 3), this.tasks);
        // Tracked in tasks so that dispose cancels delayed work still waiting on its timer.
        this.tasks.add(runner);

        final Executor exec = this.executor;
        if (exec instanceof ScheduledExecutorService) {
            try {
                final Future<?> ft = ((ScheduledExecutorService) exec).schedule((Callable<Object>) runner, delay, unit);
                runner.setFuture(ft);
            } catch (final RejectedExecutionException ex) {
                this.disposed = true;

                DeviceUtils.reportError(ex);
                return container;
            }
        } else {
            final Disposable d = FallbackScheduler.instance.scheduleDirect(runner, delay, unit);
            runner.setFuture(new DisposableFuture(d));
        }

        DisposableHelper.replace(sd, runner);

        return mar;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();

            // If no drain is running, the queue is cleared here; otherwise the running loop sees
            // disposed and clears it.
            if (this.wip.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final void run() {
        final DispatchHolder2 q = this.queue;
        // Starts at 1 to account for the increment that launched this drain.
        int missed = 1;

        while (true) {
            if (this.disposed) {
                q.clear();
                return;
            }

            for (;;) {
                final Runnable run = (Runnable)q.poll();
                if (run == null) break;

                run.run();

                if (this.disposed) {
                    q.clear();
                    return;
                }
            }

            if (this.disposed) {
                q.clear();
                return;
            }

            // Subtracts the work already seen; a nonzero result means schedule ran in the
            // meantime. For example, if wip grows to 3 during a pass, 3 minus 1 leaves 2 and the
            // loop runs again, then 2 minus 2 reaches 0 and it exits.
            missed = this.wip.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
