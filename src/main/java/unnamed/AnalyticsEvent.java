package unnamed;

import android.os.Bundle;

/**
 * A built analytics event. The second form wraps another event with the services that should
 * receive it.
 */
public final class AnalyticsEvent implements TrackableEvent {
    public final Bundle data;
    public final String name;
    public final boolean immediate;
    public final boolean systemEvent;
    public final long timestamp;
    public final EventDelivery delivery;

    public AnalyticsEvent(Bundle data, String name, boolean immediate, boolean systemEvent) {
        this(data, name, immediate, systemEvent, System.currentTimeMillis(), null);
    }

    public AnalyticsEvent(TrackableEvent event, EventDelivery delivery) {
        this(event.getData(), event.getName(), event.isImmediate(), event.isSystemEvent(), event.getTimestamp(), delivery);
    }

    private AnalyticsEvent(Bundle data, String name, boolean immediate, boolean systemEvent, long timestamp, EventDelivery delivery) {
        this.data = data;
        this.name = name;
        this.immediate = immediate;
        this.systemEvent = systemEvent;
        this.timestamp = timestamp;
        this.delivery = delivery;
    }

    public final void send(EventTracker tracker) {
        tracker.track(this);
    }

    public final void sendTo(EventTracker tracker) {
        tracker.track(this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Bundle getData() {
        return this.data;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean isImmediate() {
        return this.immediate;
    }

    @Override
    public final boolean isSystemEvent() {
        return this.systemEvent;
    }

    @Override
    public final String toString() {
        return "AnalyticsEvent(name=" + this.name + ", data=" + this.data + ", immediate=" + this.immediate + ")";
    }
}
