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
    /** The event this one wraps (a revenue event keeps its revenue there). */
    public TrackableEvent wrapped;

    public AnalyticsEvent(Bundle data, String name, boolean immediate, boolean systemEvent) {
        this(data, name, immediate, systemEvent, System.currentTimeMillis(), null);
    }

    public AnalyticsEvent(TrackableEvent event, EventDelivery delivery) {
        this(event.getData(), event.getName(), event.isImmediate(), event.isSystemEvent(), event.getTimestamp(), delivery);
        this.wrapped = event;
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

    /** The ads module hands its events to its own tracker. */
    public final void send(AdsEventTracker tracker) {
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
        // name{key=value,...} with the keys in order, as the ads module prints its events.
        StringBuilder sb = new StringBuilder(this.name).append('{');
        java.util.List<String> keys = new java.util.ArrayList<>(this.data.keySet());
        java.util.Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            Object value = this.data.get(keys.get(i));
            sb.append(i == 0 ? "" : ",").append(keys.get(i)).append('=').append(value != null ? value : "");
        }
        return sb.append('}').toString();
    }
}
