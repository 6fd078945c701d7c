/*
 * Sets the sample MIME type on an android.media.metrics TrackChangeEvent builder, an API
 * introduced in Android 12.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeSampleMimeHelper {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }
}
