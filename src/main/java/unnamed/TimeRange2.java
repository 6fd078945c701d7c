/*
 * Holds three microsecond-named long values and a per-instance Allocator. UNSET carries the same
 * sentinel in all three fields.
 */
package unnamed;

public final class TimeRange2 {
    public static final TimeRange2 UNSET = new TimeRange2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long timeUs;
    public final long durationUs;
    public final Allocator allocator;
    public final long windowUs;

    public TimeRange2(long startTimeUs, long durationUs, long windowUs) {
        this.timeUs = startTimeUs;
        this.durationUs = durationUs;
        this.windowUs = windowUs;
        // Every instance, UNSET included, builds its own Allocator rather than sharing one.
        this.allocator = new Allocator((byte) 1);
    }
}
