/*
 * Sets the container MIME type on an android.media.metrics TrackChangeEvent builder, an API
 * introduced in Android 12.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeContainerMimeHelper {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}
