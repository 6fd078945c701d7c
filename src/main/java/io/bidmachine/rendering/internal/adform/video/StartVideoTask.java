package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.model.ErrorModel;

/**
 * Action that starts playback of the VideoAd's player, continuing from the saved position once the
 * player is prepared.
 */
public final class StartVideoTask implements Action {

    public final VideoAd videoAd;

    public StartVideoTask(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void execute() {
        VideoPlayer player = videoAd.player;
        if (player != null) {
            try {
                player.started = true;
                // Before preparation the start time is null; for example, with prepared true and
                // savedPosition 5000, the call becomes play(false, 5000).
                Long time = player.prepared.get() ? Long.valueOf(player.savedPosition) : null;
                player.playRequested.set(true);
                player.play(false, time);
            } catch (Exception e) {
                String message = e.getMessage();
                player.onError(new ErrorModel(message == null ? "Unknown error" : message));
            }
        }
    }

}
