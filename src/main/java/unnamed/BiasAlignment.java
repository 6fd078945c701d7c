/*
 * Places a child of a packed size inside a packed available space by splitting the leftover room
 * according to two bias values. A bias of -1, 0 or 1 puts the child at offset 0, half the leftover
 * or the whole leftover. Horizontal placement is mirrored for any direction other than Ltr.
 * equals, hashCode and toString make two instances with the same biases interchangeable.
 */
package unnamed;

public final class BiasAlignment implements ModelSource {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /**
     * Both inputs pack height in the upper 32 bits and width in the lower 32, and the result uses
     * the same packing. Each leftover is halved, scaled by one plus a bias and rounded with
     * Math.round, so a bias of 0 on a leftover of 9 gives 4.5, which rounds to 5.
     */
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        int spaceWidth = (int) (space & 0xFFFFFFFFL);
        int sizeWidth = (int) (size & 0xFFFFFFFFL);
        int widthDiff = spaceWidth - sizeWidth;
        float halfWidthDiff = widthDiff / 2.0f;

        int spaceHeight = (int) (space >> 32);
        int sizeHeight = (int) (size >> 32);
        int heightDiff = spaceHeight - sizeHeight;
        float halfHeightDiff = heightDiff / 2.0f;

        LayoutDirection ltr = LayoutDirection.Ltr;
        float horizontalBias = this.horizontalBias;
        float adjustedHorizontal;
        // For any direction other than Ltr the horizontal bias is negated, so a bias of -1 acts as
        // 1.
        if (layoutDirection != ltr) {
            adjustedHorizontal = horizontalBias * -1.0f;
        } else {
            adjustedHorizontal = horizontalBias;
        }

        float horizontalOffset = 1.0f + adjustedHorizontal;
        float roundedHalfHeight = halfHeightDiff * horizontalOffset;

        float verticalOffset = 1.0f + this.verticalBias;
        float roundedHalfWidth = halfWidthDiff * verticalOffset;

        int roundedHeight = Math.round(roundedHalfHeight);
        int roundedWidth = Math.round(roundedHalfWidth);
        long heightPart = (long) roundedHeight;
        // Masking stops a negative rounded offset from sign-extending into the upper 32 bits when
        // the two halves are ORed together.
        long widthPart = roundedWidth & 0xFFFFFFFFL;
        return (heightPart << 32) | widthPart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BiasAlignment)) return false;
        BiasAlignment that = (BiasAlignment) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f, which
        // keeps equals consistent with Float.hashCode below.
        int hCompare = Float.compare(this.horizontalBias, that.horizontalBias);
        if (hCompare != 0) return false;
        int vCompare = Float.compare(this.verticalBias, that.verticalBias);
        return vCompare == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two float hashes as 31 * h + v, using the same values equals compares.
        int result = Float.hashCode(this.horizontalBias);
        result *= 31;
        int valueHash = Float.hashCode(this.verticalBias);
        result += valueHash;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        sb.append(this.verticalBias);
        sb.append(')');
        return sb.toString();
    }
}
