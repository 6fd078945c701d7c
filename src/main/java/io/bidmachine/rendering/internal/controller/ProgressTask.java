/*
 * Action that applies a progress update to a Progress target, passing progress first and then
 * delay and duration, an order that differs from its constructor.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.Progress;

public final class ProgressTask implements Action {
    public final Object target;
    public final long delay;
    public final long duration;
    public final float progress;

    public ProgressTask(Object obj, long delay, long duration, float progress) {
        this.target = obj;
        this.delay = delay;
        this.duration = duration;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((Progress)target).updateProgress(progress, delay, duration);
    }
}
