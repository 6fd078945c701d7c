/*
 * Turns the held data into a fetch result according to mode. Mode 0 wraps a Bitmap in a
 * BitmapDrawable inside h13. Mode 1 copies a ByteBuffer into an okio Buffer and returns it as a
 * t68 that also carries the cache directory. Any other mode returns the given Drawable in an h13;
 * a VectorDrawable or a v69 is first drawn into a bitmap using the size and config settings in
 * options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.io.File;
import java.nio.ByteBuffer;

import okio.Buffer;

public final class ImageFetcher implements ol3 {
    public final Object data;
    public final vi6 options;
    public final byte mode;

    @Override
    public final Object a(ka2 completion){
        switch(mode) {
            case 0: return new h13(( new BitmapDrawable(options.a.getResources(), (Bitmap) data)),
                    false, 2);
            case 1: {
                Buffer source;
                try {
                    source = new Buffer();
                    source.write((ByteBuffer) data);
                } finally {
                    ((java.nio.Buffer) data).position(0);
                }
                File cacheDir = options.a.getCacheDir();
                // mkdirs() makes sure the cache directory exists, and its boolean result is
                // ignored.
                cacheDir.mkdirs();
                return new t68(new p68(source, cacheDir, null),
                        null, 2);
            }
            default: Drawable drawable = (Drawable) data;
            // This flag picks the drawables that get rasterized, and the same value is passed to
            // h13.
            boolean canShareInMemory = drawable instanceof VectorDrawable || drawable instanceof v69;
            if (canShareInMemory) {
                Bitmap safeConfig = x60.i(drawable, options.b, options.c,
                        options.d, options.e);
                drawable = new BitmapDrawable(options.a.getResources(), safeConfig);
            }
            return new h13(drawable, canShareInMemory, 2);
        }
    }

    public ImageFetcher(Object data, vi6 options, byte dummy) {
        mode = dummy;
        this.data = data;
        this.options = options;
    }
}
