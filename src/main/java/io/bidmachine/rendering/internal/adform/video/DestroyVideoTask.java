package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerView;

/**
 * Action that destroys the VideoAd's player view if present and then clears videoAd.player, so
 * later pause, resume, seek and volume tasks find null and do nothing.
 */
public final class DestroyVideoTask implements Action {

    public final VideoAd videoAd;

    public DestroyVideoTask(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void execute() {
        VideoPlayerView view = videoAd.player;
        if (view != null) {
            view.destroy();
        }
        videoAd.player = null;
    }

}
