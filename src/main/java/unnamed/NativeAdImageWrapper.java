/*
 * Supplies a native ad image from a URI with a fixed scale of 1.0. Neither constructor sets the
 * drawable, so getDrawable returns null until the public field is assigned.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImageWrapper extends NativeAd.Image {
    public Drawable drawable;
    public Uri uri;

    public NativeAdImageWrapper(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return 1.0;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    public NativeAdImageWrapper() {}
}
