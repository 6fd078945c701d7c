/*
 * Handles clicks on a banner container's views and reports them to its controller as events. The
 * type byte picks the event: 0 sends a full-banner overlay click and any other value a hide-zone
 * click. Both paths fetch the current ad controller from the host's reference and then its ad
 * result, and if either is null the click is ignored. Otherwise a FINE log line is written when
 * the logger is enabled, and the event carrying the ad is dispatched.
 */
package unnamed;

import android.view.View;

import java.util.logging.Level;

public final class OverlayClickListener
implements View.OnClickListener {
    public final byte type;
    public final BannerContainer host;

    public OverlayClickListener(BannerContainer bannerContainer, byte type) {
        this.type = type;
        this.host = bannerContainer;
    }

    @Override
    public final void onClick(View view) {
        BaseAdController baseAdController;
        AdResult ad;
        switch (this.type) {
            default: {
                baseAdController = (AdController) this.host.adControllerRef.get();
                if (baseAdController == null || (ad = baseAdController.getAdResult()) == null) return;
                Logger2 logger2 = LogSource.logger;
                Level level = Level.FINE;
                // The enabled flag is tested first, so no log call is made when logging is off.
                boolean bl = logger2.enabled;
                if (bl) {
                    String string2 = "[CC_PROTECT] HideZoneClick";
                    logger2.logger.log(level, string2);
                }
                HideZoneClickEvent hideZoneClickEvent = new HideZoneClickEvent(ad);
                this.host.controller.dispatch(hideZoneClickEvent);
                return;
            }
            case 0: 
        }
        baseAdController = (AdController) this.host.adControllerRef.get();
        if (baseAdController == null || (ad = baseAdController.getAdResult()) == null) return;
        Logger2 logger2 = LogSource.logger;
        Level level = Level.FINE;
        boolean bl = logger2.enabled;
        if (bl) {
            String string2 = "[CC_PROTECT] FullBannerOverlayClick";
            logger2.logger.log(level, string2);
        }
        FullBannerOverlayClickEvent fullBannerOverlayClickEvent = new FullBannerOverlayClickEvent(ad);
        this.host.controller.dispatch(fullBannerOverlayClickEvent);
    }
}
