/*
 * Immutable start/end int pair with value equality and a matching hash. DEFAULT is built once in
 * the static initializer, from an IntRangeBuilder created with byte 1.
 */
package unnamed;

public final class IntRange {
    public static final IntRange DEFAULT;
    public final int end;
    public final int start;

    static {
        // DEFAULT is built only after checkArgument confirms start <= end. The keyFor results
        // below are discarded.
        IntRangeBuilder builder = new IntRangeBuilder((byte) 1);
        Preconditions3.checkArgument(builder.start <= builder.end);
        DEFAULT = new IntRange(builder);
        Constants6.keyFor(0);
        Constants6.keyFor(1);
        Constants6.keyFor(2);
        Constants6.keyFor(3);
    }

    public IntRange(IntRangeBuilder builder) {
        this.start = builder.start;
        this.end = builder.end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRange)) {
            return false;
        }
        IntRange intRange = (IntRange) obj;
        return this.start == intRange.start && this.end == intRange.end;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so equal ranges hash alike. For example, start 0 and end 1
        // give ((16337 + 0) * 31 + 1) * 31 = 15699888.
        return (((16337 + this.start) * 31) + this.end) * 31;
    }
}
