/*
 * Mutable timer flags and times. The no-argument constructor starts lastTimestamp at
 * Long.MIN_VALUE.
 */
package unnamed;

public final class TimerState {
    public boolean running;
    public boolean paused;
    public boolean finished;
    public long lastTimestamp;
    public long elapsed;

    public TimerState() {
        lastTimestamp = Long.MIN_VALUE;
    }

    // Leaves lastTimestamp at zero.
    public TimerState(int marker) {
    }
}
