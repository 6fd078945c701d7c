/*
 * Corner size given as a percent, converted to pixels by scaling OffsetPacked.minDimension of a
 * packed shape and compared by exact float value.
 */
package unnamed;

/** @noinspection unused*/
public final class CornerSize2 implements CornerSizeProvider {
    public final float size;

    public CornerSize2(float size) {
        this.size = size;
        // An out-of-range value goes to ArgumentChecks.fail after the field is already set. The
        // values 0 and 100 are allowed, and NaN also passes because both comparisons are false.
        if(size < 0.0F || size > 100.0F) {
            ArgumentChecks.fail("The percent should be in the range of [0, 100]");
        }

    }

    @Override
    public final float toPx(long shape, DensityProvider density) {
        // For example, a size of 25 and a minDimension of 200 give 25 / 100 * 200 = 50. The
        // density argument is not used.
        return this.size / 100.0F * OffsetPacked.minDimension(shape);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof CornerSize2)) {
            return false;
        }

        CornerSize2 other = (CornerSize2) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if(Float.compare(this.size, other.size) != 0) {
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
        return "CornerSize(size = " + this.size + "%)";
    }
}
