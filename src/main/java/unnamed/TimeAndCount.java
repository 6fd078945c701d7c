/*
 * Holds a long timestamp and an int count, both set once at construction.
 */
package unnamed;

public final class TimeAndCount {
    public final long timestamp;
    public final int count;

    public TimeAndCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
