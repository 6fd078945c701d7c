/*
 * An immutable row of the events table, with every field set once in the constructor.
 */
package entity;

/** One row of the ETS events table. */
public final class EventEntity {
    public final long id;
    public final long time;
    public final String name;
    public final String payloadText;
    public final boolean immediate;

    public EventEntity(long id, long time, String name, String payloadText, boolean immediate) {
        this.id = id;
        this.time = time;
        this.name = name;
        this.payloadText = payloadText;
        this.immediate = immediate;
    }

    @Override
    public String toString() {
        // payloadText is left out of this text, so logging an event does not print its payload.
        return "EventEntity(id=" + id + ", time=" + time + ", name=" + name + ", immediate=" + immediate + ")";
    }
}
