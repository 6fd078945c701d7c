/*
 * Action that passes an AdView2 and its content layout to the phase controller to attach, then
 * marks the views attached, starts the view's tracker and notifies the view.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.controller.AdPhaseController;

public final class AttachViewTask implements Action {

    public final AdPhaseController controller;
    public final AdView2 adView;

    public AttachViewTask(AdPhaseController controller, AdView2 adView) {
        this.controller = controller;
        this.adView = adView;
    }

    @Override
    public final void execute() {
        controller.attachViews(adView, adView.contentLayout);
        // The flag is set before the tracker starts and before onViewsAttached runs, so both run
        // with the views already marked attached.
        adView.viewsAttached = true;
        adView.tracker.start();
        adView.onViewsAttached();
    }

}
