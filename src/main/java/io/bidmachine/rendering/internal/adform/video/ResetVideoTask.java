/*
 * Action that stops playback of the VideoAd's player and records where it stopped.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;

public final class ResetVideoTask implements Action {

    public final VideoAd videoAd;

    public ResetVideoTask(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void execute() {
        VideoPlayer player = videoAd.player;
        if (player != null) {
            try {
                // playRequested is cleared before the stop, and the position read after it goes to
                // lastPosition; an Exception here is swallowed, so later steps may be skipped.
                player.playRequested.set(false);
                player.stopPlayback();
                player.lastPosition = player.currentPosition();
            } catch (Exception ignored) {
            }
        }
    }

}
