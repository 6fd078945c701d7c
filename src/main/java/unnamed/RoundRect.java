/*
 * Stores a rounded rectangle as four edge floats and four packed corner radii, with value
 * equality, hashing and a compact text form. equals and hashCode use every field. toString picks
 * one of three layouts according to how alike the corners are.
 */
package unnamed;

/**
 * Describes a rounded rectangle with four corners of potentially different sizes,
 * defined by its four edges and four corner radii ([topLeft], [topRight],
 * [bottomRight] and [bottomLeft]), each radius packing its x and y values as two floats in a long.
 */
public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        float f = 0.0f;
        CoroutineLauncher.zero(f, f, f, f, 0L);
    }

    /**
     * Values are stored as given, with no check that right exceeds left, bottom exceeds top or
     * radii are non-negative.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * No ordering is enforced, so top 10 and bottom 4 give a height of -6; getWidth behaves the
     * same way.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RoundRect)) {
                return false;
            }
            RoundRect other2 = (RoundRect) other;
            // Edges use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f; radii go
            // through CornerRadiusOps.radiusEquals.
            if (Float.compare(this.left, other2.left) != 0 || Float.compare(this.top, other2.top) != 0 || Float.compare(this.right, other2.right) != 0 || Float.compare(this.bottom, other2.bottom) != 0 || !CornerRadiusOps.radiusEquals(this.topLeftRadius, other2.topLeftRadius) || !CornerRadiusOps.radiusEquals(this.topRightRadius, other2.topRightRadius) || !CornerRadiusOps.radiusEquals(this.bottomRightRadius, other2.bottomRightRadius) || !CornerRadiusOps.radiusEquals(this.bottomLeftRadius, other2.bottomLeftRadius)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the edges left to right with multiplier 31, then the first three radii through
        // MathUtil.hashLong, and finally adds the bottom-left radius hash.
        int edgesHash = LogUtils.hashFloat(this.bottom, LogUtils.hashFloat(this.right, LogUtils.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        int hash = MathUtil.hashLong(MathUtil.hashLong(MathUtil.hashLong(edgesHash, 31, topLeft), 31, topRight), 31, this.bottomRightRadius);
        long bottomLeft = this.bottomLeftRadius;
        return Long.hashCode(bottomLeft) + hash;
    }

    @Override
    public final String toString() {
        String leftText = FloatFormatter.floatToString(this.left);
        String topText = FloatFormatter.floatToString(this.top);
        String rightText = FloatFormatter.floatToString(this.right);
        String bottomText = FloatFormatter.floatToString(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        String rectText = StringFormatter.wrap(new StringBuilder().append(leftText).append(", ").append(topText).append(", ").append(rightText), ", ", bottomText);
        // Corners count as uniform only if each equals the next, from topLeft to bottomLeft; any
        // mismatch prints all four.
        if (!CornerRadiusOps.radiusEquals(topLeft, topRight) || !CornerRadiusOps.radiusEquals(topRight, bottomRight) || !CornerRadiusOps.radiusEquals(bottomRight, bottomLeft)) {
            String topLeftText = CornerRadiusOps.radiusToString(topLeft);
            String topRightText = CornerRadiusOps.radiusToString(topRight);
            String bottomRightText = CornerRadiusOps.radiusToString(bottomRight);
            String bottomLeftText = CornerRadiusOps.radiusToString(bottomLeft);
            StringBuilder sb = Messages.startBuilder("RoundRect(rect=", rectText, ", topLeft=", topLeftText, ", topRight=");
            MathUtil.appendAll(sb, topRightText, ", bottomRight=", bottomRightText, ", bottomLeft=");
            return StringFormatter.wrap(sb, bottomLeftText, ")");
        }
        // All corners share one radius; x is in the high 32 bits, y in the low ones.
        float radiusX = Float.intBitsToFloat((int) (topLeft >> 32));
        // With uniform corners, differing x and y print separately as x= and y=. For example, x 8
        // and y 4 give both parts, while x 8 and y 8 give only radius=. NaN never equals itself,
        // so a NaN x also takes the x and y form.
        if (radiusX != Float.intBitsToFloat((int) (topLeft & 4294967295L))) {
            return StringFormatter.wrap(Messages.startBuilder("RoundRect(rect=", rectText, ", x=", FloatFormatter.floatToString(Float.intBitsToFloat((int) (topLeft >> 32))), ", y="), FloatFormatter.floatToString(Float.intBitsToFloat((int) (topLeft & 4294967295L))), ")");
        }
        // Only topLeft is decoded, because the uniform check above has shown the other corners
        // match it.
        return Messages.format("RoundRect(rect=", rectText, ", radius=", FloatFormatter.floatToString(Float.intBitsToFloat((int) (topLeft >> 32))), ")");
    }
}
