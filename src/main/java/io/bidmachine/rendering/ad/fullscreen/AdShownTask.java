/*
 * Calls onAdShown on the fullscreen ad's listener when executed. With a null listener at that
 * moment, it does nothing.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;

public final class AdShownTask implements Action {

    public final FullscreenAd ad;

    public AdShownTask(FullscreenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void execute() {
        if (ad.listener != null) ad.listener.onAdShown(ad);
    }
}
