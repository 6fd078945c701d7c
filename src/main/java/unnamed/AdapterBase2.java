package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base analytics adapter: events are offered to eventQueue and consumed by flows started in
 * startFlows.
 */
public abstract class AdapterBase2 {
    public final StartupTriggerHolder eventChannel;
    public final EventChannel eventQueue;
    public final String logTag;
    public final StateKey adapterConfig;
    public boolean active;
    public final AtomicReference initState;
    public final boolean testMode;
    public boolean enabled;

    public AdapterBase2(StateKey config) {
        this.adapterConfig = config;
        // ROOT locale keeps the tag stable across device languages, so name "abc" gives "[ABC]".
        String simple = config.name.toUpperCase(Locale.ROOT);
        this.logTag = "[" + simple + "]";
        this.eventQueue = AppUtils.createChannel(Integer.MAX_VALUE, 6, null);
        this.eventChannel = new StartupTriggerHolder();
        this.enabled = true;
        this.initState = new AtomicReference(InitState.NOT_INITIALIZED);
        this.active = true;
        this.testMode = config.testMode;
        // This task is launched from the base constructor, before any subclass field is assigned.
        CoroutineLauncher.launch(AppScopes.mainScope, null, null, new SuspendTaskLambda2(this, null, (byte) 4), 3);
    }

    /**
     * disable and enable change only enabled; isEnabled reads active, which only markDisabled
     * changes.
     */
    public synchronized void disable() {
        Logger2 logger2 = AnalyticsModuleHolder.INSTANCE;
        Level level = Level.FINE;
        if (logger2.enabled) {
            logger2.logger.log(level, "Disable " + this.logTag);
        }
        this.enabled = false;
    }

    public synchronized void enable() {
        Logger2 logger2 = AnalyticsModuleHolder.INSTANCE;
        Level level = Level.FINE;
        if (logger2.enabled) {
            logger2.logger.log(level, "Enable " + this.logTag);
        }
        this.enabled = true;
    }

    /**
     * Only the thread whose compareAndSet moves NOT_INITIALIZED to INIT_STARTED calls
     * onInitialize, so it runs at most once. The loop ends as soon as the state is anything else.
     */
    public final void initialize() {
        AtomicReference atomicReference;
        InitState prev;
        do {
            atomicReference = this.initState;
            prev = InitState.NOT_INITIALIZED;
            if (atomicReference.compareAndSet(prev, InitState.INIT_STARTED)) {
                Logger2 logger2 = AnalyticsModuleHolder.INSTANCE;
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
     * Overrides that skip super never send the started signal on eventChannel.
     */
    public void onInitialize() {
        Logger2 logger2 = AnalyticsModuleHolder.INSTANCE;
        Level level = Level.FINE;
        if (logger2.enabled) {
            Logger logger = logger2.logger;
            LogUtils.logMessage("Initialize ", this.logTag, logger, level);
        }
        OptionalWrapper started = new OptionalWrapper(Unit.INSTANCE);
        this.eventChannel.send(started);
    }

    public abstract Object initAdapter(Context context, kotlin.coroutines.Continuation continuation2);

    public boolean isEnabled() {
        return this.active;
    }

    public void markDisabled() {
        this.active = false;
    }

    public void onConsent(StateMap stateMap) {
    }

    public abstract void handleRequest(AdRequest adRequest, AdCallback adCallback);

    public abstract void handleResponse(RevenueEvent revenueEvent, AdCallback adCallback);

    /**
     * A refused offer is logged at FINE and returned to the caller, not thrown.
     */
    public Object sendEvent(AnalyticsEvent event) {
        Object offer = this.eventQueue.offer(event);
        boolean failed = offer instanceof FailureResult;
        if (!failed) {
            Unit unit = (Unit) offer;
            Logger2 logger2 = AnalyticsModuleHolder.INSTANCE;
            Level level = Level.FINE;
            if (logger2.enabled) {
                logger2.logger.log(level, this.logTag + ": " + event + " has been added in queue");
            }
        }
        if (failed) {
            Throwable exceptionOrNull = ResultUtils.exceptionOrNull(offer);
            Logger2 logger22 = AnalyticsModuleHolder.INSTANCE;
            Level level2 = Level.FINE;
            if (logger22.enabled) {
                logger22.logger.log(level2, "Error Sending event " + (exceptionOrNull != null ? exceptionOrNull.getMessage() : null) + " to " + this.adapterConfig);
            }
        }
        return offer;
    }

    public boolean shouldHandle(AnalyticsEvent event) {
        return true;
    }

    public final void startFlows() {
        // The queue is consumed as a flow on the main scope.
        TaggedFlow taggedFlow = new TaggedFlow(new ChannelAsFlow(this.eventQueue), this, (byte) 6);
        ChannelLauncher channelLauncher = new ChannelLauncher(taggedFlow, new TaskContinuation(this, null, (byte) 12), (byte) 3);
        CoroutineLauncher.launch(new ContentFlowDispatcher(channelLauncher, new SuspendWorker(this, null, (byte) 1), (byte) 4), AppScopes.mainScope);
    }
}
