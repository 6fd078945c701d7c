/*
 * Base scheduler whose subclasses supply workers. scheduleDirect creates a fresh worker on every
 * call, wraps the runnable in a DirectTask bound to that worker, schedules the task with the given
 * delay, and returns the task as the Disposable handle.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    public abstract SchedulerWorker createWorker();

    // Reads the scheduler system properties; the values are not kept.
    static {
        Boolean.getBoolean("rx2.scheduler.use-nanotime");
        long longValue = Long.getLong("rx2.scheduler.drift-tolerance", 15L);
        TimeUnit.MINUTES.toNanos(longValue);
    }

    public Disposable scheduleDirect(Runnable runnable) {
        // A delay of zero asks the worker to run the task without waiting.
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        SchedulerWorker createWorker = createWorker();
        ObjectHelper.requireNonNull(runnable, "run is null");
        DirectTask task = new DirectTask(runnable, createWorker);
        createWorker.schedule(task, delay, timeUnit);
        return task;
    }
}
