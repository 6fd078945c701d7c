package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

public final class EventTracker implements EventSink {
    /**
     * Tag built once with the shared factory when the class loads.
     */
    public static final InstanceHolder CONFIG;
    public final CacheDispatcher events;
    public TrackerSession session;
    public final AdScope sink;
    public final AtomicInteger sequence;
    public final Bundle bundle;

    static {
        LogTagFactory factory = LogTagFactory.FACTORY;
        InstanceHolder tag = new InstanceHolder();
        tag.factory = factory;
        CONFIG = tag;
    }

    public EventTracker(TrackerConfig config) {
        this.sink = config.adScope;
        // DROP_OLDEST means that once 50 buffered slots fill, the oldest events are discarded and
        // senders are not blocked.
        this.events = FlowFactory.create(50, 50, BufferOverflow.DROP_OLDEST);
        this.bundle = new Bundle();
        this.sequence = new AtomicInteger();
    }

    @Override // unnamed.EventSink
    public final void sendEvent(TrackedEvent event) {
        // Emission is launched on mainScope, so this method returns before the event is emitted.
        BodyReader.launch(AppScopes.mainScope, null, null, new EventEmitLambda(this.events, null, event, this), 3);
    }

    public final void sendRevenueEvent(RevenueEvent revenueEvent) {
        // Only REAL_TIME_REVENUE events are forwarded. Other types are dropped, with a warning
        // only if logging is enabled.
        if (revenueEvent.type != RevenueEventType.REAL_TIME_REVENUE) {
            Logger2 log = AnalyticsLog.INSTANCE;
            Level level = Level.WARNING;
            if (!log.enabled) {
                return;
            }
            log.logger.log(level, "Only realtime revenue events allowed. Wrong event type: " + revenueEvent);
            return;
        }
        sendEvent(new AnalyticsEvent(revenueEvent, new EventDelivery(CollectionUtils.listOf("adjust"), null, false, true)));
    }

    public final void trackRevenue(Object value, String key) {
        // A null value is stored under key as a null string.
        String text = value != null ? value.toString() : null;
        this.bundle.putString(key, text);
    }

    public final void putEtsValue(Object value, String key) {
        // Without a session the value is silently dropped. The ETS bundle is created on first use,
        // and String.valueOf stores a null value as "null".
        TrackerSession current = this.session;
        if (current != null) {
            LinkedHashMap etsValues = current.data.bundles;
            EventType eventType = EventType.ETS;
            Bundle etsBundle = (Bundle) etsValues.get(eventType);
            if (etsBundle == null) {
                etsBundle = new Bundle();
                etsValues.put(eventType, etsBundle);
            }
            etsBundle.putString(key, String.valueOf(value));
        }
    }
}
