/*
 * Shared default priority order and max mode constants.
 */
package unnamed;

public abstract class ConfigDefaults2 {
    public static final PriorityOrder defaultOrder = PriorityOrder.FromFirst;
    public static final MaxMode defaultMode = MaxMode.Max;
}
