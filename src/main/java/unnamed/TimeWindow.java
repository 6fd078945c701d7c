package unnamed;

/**
 * Immutable holder of a start/end pair and an enabled flag; nothing checks that start precedes
 * end.
 */
public final class TimeWindow {
    public final long start;
    public final long end;
    public final boolean enabled;

    public TimeWindow(boolean z, long j, long j2) {
        this.start = j;
        this.end = j2;
        this.enabled = z;
    }
}
