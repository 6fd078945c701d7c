/*
 * Action that resumes the HtmlAd's MRAID view: it fires the MRAID ready event when needed,
 * restores visibility and then notifies the HtmlAd.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.ClickTarget;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.Action;

public final class ResumeMraidTask implements Action {

    public final HtmlAd htmlAd;

    public ResumeMraidTask(HtmlAd htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public final void execute() {
        MraidAdView view = htmlAd.mraidView;
        if (view != null) {
            // readyRequested changes only on the first resume; the ready event fires then only if
            // the page has loaded, and readyFired lets this path fire it at most once.
            if (view.readyRequested.compareAndSet(false, true)) {
                if (view.pageLoaded.get() && view.readyFired.compareAndSet(false, true)) {
                    view.webViewController.evaluateJavascript("mraid.fireReadyEvent();");
                }
            }

            view.resumed = true;
            ClickTarget clickTarget = view.clickTarget;
            if (clickTarget != null) {
                clickTarget.visibilityTracker.start();
                if (clickTarget.active.get()) {
                    clickTarget.setVisible(true);
                }
            } else {
                view.updateVisibility();
            }
            // Reached only when a view exists, so onResumed is never called for a destroyed or
            // uncreated view.
            this.htmlAd.onResumed();
        }
    }

}
