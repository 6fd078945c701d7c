/*
 * An Action that tells the fullscreen ad's listener the ad expired. The listener is read when the
 * action runs, and a null listener means nothing happens.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;

public final class AdExpiredTask implements Action {

    public final FullscreenAd ad;

    public AdExpiredTask(FullscreenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void execute() {
        if (ad.listener != null) ad.listener.onAdExpired(ad);
    }
}
