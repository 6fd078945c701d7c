/*
 * Action that calls schedule on a Schedule target with the millisecond delay it was built with,
 * casting the stored Object when run.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.Schedule;

public final class ScheduleTask implements Action {
    public final Object target;
    public final long delayMs;

    public ScheduleTask(Object obj, long delayMs) {
        this.target = obj;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        Schedule schedule = (Schedule)target;
        schedule.schedule(delayMs);
    }
}
