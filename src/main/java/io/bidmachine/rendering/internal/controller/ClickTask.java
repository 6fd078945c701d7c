/*
 * Action that delivers resolved click data to a target, passing the data field of its ClickData to
 * TargetObject.onClickResolved after casting the stored Object.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.TargetObject;
import io.bidmachine.util.ClickData;

public final class ClickTask implements Action {
    public final Object target;
    public final ClickData clickData;

    public ClickTask(Object target, ClickData clickData) {
        this.target = target;
        this.clickData = clickData;
    }

    @Override
    public final void run() {
        ((TargetObject)target).onClickResolved(clickData.data);
    }
}
