/*
 * Immutable record of one sample: a timestamp, a flag and an int value, stored as given.
 */
package unnamed;

public final class TimedSample {
    public final long timestamp;
    public final boolean flag;
    public final int value;

    public TimedSample(final long timestamp, final boolean flag, final int value) {
        this.timestamp = timestamp;
        this.flag = flag;
        this.value = value;
    }
}
