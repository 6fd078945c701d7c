/*
 * Adapts a ScheduledExecutorService to the zzhdj scheduling interface. Each method wraps the work
 * in a task object, schedules that task on the executor, and returns a ScheduledFutureWrapper that
 * pairs the task with the executor's own future. One-shot calls use CallableTask, and the
 * fixed-rate and fixed-delay calls use RunnableTask.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhdj;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ExecutorWrapper implements zzhdj {
    public final ScheduledExecutorService executor;

    public ScheduledExecutorWrapper(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.executor = scheduledExecutorService;
    }

    @Override
    public final ScheduledFutureWrapper schedule(Runnable runnable, long v, TimeUnit timeUnit0) {
        // The Runnable becomes a Callable whose result is null, so both one-shot overloads share
        // CallableTask.
        CallableTask task = new CallableTask(Executors.callable(runnable, null));
        // The same task instance is both scheduled and handed to the wrapper, so the wrapper
        // refers to the object the executor actually runs.
        return new ScheduledFutureWrapper(task, this.executor.schedule(task, v, timeUnit0));
    }

    @Override
    public final ScheduledFutureWrapper schedule(Callable callable, long v, TimeUnit timeUnit0) {
        CallableTask task = new CallableTask(callable);
        return new ScheduledFutureWrapper(task, this.executor.schedule(task, v, timeUnit0));
    }

    @Override
    public final ScheduledFutureWrapper scheduleAtFixedRate(Runnable runnable, long v, long v1, TimeUnit timeUnit0) {
        RunnableTask task = new RunnableTask(runnable);
        return new ScheduledFutureWrapper(task, this.executor.scheduleAtFixedRate(task, v, v1, timeUnit0));
    }

    @Override
    public final ScheduledFutureWrapper scheduleWithFixedDelay(Runnable runnable, long v, long v1, TimeUnit timeUnit0) {
        RunnableTask task = new RunnableTask(runnable);
        return new ScheduledFutureWrapper(task, this.executor.scheduleWithFixedDelay(task, v, v1, timeUnit0));
    }
}
