/*
 * Mutable playback timing flags for one PeriodSource clock. A new instance starts active with no
 * timestamp yet, which is marked by Long.MIN_VALUE.
 */
package unnamed;

public final class TimingState {
    public final PeriodSource clock;
    public boolean active;
    public boolean finished;
    public long lastTick;
    public long lastTimestamp;
    public boolean muted;
    public boolean paused;
    public boolean stopped;

    public TimingState(PeriodSource source) {
        // Throws NullPointerException for a null source before any field is set.
        source.getClass();
        this.clock = source;
        this.active = true;
        this.lastTimestamp = Long.MIN_VALUE;
    }
}
