/*
 * Action that calls repeat() on a target stored as Object and cast to Repeatable when run.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.Repeatable;

public final class RepeatTask implements Action {
    public final Object target;

    public RepeatTask(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
        ((Repeatable) target).repeat();
    }
}
