/*
 * Delivers the AdModel to onAdReady on the fullscreen ad's listener when executed. If no listener
 * is set at that time, nothing happens.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.model.AdModel;

public final class AdReadyTask implements Action {

    public final FullscreenAd ad;
    public final AdModel params;

    public AdReadyTask(FullscreenAd ad, AdModel params) {
        this.ad = ad;
        this.params = params;
    }

    @Override
    public final void execute() {
        if (ad.listener != null) ad.listener.onAdReady(ad, params);
    }
}
