/*
 * Schedules and cancels CancellableTask instances on the shared CoreTasks handler, keeping each
 * task's cancelled flag in step with its posting.
 */
package io.bidmachine;

import io.bidmachine.core.CoreTasks;
import io.bidmachine.utils.task.CancellableTask;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {
    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void scheduleTask(CancellableTask task, long delayMillis) {
        // Clearing the flag first lets a task that was cancelled earlier run again when
        // rescheduled.
        task.cancelled.set(false);
        CoreTasks.handler.postDelayed(task, delayMillis);
    }

    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void cancelTask(CancellableTask task) {
        task.cancelled.set(true);
        CoreTasks.handler.removeCallbacks(task);
    }
}
