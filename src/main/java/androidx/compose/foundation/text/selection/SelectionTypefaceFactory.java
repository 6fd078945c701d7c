/*
 * Derives a typeface from Typeface.DEFAULT, passing the int as the weight and leaving italic off.
 */
package androidx.compose.foundation.text.selection;

import android.graphics.Typeface;

public final class SelectionTypefaceFactory {
    public static Typeface createTypeface(int style) {
        return Typeface.create(Typeface.DEFAULT, style, false);
    }
}
