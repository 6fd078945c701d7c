/*
 * Action that asks ViewController.changeVisibility to change a VisibilityChanger target, passing a
 * VisibilityCallback that sets the target visible.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.utils.VisibilityChanger;

public final class VisibilityTask implements Action {
    public final Object target;
    public final ViewController controllerTarget;
    public final Integer visibility;

    public VisibilityTask(Object obj, ViewController viewController, Integer num) {
        this.target = obj;
        this.controllerTarget = viewController;
        this.visibility = num;
    }

    @Override
    public final void run() {
        VisibilityChanger visibilityChanger = (VisibilityChanger)target;
        ViewController viewController = controllerTarget;
        // Only whether visibility is set matters, not its value: 0 and 8 both give true, null
        // gives false.
        boolean shouldShow = visibility != null;
        VisibilityCallback visibilityCallback = new VisibilityCallback(visibilityChanger);
        ViewController.changeVisibility(viewController, visibilityChanger, true, shouldShow, visibilityCallback);
    }
}
