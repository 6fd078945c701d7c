/*
 * Action that refreshes the AdView behind an AdViewRef, if that view is still reachable.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.Action;

public final class NotifyAdViewTask implements Action {

    public final Lifecycle2 adViewRef;

    public NotifyAdViewTask(AdView.AdViewRef adViewRef) {
        this.adViewRef = adViewRef;
    }

    @Override
    public final void run() {
        AdView adView = (AdView) ((AdView.AdViewRef) adViewRef).viewReference.get();
        // viewReference.get() can yield null, in which case the task does nothing.
        if (adView != null) {
            AdView.refresh(adView);
        }
    }
}
