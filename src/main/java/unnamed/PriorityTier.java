/*
 * Three shared tiers, each instance owning its own TaskQueue backed by a 16-slot array.
 */
package unnamed;

public final class PriorityTier {
    public static final PriorityTier LOW = new PriorityTier();
    public static final PriorityTier MEDIUM = new PriorityTier();
    public static final PriorityTier HIGH = new PriorityTier();
    public final TaskQueue queue = new TaskQueue(new QueueTask[16]);
}
