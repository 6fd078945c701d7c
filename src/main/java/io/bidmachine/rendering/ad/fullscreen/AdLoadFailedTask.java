/*
 * An Action that reports a load error, as an ErrorModel, to the fullscreen ad's listener when
 * executed. The call is skipped if the listener is null at that time.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.model.ErrorModel;

public final class AdLoadFailedTask implements Action {

    public final FullscreenAd ad;
    public final ErrorModel data;

    public AdLoadFailedTask(FullscreenAd ad, ErrorModel data) {
        this.ad = ad;
        this.data = data;
    }

    @Override
    public final void execute() {
        if (ad.listener != null) ad.listener.onAdLoadFailed(ad, data);
    }
}
