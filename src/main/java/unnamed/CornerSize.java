/*
 * Corner size fixed in dp: a ignores the shape size and converts size to pixels with the density's
 * toPx_0680j_4.
 */
package unnamed;

public final class CornerSize implements fb2 {

    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float a(long shapeSize, tu2 density) {
        return density.toPx_0680j_4(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CornerSize) {
                CornerSize that = (CornerSize) other;
                // Equality compares the sizes through n03.b rather than ==, and only against
                // another CornerSize.
                if (n03.b(this.size, that.size)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // Prints, for example, CornerSize(size = 4.0.dp) for a size of 4.
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
