/*
 * Immutable four-sided padding in start, top, end, bottom order. Negative sides are rejected on
 * construction, and equality compares sides with a tolerance. It implements StateHolder, and its
 * text form prints each side through FloatUtil.toDisplayString.
 */
package unnamed;

public final class PaddingValues implements StateHolder {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // Non-short-circuit & evaluates all four tests. A NaN side fails its >= 0 test and counts
        // as invalid, like a negative one. The fields are already assigned when the check runs.
        boolean isValid = (start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f);
        if (!isValid) {
            ErrorHelper.illegalArgument("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValues)) {
            return false;
        }
        PaddingValues other = (PaddingValues) obj;
        // Sides are compared with FloatUtil.almostEqual rather than exact equality, in start, top,
        // end, bottom order.
        return FloatUtil.almostEqual(this.start, other.start) &&
                FloatUtil.almostEqual(this.top, other.top) &&
                FloatUtil.almostEqual(this.end, other.end) &&
                FloatUtil.almostEqual(this.bottom, other.bottom);
    }

    @Override
    public final int hashCode() {
        // Combines the four sides in order with multiplier 31.
        int hash = Float.hashCode(this.start) * 31;
        hash = LogUtils.hashCombineFloat(this.top, hash, 31);
        hash = LogUtils.hashCombineFloat(this.end, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        String startStr = FloatUtil.toDisplayString(this.start);
        String topStr = FloatUtil.toDisplayString(this.top);
        String endStr = FloatUtil.toDisplayString(this.end);
        String bottomStr = FloatUtil.toDisplayString(this.bottom);
        String result = Messages.concatPrefix("PaddingValues(start=", startStr, ", top=", topStr, ", end=");
        return StringUtil.concatSuffix(result, endStr, ", bottom=", bottomStr, ")");
    }
}
