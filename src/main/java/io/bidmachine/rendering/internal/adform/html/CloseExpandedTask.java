package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.Action;

/**
 * Action that asks the HtmlAd's current MRAID view to close its expanded state; it does nothing
 * when no view exists, as after DestroyMraidViewTask.
 */
public final class CloseExpandedTask implements Action {

    public final HtmlAd htmlAd;

    public CloseExpandedTask(HtmlAd htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public final void execute() {
        MraidAdView view = htmlAd.mraidView;
        if (view != null) {
            view.closeExpanded();
        }
    }

}
