/*
 * Action that tears down the HtmlAd's MRAID view: it cancels and drops the pending redirect job,
 * destroys the web view controller and any click target, then clears htmlAd.mraidView.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.ClickTarget;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidRedirectSession;
import io.bidmachine.rendering.internal.Action;

public final class DestroyMraidViewTask implements Action {

    public final HtmlAd htmlAd;

    public DestroyMraidViewTask(HtmlAd htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public final void execute() {
        MraidAdView adView = htmlAd.mraidView;
        if (adView != null) {
            MraidRedirectSession redirectSession = adView.redirectSession;
            if (redirectSession.job != null) {
                redirectSession.job.cancel(null);
            }
            redirectSession.job = null;
            adView.webViewController.destroy();
            ClickTarget clickTarget = adView.clickTarget;
            if (clickTarget != null) {
                clickTarget.destroy();
            }
        }
        // Cleared even when no view existed, so tasks that run afterwards read null and skip their
        // work.
        htmlAd.mraidView = null;
    }

}
