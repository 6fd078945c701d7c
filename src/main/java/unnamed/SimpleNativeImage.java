/*
 * Native ad image backed only by an in-memory drawable. The scale is fixed at 1.0, and the URI is
 * Uri.EMPTY, so consumers have no address to load the image from and must use getDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public final class SimpleNativeImage extends NativeAd.Image {

    public final Drawable drawable;
    public final double scale = 1.0d;
    public final Uri uri = Uri.EMPTY;

    public SimpleNativeImage(final Drawable drawable) {

        this.drawable = drawable;

    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
