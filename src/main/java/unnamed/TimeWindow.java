/*
 * Immutable holder for a start value, an end value and an enabled flag; the constructor takes the
 * flag first.
 */
package unnamed;

public final class TimeWindow {
    public final long start;
    public final long end;
    public final boolean enabled;

    public TimeWindow(boolean enabled, long start, long end) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }
}
