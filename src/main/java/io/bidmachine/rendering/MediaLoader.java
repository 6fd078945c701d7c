/*
 * Sets out the loader contract the rendering code uses for ad media: images, HTML and video. Each
 * call takes a caller-chosen load id that release later frees. The load methods report through
 * listeners, while the fetch methods take a d_2 callback and return a nullable object.
 */
package io.bidmachine.rendering;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;

import io.bidmachine.rendering.internal.adform.html.HtmlAd;
import io.bidmachine.rendering.internal.adform.video.VideoAd;
import io.bidmachine.rendering.model.ErrorModel;
import io.bidmachine.rendering.model.ImageModel;
import io.bidmachine.rendering.model.RenderRequest;

import ly.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaLoader {

    void loadImage(
            @NotNull ImageModel model, @NotNull Object loadId, @NotNull LoadCallback<Bitmap> callback
    );

    void loadHtml(
            @NotNull RenderRequest request, @NotNull Object loadId, @NotNull HtmlAd.Listener callback
    );

    @Nullable
    Object fetchHtml(@NotNull RenderRequest request, @NotNull Object loadId, @NotNull d_2 callback);

    void loadVideo(
            @NotNull RenderRequest request, @NotNull Object loadId, @NotNull VideoAd.Listener callback
    );

    @Nullable
    Object fetchVideo(@NotNull RenderRequest request, @NotNull Object loadId, @NotNull d_2 callback);

    /**
     * Takes the same id that was passed to an earlier load or fetch call.
     */
    void release(@NotNull Object loadId);

    /**
     * Generic result callback for image loads; both methods are marked to run on the main thread.
     */
    interface LoadCallback<SuccessType> {

        @MainThread
        void onSuccess(SuccessType data);

        @MainThread
        void onFailure(@NotNull ErrorModel error);

    }

}
