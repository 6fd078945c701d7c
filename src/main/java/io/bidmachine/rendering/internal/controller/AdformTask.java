/*
 * Task wrapper that runs an AdformWorker inside doWork.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.IntentFactory;
import io.bidmachine.rendering.internal.adform.AdformWorker;
import io.bidmachine.rendering.utils.taskmanager.BaseTask;

public final class AdformTask extends BaseTask {

    public final AdformWorker task;

    public AdformTask(AdformWorker task) {
        this.task = task;
    }

    @Override
    public final void doWork() {
        // Any Throwable from the worker is logged through IntentFactory.logError and swallowed, so
        // a worker failure does not propagate out of doWork.
        try {
            task.run();
        } catch (Throwable throwable) {
            IntentFactory.logError(throwable);
        }
    }
}
