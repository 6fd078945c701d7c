/*
 * Action that empties an AdView2: it removes the content layout's children first, then the view's
 * own children.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.Action;

public final class ClearViewsTask implements Action {

    public final AdView2 adView;

    public ClearViewsTask(AdView2 adView) {
        this.adView = adView;
    }

    @Override
    public final void execute() {
        adView.contentLayout.removeAllViews();
        adView.removeAllViews();
    }

}
