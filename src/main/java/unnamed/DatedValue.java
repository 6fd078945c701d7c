package unnamed;

import java.util.Date;

/**
 * {@code DatedValue} class is an {@link NamedEvent}.
 */
public final class DatedValue extends NamedEvent {
    /**
     * Passes the identifier and date unchanged to NamedEvent.
     */
    public DatedValue(String eventId, Date sourceId) {
        super(eventId, sourceId);
    }
}
