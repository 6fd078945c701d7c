/*
 * Immutable width and height pair in which -1 for a dimension marks it unspecified; UNSPECIFIED
 * uses -1 for both. Equality compares both dimensions, and toString renders them as "WxH".
 */
package unnamed;

public final class ImageSize {

    public static final ImageSize UNSPECIFIED = new ImageSize(-1, -1);

    public final int width;
    public final int height;

    static {
        new ImageSize(0, 0);
    }

    public ImageSize(int w, int h) {

        // Each dimension must be -1 or non-negative. For example, (-2, 5) fails the check, while
        // (-1, 0) passes.
        Preconditions3.check((w == -1 || w>=0) && (h == -1  || h>=0));

        this.width=w;
        this.height=h;

    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return (obj instanceof ImageSize) && width == ((ImageSize) obj).width && height == ((ImageSize) obj).height;
    }

    @Override
    public final int hashCode() {
        int i = this.width;
        // The width's halves are swapped and then XORed with the height. For example, (1, 2) gives
        // 65536 ^ 2 = 65538.
        return this.height ^ (i >>> 16 | i << 16);
    }

    @Override
    public final String toString() {
        return "" + this.width + "x" + this.height;
    }
}
