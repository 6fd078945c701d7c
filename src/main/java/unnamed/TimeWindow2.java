/*
 * Immutable window holding a FrozenList of entries built from the given list, with a start, a
 * duration and a derived end.
 */
package unnamed;

import java.util.List;

public final class TimeWindow2 {
    public final FrozenList entries;
    public final long startUs;
    public final long endUs;
    public final long durationUs;

    public TimeWindow2(List list, long j, long j2) {
        long j3;
        this.entries = FrozenList.copyOf(list);
        this.startUs = j;
        this.durationUs = j2;
        // -9223372036854775807 (Long.MIN_VALUE + 1) in either input is carried over to endUs.
        // Otherwise the end is the sum, so a start of 1,000,000 and a duration of 500,000 give
        // 1,500,000.
        if (j == -9223372036854775807L || j2 == -9223372036854775807L) {
            j3 = -9223372036854775807L;
        } else {
            j3 = j + j2;
        }
        this.endUs = j3;
    }
}
