/*
 * Hands the received ParamsModel to the fullscreen ad's listener when executed. The listener is
 * read at that moment, and a null one means nothing happens.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.util.ParamsModel;

public final class AdParamsReceivedTask implements Action {

    public final FullscreenAd ad;
    public final ParamsModel params;

    public AdParamsReceivedTask(FullscreenAd ad, ParamsModel params) {
        this.ad = ad;
        this.params = params;
    }

    @Override
    public final void execute() {
        if (ad.listener != null) ad.listener.onAdParamsReceived(ad, params);
    }
}
