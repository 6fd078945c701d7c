/*
 * Pairs a long timestamp with a Payload in final fields set once by the constructor.
 */
package unnamed;

public final class TimestampedItem {
    public final long timestamp;
    public final Payload payload;

    public TimestampedItem(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
