/*
 * Holds a bitmap together with a headers map and a sample size, as three final fields set once.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class ImageEntry {
    public final Bitmap bitmap;
    public final Map headers;
    public final int sampleSize;

    public ImageEntry(Bitmap bitmap, Map headers, int sampleSize)
    {
        this.bitmap = bitmap;
        this.headers = headers;
        this.sampleSize = sampleSize;
    }
}
