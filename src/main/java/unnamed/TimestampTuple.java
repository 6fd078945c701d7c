/*
 * Immutable holder for two CPU timestamps and two SDF timestamps. Equality compares all four
 * fields with PackedValue.areEqual, and the hash combines all four values.
 */
package unnamed;

public final class TimestampTuple {

    public final long firstCpuTimestamp;
    public final long secondCpuTimestamp;

    public final long firstSDFTimestamp;
    public final long secondSDFTimestamp;

    public TimestampTuple(
            final long firstCpuTimestamp,
            final long secondCpuTimestamp,
            final long firstSDFTimestamp,
            final long secondSDFTimestamp) {
        this.firstCpuTimestamp = firstCpuTimestamp;
        this.secondCpuTimestamp = secondCpuTimestamp;
        this.firstSDFTimestamp = firstSDFTimestamp;
        this.secondSDFTimestamp = secondSDFTimestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass comparison rejects null and every object of any other class.
        if (o == null || TimestampTuple.class != o.getClass()) return false;
        final TimestampTuple that = (TimestampTuple) o;
        final int marker = ValueConstants.marker;
        return PackedValue.areEqual(firstCpuTimestamp, that.firstCpuTimestamp)
                && PackedValue.areEqual(secondCpuTimestamp, that.secondCpuTimestamp)
                && PackedValue.areEqual(firstSDFTimestamp, that.firstSDFTimestamp)
                && PackedValue.areEqual(secondSDFTimestamp, that.secondSDFTimestamp);
    }

    @Override
    public int hashCode() {
        final int marker = ValueConstants.marker;
        // The first hash is multiplied by 31, the middle two values are folded in by
        // HashHelper.combine with 31, and the last hash is added without a further multiply.
        int result = Long.hashCode(firstCpuTimestamp) * 31;
        result = HashHelper.combine(result, 31, secondCpuTimestamp);
        result = HashHelper.combine(result, 31, firstSDFTimestamp);
        return Long.hashCode(secondSDFTimestamp) + result;
    }
}
