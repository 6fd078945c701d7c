/*
 * Mutable timing flags and timestamps held in public fields; the no-argument constructor starts
 * lastEventTime at Long.MIN_VALUE.
 */
package unnamed;

public final class TimingState2 {

    public long startTime;

    public boolean enabled;

    public boolean started;

    public boolean paused;

    public boolean finished;

    public long lastEventTime;

    public TimingState2() {
        lastEventTime = Long.MIN_VALUE;
    }

    // Leaves lastEventTime at zero.
    public TimingState2(int marker) {
    }
}
