/*
 * Action that makes a VisibilityChanger visible by calling setVisible(true); VisibilityTask passes
 * it to ViewController.changeVisibility.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.utils.VisibilityChanger;

public final class VisibilityCallback implements Action {
    public final VisibilityChanger progressHandler;

    public VisibilityCallback(VisibilityChanger progressHandler) {
        this.progressHandler = progressHandler;
    }

    @Override
    public final void run() {
        VisibilityChanger progressHandler = this.progressHandler;
        progressHandler.setVisible(true);
    }
}
