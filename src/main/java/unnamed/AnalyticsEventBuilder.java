package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the parameters of one analytics event; put takes the value first and the key second.
 */
public final class AnalyticsEventBuilder {
    public final String name;
    public final boolean immediate;
    public final boolean systemEvent;
    public final Bundle data = new Bundle();
    /** The services the event goes to; empty means all of them. */
    public final Set<String> services = new LinkedHashSet<>();
    public String adjustEventName;

    public AnalyticsEventBuilder(String name) {
        this(name, false, false);
    }

    public AnalyticsEventBuilder(String name, boolean immediate, boolean systemEvent) {
        this.name = name;
        this.immediate = immediate;
        this.systemEvent = systemEvent;
    }

    /** The form the compiled callers use; mask marks the arguments left at their defaults. */
    public AnalyticsEventBuilder(String name, boolean immediate, boolean systemEvent, int mask) {
        this(name, immediate, systemEvent);
    }

    /** Numbers stay numbers; anything else is stored as its text, and null as a null string. */
    public final AnalyticsEventBuilder put(Object value, String key) {
        if (value instanceof Integer) {
            this.data.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            this.data.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            this.data.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            this.data.putBoolean(key, (Boolean) value);
        } else {
            this.data.putString(key, value != null ? value.toString() : null);
        }
        return this;
    }

    public final AnalyticsEventBuilder putValue(Object value, String key) {
        return put(value, key);
    }

    public final AnalyticsEventBuilder setParams(Map<?, ?> params) {
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            put(entry.getValue(), String.valueOf(entry.getKey()));
        }
        return this;
    }

    public final AnalyticsEvent build() {
        AnalyticsEvent event = new AnalyticsEvent(new Bundle(this.data), this.name, this.immediate, this.systemEvent);
        if (this.services.isEmpty() && this.adjustEventName == null) {
            return event;
        }
        EventDelivery delivery = new EventDelivery(this.services.isEmpty() ? null : new ArrayList<>(this.services), null, this.immediate, false);
        delivery.adjustEventName = this.adjustEventName;
        return new AnalyticsEvent(event, delivery);
    }
}
