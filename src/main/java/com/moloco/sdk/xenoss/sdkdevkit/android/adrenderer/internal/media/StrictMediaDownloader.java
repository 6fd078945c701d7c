/*
 * Narrower download contract with no file name or stream listener. It fetches url into file,
 * delivers a MediaDownload.Result through the continuation, and may throw MediaDownloadException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import async.SuspendCallback;

public interface StrictMediaDownloader {
    @Nullable
    Object downloadMedia(@NotNull String url, @NotNull File file, @NotNull SuspendCallback<? super MediaDownload.Result> continuation) throws MediaDownloadException;
}
