package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;

/**
 * Action that passes the stored value to the VideoAd's player through seekTo; without a player,
 * nothing happens.
 */
public final class SeekVideoTask implements Action {

    public final VideoAd videoAd;
    public final Integer value;

    public SeekVideoTask(VideoAd videoAd, Integer value) {
        this.videoAd = videoAd;
        this.value = value;
    }

    @Override
    public final void execute() {
        VideoPlayer player = videoAd.player;
        if (player != null) {
            player.seekTo(value);
        }
    }

}
