/*
 * Runnable that carries a target and two floats and routes them by kind when run. Kind 0 passes
 * them to a static helper, and kind 1 calls a method on the target. Any other kind starts the
 * target's MediaEvents.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class EventDispatchTask implements Runnable {
    public final float x;
    public final float y;
    public final byte kind;
    public final Object target;

    public EventDispatchTask(Object component, float x, float y, byte kind) {
        this.kind = kind;
        this.target = component;
        this.x = x;
        this.y = y;

    }

    @Override
    public final void run() {
        // The kind is fixed at construction, and the fields are copied to locals before the
        // switch.
        byte kind = this.kind;
        float y = this.y;
        float x = this.x;
        Object target = this.target;
        switch (kind) {
            case 0: {
                com.zmaticoo.sdk.flow.components.endcard.template.b.a((com.zmaticoo.sdk.flow.components.endcard.template.a) target, x, y);
                return;
            }
            case 1: {
                ((com.zmaticoo.sdk.flow.components.video.c) target).a(x, y);
                return;
            }
            // Every kind other than 0 and 1 lands here. The target must then be of the measurer
            // type, or the cast, which sits outside the try block, throws ClassCastException.
            default: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.h) target;
                try {
                    MediaEvents mediaEvents = measurer.h;
                    // Nothing happens when MediaEvents is null. Otherwise x is divided by 1000
                    // before start while y is passed unchanged; for example, x = 2500 passes 2.5.
                    if (mediaEvents != null) {
                        mediaEvents.start(x / 1000.0f, y);
                        io.bidmachine.core.a.c(measurer.b, "onMediaStarted");
                    }
                } catch (Throwable error) {
                    io.bidmachine.core.a.i(error);
                }
                return;
            }
        }
    }
}
