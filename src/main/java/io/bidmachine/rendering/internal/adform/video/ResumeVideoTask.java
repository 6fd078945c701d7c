package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;

/**
 * Action that resumes the VideoAd's player; it does nothing once the player is null, for example
 * after DestroyVideoTask.
 */
public final class ResumeVideoTask implements Action {

    public final VideoAd videoAd;

    public ResumeVideoTask(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void execute() {
        VideoPlayer player = videoAd.player;
        if (player != null) {
            player.resume();
        }
    }

}
