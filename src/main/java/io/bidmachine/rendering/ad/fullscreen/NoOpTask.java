/*
 * An Action that does nothing when executed; the ad passed in is not stored.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.Action;

public final class NoOpTask implements Action {

    public NoOpTask(FullscreenAd ad) {
        super();
    }

    @Override
    public final void execute() {

    }
}
