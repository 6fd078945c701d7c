/*
 * A plain mutable record of a time span in milliseconds, a state and an active flag.
 */
package unnamed;

public final class CacheSlot {
    public long startTimeMillis;

    public long endTimeMillis;

    public SlotState state;

    public boolean active;
}
