/*
 * Immutable pair of longs, each checked non-negative when built and compared by value, with ZERO
 * as a shared empty instance.
 */
package unnamed;

/**
 * A pair of non-negative long values.
 */
public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        Preconditions3.checkArgument(start >= 0);
        Preconditions3.checkArgument(end >= 0);
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            LongRange longRange = (LongRange) o;
            return start == longRange.start && end == longRange.end;
        }
    }

    @Override
    public int hashCode() {
        // Each long is truncated to its low 32 bits, so e.g. (4294967296, 0) hashes like (0, 0);
        // equal ranges still always hash alike.
        return (int) start * 31 + (int) end;
    }

    public static final LongRange ZERO = new LongRange(0, 0);

    static {
        new LongRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongRange(Long.MAX_VALUE, 0);
        new LongRange(0, Long.MAX_VALUE);
    }
}
