package unnamed;

import java.util.List;

/**
 * Which analytics services an event goes to (null: all of them), which it skips, and whether it
 * is sent at once and counts as revenue.
 */
public final class EventDelivery {
    public final List<String> services;
    public final List<String> excludedServices;
    public final boolean immediate;
    public final boolean revenue;
    /** The event name that Adjust knows the event by, where it has one. */
    public String adjustEventName;

    public EventDelivery(List<String> services, List<String> excludedServices, boolean immediate, boolean revenue) {
        this.services = services;
        this.excludedServices = excludedServices;
        this.immediate = immediate;
        this.revenue = revenue;
    }
}
