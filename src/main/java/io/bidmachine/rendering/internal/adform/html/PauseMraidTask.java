/*
 * Action that marks the HtmlAd's MRAID view as not resumed and lowers its visibility, the
 * counterpart of ResumeMraidTask.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.ClickTarget;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.Action;

public final class PauseMraidTask implements Action {

    public final HtmlAd htmlAd;

    public PauseMraidTask(HtmlAd htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public final void execute() {
        MraidAdView view = htmlAd.mraidView;
        if (view != null) {
            view.resumed = false;
            // With a click target, its visibility tracker stops and it is hidden only while
            // active; without one, the view recomputes its visibility now that resumed is false.
            ClickTarget clickTarget = view.clickTarget;
            if (clickTarget != null) {
                clickTarget.visibilityTracker.stop();
                if (clickTarget.active.get()) {
                    clickTarget.setVisible(false);
                }
            } else {
                view.updateVisibility();
            }
        }
    }

}
