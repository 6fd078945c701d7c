/*
 * Stops inline playback on a NativeVideoView. It resets the player state, switches the view back
 * to its image, cancels the progress timer and sends a VAST stop event through the ad's tracker.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.core.Logger2;
import io.bidmachine.iab.vast.VastEvent;
import io.bidmachine.nativead.NativeVideoData;

public final class MediaStopTask implements Runnable {

    public final NativeVideoView mediaView;

    public MediaStopTask(NativeVideoView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        try {
            mediaView.playing = false;
            mediaView.resetState();
            mediaView.setMediaType(MediaType2.Image);
            if (mediaView.timer != null) {
                mediaView.timer.cancel();
            }
            // A cancelled java.util.Timer cannot schedule again, so the field is cleared and a
            // later start has to make a new one.
            mediaView.timer = null;
            mediaView.stopped = true;
            mediaView.videoLoading = false;
            if (mediaView.nativeMediaData != null) {
                // The cast assumes the media data is video data; any exception here, a failed cast
                // included, is logged rather than thrown.
                NativeVideoData videoData = (NativeVideoData) mediaView.nativeMediaData;
                if (videoData.tracker != null) {
                    videoData.tracker.track(VastEvent.stop);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
