/*
 * Pairs a ShaderFill with an alpha as an immutable FillStyle. Its value-based equality makes two
 * styles built from equal parts compare and hash alike, and getStyleValue hands back the fill
 * itself.
 */
package unnamed;

public final class BrushStyle implements FillStyle {
    public final ShaderFill value;
    public final float alpha;

    public BrushStyle(ShaderFill value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getTimestamp() {
        // Returns the shared Color2.DEFAULT constant for every instance, whatever the fill or
        // alpha.
        return Color2.DEFAULT;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BrushStyle) {
                BrushStyle style = (BrushStyle) o;
                // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different, which
                // keeps equals consistent with Float.hashCode below.
                return this.value.equals(style.value) && Float.compare(this.alpha, style.alpha) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + this.value.hashCode() * 31;
    }

    @Override
    public final AttributeValue getStyleValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
