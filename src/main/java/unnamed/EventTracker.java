/*
 * Process-wide analytics event hub; get() returns the instance held by CONFIG. Events go into a
 * shared flow with 50 replay slots and 50 extra slots, and the oldest event is dropped when the
 * flow is full. trackRevenue accepts only realtime revenue events and routes them to an adjust
 * delivery. putValue stores string parameters in a global bundle, while putEtsValue stores them in
 * the current session's ETS bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

public final class EventTracker {
    public static final InstanceHolder CONFIG;
    public final MutableSharedFlow<TrackableEvent> events;
    public TrackerSession session;
    public final AtomicInteger sequence;
    public final Bundle params;

    static {
        InstanceHolder holder = new InstanceHolder();
        holder.factory = LogTagFactory.FACTORY;
        CONFIG = holder;
    }

    public EventTracker() {
        // The 50 replay slots let a collector that subscribes late still receive the most recent
        // 50 events.
        this.events = SharedFlowKt.MutableSharedFlow(50, 50, BufferOverflow.DROP_OLDEST);
        this.params = new Bundle();
        this.sequence = new AtomicInteger();
    }

    public static EventTracker get() {
        return (EventTracker) CONFIG.get();
    }

    public final void track(TrackableEvent event) {
        // The 50-slot buffer drops its oldest event when full, so emitting never waits and the
        // event is in the stream when this method returns.
        new EventEmitLambda(this.events, null, event, this).invoke();
    }

    public final void trackRevenue(RevenueEvent revenueEvent) {
        // Revenue events that are not realtime are dropped. A warning is logged only when the
        // analytics log is enabled.
        if (revenueEvent.type != RevenueEventType.REAL_TIME_REVENUE) {
            Logger2 log = AnalyticsLog.INSTANCE;
            Level level = Level.WARNING;
            if (!log.enabled) {
                return;
            }
            log.logger.log(level, "Only realtime revenue events allowed. Wrong event type: " + revenueEvent);
            return;
        }
        // Sent with a delivery list that holds only adjust.
        track(new AnalyticsEvent(revenueEvent, new EventDelivery(kotlin.collections.CollectionsKt.listOf("adjust"), null, false, true)));
    }

    public final void putValue(Object value, String key) {
        // A null value is stored as a null string, not as the text "null".
        String text = value != null ? value.toString() : null;
        this.params.putString(key, text);
    }

    public final void putEtsValue(Object value, String key) {
        // Without a current session the value is silently dropped. The ETS bundle is created on
        // first use and reused afterwards.
        TrackerSession current = this.session;
        if (current != null) {
            LinkedHashMap etsValues = current.data.bundles;
            EventType eventType = EventType.ETS;
            Bundle etsBundle = (Bundle) etsValues.get(eventType);
            if (etsBundle == null) {
                etsBundle = new Bundle();
                etsValues.put(eventType, etsBundle);
            }
            // Unlike putValue, String.valueOf turns a null value into the text "null".
            etsBundle.putString(key, String.valueOf(value));
        }
    }
}
