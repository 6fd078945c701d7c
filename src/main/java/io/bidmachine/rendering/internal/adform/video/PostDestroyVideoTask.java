package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.utils.ThreadUtils;

/**
 * Action that defers player teardown by posting a DestroyVideoTask through ThreadUtils.post
 * instead of destroying the player directly.
 */
public final class PostDestroyVideoTask implements Action {

    public final VideoAd videoAd;

    public PostDestroyVideoTask(VideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void execute() {
        ThreadUtils.post(new DestroyVideoTask(videoAd));
    }

}
