package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps an initial and a current attribution (source, label, value), logs attribution events, and
 * completes sessionTracker to allow ad init.
 */
public final class AttributionManager {
    public final LazyHolder lazyAttributionFlow;
    public final ServiceLocator appConfig;
    public final ChannelDispatcher sessionTracker;
    public final AttributionStore attributionStore;
    public final AttributionEventLogger eventLogger;
    public final AtomicBoolean initialized;
    public final boolean isFirstStart;
    public Long installTime;
    public Long lastSessionTime;
    public ProcessKillerHandle initTimer;

    static {
        AttributionTag config = AttributionTag.DEFAULT;
        InstanceHolder logTag = new InstanceHolder();
        logTag.tag = config;
        DEFAULT_CONFIG = logTag;
    }

    public AttributionManager() {
        LazyServiceFactory factory = new LazyServiceFactory((byte) 20);
        this.lazyAttributionFlow = new LazyHolder(factory);
        LazyValue serviceLocatorHolder = ServiceLocator.holder;
        this.appConfig = (ServiceLocator) serviceLocatorHolder.getValue();
        AttributionComponents serviceBundle = (AttributionComponents) AttributionComponents.holder.getValue();
        this.sessionTracker = serviceBundle.dispatcher;
        AttributionStore store = serviceBundle.store;
        PreferenceSetting tokenSetting = (PreferenceSetting) store.firstAdjustInitSession;
        this.attributionStore = store;
        this.eventLogger = new AttributionEventLogger((EventTracker) EventTracker.CONFIG.getValue());
        this.initialized = new AtomicBoolean(false);
        VariablesProvider variables = (VariablesProvider) VariablesProvider.holder.getValue();

        boolean fromOldVersion;
        // Treated as an upgrade when the app has launched before but oldVersionMarker was never
        // set.
        if (this.appConfig.state.launchCounter.count > 1) {
            if (!((Preference3) this.attributionStore.oldVersionMarker).isSet()) {
                fromOldVersion = true;
            } else {
                fromOldVersion = false;
            }
        } else {
            fromOldVersion = false;
        }
        Logger2 logger = AttributionLog.LOGGER;
        Level level = Level.FINE;
        level.getClass();
        boolean enabled = logger.enabled;
        Logger javaLogger = logger.logger;
        if (enabled) {
            javaLogger.log(level, "Start. fromOldVersion: " + fromOldVersion + ", firstAdjustInitSession set: " + tokenSetting.isSet());
        }
        // This is a first start only when it is not an upgrade and neither firstAdjustInitSession
        // nor initialSource is stored. On a first start, ad init waits for the attribution source
        // flow.
        if (!fromOldVersion && !tokenSetting.isSet() && !((PreferenceSetting) this.attributionStore.initialSource).isSet()) {
            this.isFirstStart = true;
            FlowSourceType source = ((ServiceLocator) serviceLocatorHolder.getValue()).state.attributionSource;
            StateFlowWrapper wrapper = new StateFlowWrapper(source);
            ByteSwitchFlow switchFlow = new ByteSwitchFlow(wrapper, (byte) 3);
            Flow2 flow = new Flow2(switchFlow, (byte) 14);
            AttributionSuspendLambda attributionLambda = new AttributionSuspendLambda(this, null, (byte) 0);
            CoroutineLauncher.launch(new ChannelLauncher(flow, attributionLambda, (byte) 3), CoroutineScopes3.backgroundScope);
        } else {
            Level infoLevel = Level.INFO;
            infoLevel.getClass();
            if (logger.enabled) {
                javaLogger.log(infoLevel, "Allow init ads: not first start");
            }
            this.isFirstStart = false;
            // Completing right away releases ad init, because there is nothing to wait for.
            this.sessionTracker.complete(Unit.INSTANCE);
        }
        // The rest runs on every start. It listens to settings updates and to the attribution flow
        // in the background scope.
        FlowBuffer buffer = (FlowBuffer) variables.repository.settings.updates;
        AttributionSuspendLambda attributionLambda = new AttributionSuspendLambda(this, null, (byte) 2);
        ChannelLauncher channel = new ChannelLauncher(buffer, attributionLambda, (byte) 3);
        Flow2 flow = FlowOperators.transform((AttributionFlow) this.lazyAttributionFlow.getValue(), new TaggedExtractor((byte) 10));
        AttributionFilterLambda filterLambda = new AttributionFilterLambda(3, null, (byte) 0);
        ContentFlowDispatcher dispatcher = new ContentFlowDispatcher(flow, filterLambda, (byte) 4);
        SuspendWorker worker = new SuspendWorker(3, null, (byte) 2);
        SourceFlow sourceFlow = new SourceFlow(dispatcher, channel, worker, (byte) 1);
        AttributionSuspendLambda completionLambda = new AttributionSuspendLambda(this, null, (byte) 1);
        CoroutineLauncher.launch(new ChannelLauncher(sourceFlow, completionLambda, (byte) 3), CoroutineScopes3.backgroundScope);
    }

    public static final InstanceHolder DEFAULT_CONFIG;

    // Values that are both missing or non-finite count as unchanged.
    public static boolean sameAttributionValue(Double d, Double d2) {
        // If either side is finite, the two must be equal. Examples: null vs 1.0 differ, NaN vs
        // null match, NaN vs 1.0 differ.
        if ((d != null && !Double.isInfinite(d.doubleValue()) && !Double.isNaN(d.doubleValue())) ||
            (d2 != null && !Double.isInfinite(d2.doubleValue()) && !Double.isNaN(d2.doubleValue()))) {
            return ObjectsUtil.areEqual(d, d2);
        }
        return true;
    }

