package unnamed;

import java.util.HashMap;

public abstract class BillingEvent {
    public final String name;

    public final HashMap<String, Object> params;

    public BillingEvent(String name) {
        this.name = name;
        // Each event gets its own empty params map, which toString prints as is.
        this.params = new HashMap<>();
    }

    @Override
    public final String toString() {
        return "BillingEvent{name='" + this.name + "', params=" + this.params + "}";
    }
}
