/*
 * Wraps a long holding two 32-bit ints, the high half first and the low half second. Static
 * helpers test equality, add and subtract the halves separately, and format the value.
 */
package unnamed;

public final class IntOffset {
    public final long packed;

    public IntOffset(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long a, long b) {
        return a == b;
    }

    public static final long minus(long a, long b) {
        // Each half is subtracted as an int and wraps on overflow without borrowing into the other
        // half. The low result is masked so a negative value does not sign-extend into the high
        // half; for example, (5, 3) minus (2, 7) gives (3, -4).
        return ((long) ((int) (a >> 32) - (int) (b >> 32)) << 32) | ((((int) (a & 0xffffffffL)) - ((int) (b & 0xffffffffL))) & (long) 0xffffffffL);
    }

    public static final long plus(long a, long b) {
        // Works like minus but adds; for example, (1, -1) plus (2, 3) gives (3, 2).
        return ((long) ((int) (a >> 32) + (int) (b >> 32)) << 32) | ((((int) (a & 0xffffffffL)) + ((int) (b & 0xffffffffL))) & (long) 0xffffffffL);
    }

    public static String format(long packed) {
        // Prints the halves as (high, low); for example, halves 4 and -2 print (4, -2).
        return TextFormat.concat("(", (int) (packed >> 32), ", ", (int) (packed & 0xffffffffL), ")");
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other instanceof IntOffset) {
            long packed = ((IntOffset) other).packed;
            if(this.packed == packed) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
