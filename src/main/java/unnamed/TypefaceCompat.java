/*
 * Makes a Typeface from a base typeface with an exact weight and italic flag. This Typeface.create
 * overload needs API level 28.
 */
package unnamed;

import android.graphics.Typeface;

abstract public class TypefaceCompat {
    public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }
}
