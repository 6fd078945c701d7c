/*
 * Receives the result of downloading an inline video for a NativeVideoView. On success it stores
 * the local file Uri on the view's video data and starts the video. On failure it switches the
 * view back to its image and clears the loading flag.
 */
package io.bidmachine.nativead.view;

import android.net.Uri;

import io.bidmachine.core.Logger2;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeVideoData;
import io.bidmachine.nativead.tasks.MediaLoadTask;

import org.jetbrains.annotations.NotNull;

public final class VideoLoadListener implements MediaLoadTask.MediaLoadListener {

    public final NativeVideoView mediaView;

    public VideoLoadListener(NativeVideoView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final void onVideoLoaded(@NotNull MediaLoadTask task, @NotNull Uri filePath) {
        Logger2.debug("MediaView video is loaded");
        NativeMediaData mediaData = mediaView.getNativeMediaData();
        if (mediaData != null) {
            // The media data is assumed to be NativeVideoData; any other type throws
            // ClassCastException here.
            NativeVideoData videoData = (NativeVideoData) mediaData;
            videoData.videoUri = filePath;
        }
        // startVideo is called even when the media data is null, and the Uri is then not stored.
        mediaView.startVideo();
    }

    @Override
    public final void onVideoLoadFailed(@NotNull MediaLoadTask task) {
        Logger2.debug("MediaView video is not loaded");
        mediaView.setMediaType(MediaType2.Image);
        mediaView.videoLoading = false;
    }
}
