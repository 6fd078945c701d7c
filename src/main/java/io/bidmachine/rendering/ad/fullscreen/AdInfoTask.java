/*
 * Passes a VideoModel to onAdInfo on the fullscreen ad's listener when executed. If no listener is
 * set at that moment, it does nothing.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.model.VideoModel;

public final class AdInfoTask implements Action {

    public final FullscreenAd ad;
    public final VideoModel info;

    public AdInfoTask(FullscreenAd ad, VideoModel info) {
        this.ad = ad;
        this.info = info;
    }

    @Override
    public final void execute() {
        if (ad.listener != null) ad.listener.onAdInfo(ad, info);
    }
}
