/*
 * Immutable pair of non-negative start and end times in microseconds, compared by both values.
 */
package unnamed;

public final class TimeRange {
    public static final TimeRange ZERO = new TimeRange(0, 0);
    public final long startUs;
    public final long endUs;

    public TimeRange(long startUs, long endUs) {
        // Each bound must be zero or more; start and end are checked separately.
        Preconditions2.checkArgument(startUs >= 0);
        Preconditions2.checkArgument(endUs >= 0);
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimeRange.class != obj.getClass()) {
            return false;
        }
        TimeRange timeRange = (TimeRange) obj;
        return this.startUs == timeRange.startUs && this.endUs == timeRange.endUs;
    }

    public final int hashCode() {
        // Truncates each long to int. For example, (1, 2) hashes to 1 * 31 + 2 = 33. Values that
        // differ only above the low 32 bits share a hash but stay unequal.
        return (((int) this.startUs) * 31) + ((int) this.endUs);
    }

    static {
        // All three combinations of zero and Long.MAX_VALUE pass the non-negative checks.
        new TimeRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeRange(Long.MAX_VALUE, 0);
        new TimeRange(0, Long.MAX_VALUE);
    }
}
