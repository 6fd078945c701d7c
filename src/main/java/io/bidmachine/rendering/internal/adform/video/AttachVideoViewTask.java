package io.bidmachine.rendering.internal.adform.video;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerView;
import io.bidmachine.rendering.measurer.AdMeasurer;

/**
 * Action that starts the VideoAd's measurer on the video player's view inside the given container;
 * it does nothing when either the measurer or the player is missing.
 */
public final class AttachVideoViewTask implements Action {

    public final VideoAd videoAd;
    public final ViewGroup container;

    public AttachVideoViewTask(VideoAd videoAd, ViewGroup container) {
        this.videoAd = videoAd;
        this.container = container;
    }

    @Override
    public final void execute() {
        VideoPlayerView view = videoAd.player;
        AdMeasurer measurer = videoAd.measurer;
        if (measurer != null && view != null) {
            measurer.start(view.getView(), container);
        }
    }

}
