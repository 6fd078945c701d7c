/*
 * A timestamp with its list of items, ordered by ascending timestamp alone through Long.compare,
 * which cannot overflow.
 */
package unnamed;

import java.util.ArrayList;

public final class SortedTimeSlot implements Comparable<SortedTimeSlot> {
    // Long.MIN_VALUE + 1
    public long timestamp = -9223372036854775807L;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final int compareTo(SortedTimeSlot other) {
        return Long.compare(this.timestamp, other.timestamp);
    }
}
