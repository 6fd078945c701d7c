/*
 * Supplies a fixed message for a missing placeholder source, and also has a helper that stores
 * packed RGB colors in a map.
 */
package androidx.media3.extractor.text.webvtt;

import android.graphics.Color;

import java.util.HashMap;

import io.bidmachine.utils.lazy.LazyValue;

public final class PlaceholderErrorSupplier implements LazyValue {

    public static void putRgbColor(final int red, final int green, final int blue, final HashMap map, final String key) {
        // Color.rgb packs the channels into one opaque ARGB int, so 255, 0, 0 becomes 0xFFFF0000.
        // An existing key is overwritten.
        map.put(key, Color.rgb(red, green, blue));
    }

    @Override
    public Object get() {
        return "PlaceholderSource don't found. Set one of: name, color, gradient";
    }
}
