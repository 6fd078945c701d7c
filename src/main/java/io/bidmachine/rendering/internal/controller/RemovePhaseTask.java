/*
 * Removes an AdPhaseController from a ControllerContext, logging the step first.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.IntentFactory;
import io.bidmachine.rendering.internal.Action;
import io.bidmachine.util.Constants;

public final class RemovePhaseTask implements Action {

    public final ControllerContext controller;
    public final AdPhaseController phaseController;

    public RemovePhaseTask(ControllerContext controller, AdPhaseController phaseController) {
        this.controller = controller;
        this.phaseController = phaseController;
    }

    @Override
    public final void run() {
        final ControllerContext c = controller;
        IntentFactory.log(c.logger, "removeAndDestroyAdPhaseController (%s)", false, phaseController);
        // The phase controller goes through Constants.ifNotNull with a handler built on the
        // context, and only after that is removeAdPhaseController called with it.
        Constants.ifNotNull(phaseController, new io.bidmachine.displays.i(c));
        c.removeAdPhaseController(phaseController);
    }
}
