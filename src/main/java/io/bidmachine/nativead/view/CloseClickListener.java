/*
 * Closes the full-screen video player: it passes the current playback position back to the inline
 * video view, clears the shared static listener, hides the player's views on the UI thread and
 * finishes the activity.
 */
package io.bidmachine.nativead.view;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public CloseClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int startPos = 0;
        VideoPlayerActivity.PlaybackListener currentActivity = activity.listener;
        if (currentActivity != null) {
            // The position stays 0 when there is no video view or it is paused, so closeVideo then
            // gets 0.
            if (activity.videoView != null && activity.videoView.isPlaying()) {
                startPos = activity.videoView.getCurrentPosition();
            }
            ((NativeVideoView) currentActivity).closeVideo(startPos, false);
        }
        VideoPlayerActivity.currentListener = null;
        activity.runOnUiThread(activity::hideViews);
        activity.finish();

    }
}
