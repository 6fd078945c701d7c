/*
 * Defines ZERO as 0; the floatToRawIntBits calls in the static block discard their results.
 */
package unnamed;

/** @noinspection ALL*/
public abstract class NumericConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
