/*
 * Runs when the inline video view is not visible. It has the view re-check its playback, and if
 * that leaves it paused, it cancels and drops the progress timer.
 */
package io.bidmachine.nativead.view;

public final class TimerResetTask implements Runnable {

    public final NativeVideoView mediaView;

    public TimerResetTask(NativeVideoView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        mediaView.checkMediaPlayback();
        if (mediaView.paused) {
            if (mediaView.timer != null) {
                mediaView.timer.cancel();
            }
            mediaView.timer = null;
        }
    }
}
