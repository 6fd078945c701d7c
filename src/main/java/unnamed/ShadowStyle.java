/*
 * Describes a shadow as a color and an offset, each packed into a long, plus a blur radius;
 * equality compares color through LongValues, offset through FloatPair and radius with ==.
 */
package unnamed;

public final class ShadowStyle {
    public static final ShadowStyle DEFAULT = new ShadowStyle(ColorConversions.fromArgb(4278190080L), 0.0f, 0L);
    public final long color;
    public final long offset;
    public final float blurRadius;

    /**
     * Blur radius comes before offset in the parameters, unlike the field order.
     */
    public ShadowStyle(long color, float blurRadius, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShadowStyle) {
                ShadowStyle shadowStyle = (ShadowStyle) obj;
                long otherColor = shadowStyle.color;

                // Float == means a NaN blur radius makes two otherwise equal, distinct styles
                // unequal.
                return LongValues.areEqual(this.color, otherColor) && FloatPair.areEqual(this.offset, shadowStyle.offset) && (this.blurRadius == shadowStyle.blurRadius);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        long colorInt = this.color;
        // Mixes color's hash times 31 with offset through MathUtil.mixHash, then adds the radius's
        // Float hash.
        return Float.hashCode(this.blurRadius) + MathUtil.mixHash(Long.hashCode(colorInt) * 31, 31, this.offset);
    }

    public String toString() {
        StringBuilder p = Messages.concat("Shadow(color=", Color2.format(this.color), ", offset=", FloatPair.format(this.offset), ", blurRadius=");
        p.append(this.blurRadius);
        p.append(')');
        return p.toString();
    }
}
