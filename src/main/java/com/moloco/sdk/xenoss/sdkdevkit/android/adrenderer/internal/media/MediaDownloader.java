/*
 * Contract for fetching a URL into a file, with the outcome typed as MediaDownload.Result and
 * passed through a SuspendCallback continuation. It also has checks for whether a file is already
 * cached and whether it is valid. The nested defaults class supplies the call form where the
 * optional stream listener is left out.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import async.SuspendCallback;

public interface MediaDownloader {
    @Nullable
    Object downloadMedia(@NotNull String url, @NotNull File file, @NotNull String fileName, @Nullable com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamListener streamListener, @NotNull SuspendCallback<? super MediaDownload.Result> continuation);

    boolean isCached(@NotNull File file);

    boolean isValid(@NotNull File file);

    public static final class MediaDownloaderDefaults {
        /**
         * Bit 8 of mask marks streamListener as omitted, and it becomes null. Any non-null marker
         * is rejected with UnsupportedOperationException before downloadMedia is reached.
         */
        public static Object downloadMedia$default(MediaDownloader mediaDownloader, String url, File file, String fileName, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamListener streamListener, SuspendCallback continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadMedia");
            }
            if ((mask & 8) != 0) {
                streamListener = null;
            }
            return mediaDownloader.downloadMedia(url, file, fileName, streamListener, continuation);
        }
    }
}
