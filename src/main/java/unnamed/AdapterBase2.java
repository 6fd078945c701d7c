/*
 * Base for analytics adapters that take events into a channel and forward them once initialization
 * completes. The constructor builds the log tag, the queue and the initState signal, then
 * registers the adapter with AnalyticsAdapters.startWhenInitialized. initialize moves initPhase
 * from NOT_INITIALIZED to INIT_STARTED and runs onInitialize, whose completion of initState lets
 * queued events flow. sendEvent can offer events to the queue at any time, and startFlows consumes
 * it. There are two separate flags: enabled, toggled by enable and disable, and active, read by
 * isEnabled and cleared by markDisabled.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.channels.Channel;

public abstract class AdapterBase2 {
    public final CompletableDeferred<Object> initState;
    public final Channel<AnalyticsEvent> eventQueue;
    public final String logTag;
    public final EventType adapterConfig;
    public boolean active;
    public final AtomicReference initPhase;
    public boolean enabled;

    public AdapterBase2(EventType config) {
        this.adapterConfig = config;
        // Locale.ROOT keeps the upper-casing independent of the device locale; a config named
        // sample gives the tag [SAMPLE].
        String simple = config.name().toUpperCase(Locale.ROOT);
        this.logTag = "[" + simple + "]";
        this.eventQueue = AnalyticsAdapters.channel();
        this.initState = AnalyticsAdapters.initSignal();
        this.enabled = true;
        this.initPhase = new AtomicReference(InitState.NOT_INITIALIZED);
        this.active = true;
        // Called last, so every field is already set when the adapter is handed over.
        AnalyticsAdapters.startWhenInitialized(this);
    }

    /**
     * Synchronized like enable, so concurrent toggles of enabled are serialized on this instance.
     */
    public synchronized void disable() {
        Logger2 logger2 = AnalyticsLog.INSTANCE;
        Level level = Level.FINE;
        if (logger2.enabled) {
            logger2.logger.log(level, "Disable " + this.logTag);
        }
        this.enabled = false;
    }

    public synchronized void enable() {
        Logger2 logger2 = AnalyticsLog.INSTANCE;
        Level level = Level.FINE;
        if (logger2.enabled) {
            logger2.logger.log(level, "Enable " + this.logTag);
        }
        this.enabled = true;
    }

    public final void initialize() {
        AtomicReference atomicReference;
        InitState prev;
        // Only the caller whose compareAndSet succeeds runs onInitialize. If initPhase holds any
        // other state, the loop exits without doing anything, so a second call after a successful
        // start does nothing.
        do {
            atomicReference = this.initPhase;
            prev = InitState.NOT_INITIALIZED;
            if (atomicReference.compareAndSet(prev, InitState.INIT_STARTED)) {
                Logger2 logger2 = AnalyticsLog.INSTANCE;
                Level level = Level.CONFIG;
                if (logger2.enabled) {
                    logger2.logger.log(level, "Initializing " + this.adapterConfig + " adapter");
                }
                onInitialize();
                return;
            }
        } while (atomicReference.get() == prev);
    }

    /**
     * Overrides that skip super complete initState themselves, or the queue is never taken.
     */
    public void onInitialize() {
        Logger2 logger2 = AnalyticsLog.INSTANCE;
        Level level = Level.FINE;
        if (logger2.enabled) {
            Logger logger = logger2.logger;
            LogUtils.logMessage("Initialize ", this.logTag, logger, level);
        }
        this.initState.complete(Unit.INSTANCE);
    }

    public abstract Object deleteAnalyticsData(Context context, kotlin.coroutines.Continuation continuation);

    public boolean isEnabled() {
        return this.active;
    }

    public void markDisabled() {
        this.active = false;
    }

    public void onConsent(ConsentInfo consentInfo) {
    }

    public abstract void handleRequest(AnalyticsEvent adRequest, RequestCallback adCallback);

    public abstract void handleResponse(RevenueEvent revenueEvent, RequestCallback adCallback);

    public Object sendEvent(AnalyticsEvent event) {
        // offer yields Unit when the queue accepts the event and a Throwable when it does not.
        // That same object is returned, so failures reach the caller as a value rather than as an
        // exception.
        Object offer = AnalyticsAdapters.offer(this.eventQueue, event);
        boolean failed = offer instanceof Throwable;
        if (!failed) {
            Unit unit = (Unit) offer;
            Logger2 logger2 = AnalyticsLog.INSTANCE;
            Level level = Level.FINE;
            if (logger2.enabled) {
                logger2.logger.log(level, this.logTag + ": " + event + " has been added in queue");
            }
        }
        if (failed) {
            Throwable error = (Throwable) offer;
            Logger2 logger2 = AnalyticsLog.INSTANCE;
            Level level = Level.FINE;
            if (logger2.enabled) {
                logger2.logger.log(level, "Error Sending event " + (error != null ? error.getMessage() : null) + " to " + this.adapterConfig);
            }
        }
        return offer;
    }

    /**
     * The default accepts every event; subclasses narrow it.
     */
    public boolean shouldHandle(ResolvedAnalytics event) {
        return true;
    }

    public final void startFlows() {
        // The queue is consumed as a flow on the adapters' scope.
        AnalyticsAdapters.collect(this);
    }
}