    /**
     * Acts only while sessionTracker is still open, so a timeout after attribution arrived does
     * nothing.
     */
    public final void onAttributionTimeout(BidSettings bidSettings) {
        ChannelDispatcher tracker = this.sessionTracker;
        if (!tracker.isCompleted()) {
            // Logged before the save, so the event carries the initial values as they were before
            // the timeout.
            trackAttributionEvent("tmax", null, true);
            saveAdjustAttribution(bidSettings, null, false);
            Logger2 logger = AttributionLog.LOGGER;
            Level level = Level.INFO;
            level.getClass();
            if (logger.enabled) {
                Logger javaLogger = logger.logger;
                long timeout = bidSettings.timeout;
                SharedHelpers holderDispatcher = DispatcherHolder.companion;
                javaLogger.log(level, StringFormatter.wrap(DispatcherHolder.convert(timeout, DurationUnit.SECONDS), "Allow init ads: attribution timeout ", " sec"));
            }
            // After this, later timeouts return early at the isCompleted check.
            tracker.complete(Unit.INSTANCE);
        }
    }

    /**
     * Incoming data is compared with the current values once they exist, and with the initial
     * values before that. Only changed data is saved and reported.
     */
    public final void onAttributionData(AttributionData data) {
        Double cValue = data.value;
        String bValue = data.label;
        AttributionStore store = this.attributionStore;
        boolean flag = ((PreferenceSetting) store.currentSource).isSet();
        String aValue = data.source;
        if (flag) {
            if (StringUtils2.equals(aValue, (String) ((PreferenceSetting) store.currentSource).get(), true) &&
                StringUtils2.equals(bValue, (String) ((PreferenceSetting) store.currentLabel).get(), true) &&
                sameAttributionValue(cValue, (Double) ((PreferenceSetting) store.currentValue).get())) {
                Logger2 logger = AttributionLog.LOGGER;
                Level level = Level.FINE;
                level.getClass();
                if (!logger.enabled) return;
                logger.logger.log(level, "attribution data not changed");
                return;
            }
        } else {
            if (StringUtils2.equals(aValue, (String) ((PreferenceSetting) store.initialSource).get(), true) &&
                StringUtils2.equals(bValue, (String) ((PreferenceSetting) store.initialLabel).get(), true) &&
                sameAttributionValue(cValue, (Double) ((PreferenceSetting) store.initialValue).get())) {
                Logger2 logger = AttributionLog.LOGGER;
                Level level = Level.FINE;
                level.getClass();
                if (!logger.enabled) return;
                logger.logger.log(level, "attribution data not changed");
                return;
            }
        }
        Logger2 logger = AttributionLog.LOGGER;
        Level level = Level.FINE;
        level.getClass();
        if (logger.enabled) {
            logger.logger.log(level, "update attribution data");
        }
        // Saved before tracking, so the "change" event reads the new current values.
        saveAttribution(data);
        trackAttributionEvent("change", null, false);
    }

    /**
     * Without force, an existing initial attribution is kept. The source is always recorded as
     * "applovin", with bidSettings.value as the value.
     */
    public final void saveAdjustAttribution(BidSettings bidSettings, String label, boolean force) {
        AttributionStore store = this.attributionStore;
        if (((PreferenceSetting) store.initialSource).isSet() && !force) return;
        ((PreferenceSetting) store.initialSource).set("applovin");
        ((PreferenceSetting) store.initialLabel).set(label);
        ((PreferenceSetting) store.initialValue).set(bidSettings.value);
    }

    /**
     * The first attribution seen wins. Later data never overwrites the initial values.
     */
    public final void saveAttributionIfAbsent(AttributionData data) {
        AttributionStore store = this.attributionStore;
        if (!((PreferenceSetting) store.initialSource).isSet()) {
            ((PreferenceSetting) store.initialSource).set(data.source);
            ((PreferenceSetting) store.initialLabel).set(data.label);
            ((PreferenceSetting) store.initialValue).set(data.value);
        }
    }

    /**
     * When useStored is true the initial values are logged, otherwise the current ones. time may
     * be null.
     */
    public final void trackAttributionEvent(String event, Long time, boolean useStored) {
        AttributionStore store = this.attributionStore;
        AttributionEventLogger logger = this.eventLogger;
        if (useStored) {
            logger.logEvent((String) ((PreferenceSetting) store.initialSource).get(),
                     (String) ((PreferenceSetting) store.initialLabel).get(),
                     (Double) ((PreferenceSetting) store.initialValue).get(),
                     event, time);
        } else {
            logger.logEvent((String) ((PreferenceSetting) store.currentSource).get(),
                     (String) ((PreferenceSetting) store.currentLabel).get(),
                     (Double) ((PreferenceSetting) store.currentValue).get(),
                     event, time);
        }
    }

    /**
     * Overwrites only the current values. The initial values stay as first recorded.
     */
    public final void saveAttribution(AttributionData data) {
        AttributionStore store = this.attributionStore;
        ((PreferenceSetting) store.currentSource).set(data.source);
        ((PreferenceSetting) store.currentLabel).set(data.label);
        ((PreferenceSetting) store.currentValue).set(data.value);
    }
}
