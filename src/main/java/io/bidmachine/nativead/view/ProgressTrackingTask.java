/*
 * Runs on each Timer tick to follow inline video progress. When the view is stopped it ends
 * tracking. When the view is off screen, hidden or lacks window focus it hands off to
 * TimerResetTask. Otherwise it works out the played percentage, fires the next pending VAST
 * quartile event and asks the view to start playback. Any throwable also ends tracking.
 */
package io.bidmachine.nativead.view;

import android.graphics.Rect;
import android.media.MediaPlayer;

import io.bidmachine.core.Logger2;
import io.bidmachine.core.ThreadExecutor;
import io.bidmachine.iab.vast.VastEventType;

import java.util.TimerTask;

public final class ProgressTrackingTask extends TimerTask {

    public final NativeVideoView mediaView;

    public ProgressTrackingTask(NativeVideoView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        try {
            if (mediaView.stopped) {
                mediaView.stopTracking();
                return;
            }
            boolean isOnScreen = mediaView.getGlobalVisibleRect(new Rect());
            boolean isShown = mediaView.isShown();
            boolean hasFocus;
            hasFocus = mediaView.hasWindowFocus();

            // Any one of the three checks failing counts as not visible.
            if (!isOnScreen || !isShown || !hasFocus) {
                ThreadExecutor.execute(new TimerResetTask(mediaView));
            } else {
                try {
                    MediaPlayer mediaPlayer = mediaView.mediaPlayer;
                    if (mediaPlayer != null && mediaView.canTrack()) {
                        if (!mediaView.stopped && mediaPlayer.isPlaying()) {
                            // The duration is read once and cached; while the player still reports
                            // 0 the percentage step is skipped, which also avoids dividing by
                            // zero.
                            if (mediaView.duration == 0) {
                                mediaView.duration = mediaPlayer.getDuration();
                            }
                            if (mediaView.duration != 0) {
                                // Example: position 15000 ms of a 60000 ms video gives 1500000 /
                                // 60000 = 25 percent.
                                int percent = (mediaPlayer.getCurrentPosition() * 100) / mediaView.duration;
                                // quartile is the next event to send, and its threshold is
                                // quartile * 25: 0 needs 0%, 1 needs 25%, 2 needs 50%, 3 needs
                                // 75%. Only one event fires per tick, so a jump past several
                                // thresholds catches up on later ticks.
                                if (percent >= (mediaView.quartile * 25)) {
                                    if (mediaView.quartile == 0) {
                                        Logger2.log(new VideoStartedMessage(percent));
                                        mediaView.trackVastEvent(VastEventType.start);
                                    } else if (mediaView.quartile == 1) {
                                        Logger2.log(new FirstQuartileMessage(percent));
                                        mediaView.trackVastEvent(VastEventType.firstQuartile);
                                    } else if (mediaView.quartile == 2) {
                                        Logger2.log(new MidpointMessage(percent));
                                        mediaView.trackVastEvent(VastEventType.midpoint);
                                    } else if (mediaView.quartile == 3) {
                                        Logger2.log(new ThirdQuartileMessage(percent));
                                        mediaView.trackVastEvent(VastEventType.thirdQuartile);
                                    }
                                    // Values above 3 match no branch, so once the third quartile
                                    // is sent no further events are logged or tracked.
                                    mediaView.quartile++;
                                }
                            }
                        }
                    }
                    Logger2.debug("MediaView is on screen");
                    // This is posted on every visible tick, whether or not an event fired.
                    ThreadExecutor.execute(mediaView::startMediaPlayback);
                } catch (IllegalStateException exception) {
                    // MediaPlayer throws IllegalStateException when it is called in an invalid
                    // state; tracking stops instead of retrying.
                    mediaView.stopTracking();
                }
            }
        } catch (Throwable t) {
            mediaView.stopTracking();
        }
    }
}
