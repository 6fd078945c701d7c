/*
 * Measures and caches the width of a string drawn with an anti-aliased TextPaint (flag 1), and
 * holds its owner only through a weak reference.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public final TextPaint textPaint = new TextPaint(1);
    public final sn1 fontCallback = new sn1(this, (byte) 1);
    public float textWidth;
    public boolean textWidthDirty = true;
    public pm8 appearance;
    public WeakReference ownerRef;

    public TextMeasurer(vn1 owner) {
        this.ownerRef = new WeakReference(owner);
    }

    /**
     * The width is cached: while textWidthDirty is false the argument is ignored and the last
     * width is returned, so callers must set the flag when the text or paint changes. A null
     * string measures 0.
     */
    public final float a(String str) {
        if (!this.textWidthDirty) {
            return this.textWidth;
        }
        Paint paint = this.textPaint;
        float width;
        if (str == null) {
            width = 0.0f;
        } else {
            width = paint.measureText((CharSequence) str, 0, str.length());
        }
        this.textWidth = width;
        if (str != null) {
            Math.abs(paint.getFontMetrics().ascent);
        }
        this.textWidthDirty = false;
        return this.textWidth;
    }
}
