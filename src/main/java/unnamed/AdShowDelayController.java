/*
 * Tracks, for banner, interstitial and rewarded ads, whether each type's configured show delay has
 * passed. A DelayConfig state flow holds an enabled flag, elapsed milliseconds and a delay in
 * seconds per ad type. reduceState combines that config with the previous InitState to give each
 * type a disabled, waiting or ready state. applyState then brings pendingTimers in line with that
 * state, stopping timers for ready types and restarting them for waiting ones through
 * scheduleDelayTimer. Work from dispatch, the init task and the constructor's collectors runs as
 * coroutines in this object's own scope.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowDelayController implements CoroutineScope {
    public final CoroutineContext scopeContext;
    public final AppScope appScope;
    public final Lazy stateLazy;
    public final SettingsStore state;
    /**
     * Maps each AdType to its running OneTimeTimer, so there is at most one timer per type.
     */
    public final LinkedHashMap pendingTimers;
    public final ActiveJob job;
    public final FlowSourceType stateFlow;
    public final Mutex lock;

    public AdShowDelayController(CacheEntryResult featuresConfig, AppScope appScope, AdScope featureToggle) {
        this.appScope = appScope;
        // Every coroutine launched here shares this context: the default dispatcher, one fresh job
        // and an ExceptionLoggingHandler.
        this.scopeContext = CoroutineDispatchers.DEFAULT.plus(ObjectHelper.createJob()).plus(new ExceptionLoggingHandler(ExceptionHandlerKey.INSTANCE, (byte) 1));
        // Initial config has enabled null, which reduceState treats as still awaiting init, and
        // elapsedMillis -1, plus the three per-type delays read from the features config.
        this.stateFlow = TaggedView.createStateFlow(new DelayConfig((Boolean) null, -1L, MapsKt.mapOf(new Pair2[]{new Pair2(AdType.BANNER, featuresConfig.bannerConfig.bannerShowDelay), new Pair2(AdType.INTERSTITIAL, featuresConfig.interstitialConfig.interstitialShowDelay), new Pair2(AdType.REWARDED, featuresConfig.rewardedConfig.rewardedShowDelay)})));
        this.stateLazy = new Lazy(new SwitchFunction(this, (byte) 2));
        // Calling state() here builds the lazy value during construction rather than on first use.
        this.state = state();
        this.pendingTimers = new LinkedHashMap<>();
        this.lock = new Mutex();
        this.job = CoroutineLauncher.launch(this, null, null, new InitTask(this, null), 3);
        // Initial timer setup and both collectors are started only when the feature is enabled;
        // InitTask above is launched either way.
        if (FlowUtilsKt.isEnabled(this)) {
            applyState();
            // Each emission from the feature toggle is handled by a task run in this scope.
            CoroutineLauncher.launchIn(new OnEachFlow(featureToggle.observe(), new CoroutineTask2(this, null, (byte) 2), (byte) 3), this);
            CoroutineLauncher.launchIn(new OnEachFlow(new FlowOperator(new FlowOperator(state, (byte) 2), (byte) 14), new SuspendTask2(this, null, (byte) 0), (byte) 3), this);
        }
    }

    public final void dispatch(DelayAction action) {
        FeatureLogger logger = ConfigLoggers.adShowDelay;
        Level level = Level.CONFIG;
        level.getClass();
        Logger log = logger.delegate;
        // The message string is built only when the logger is enabled.
        if (logger.enabled) {
            log.log(level, "[AdShowDelayFeature] dispatch(" + action + ")");
        }
        // When the feature is off, the action is dropped after the optional warning.
        if (!FlowUtilsKt.isEnabled(this)) {
            Level level2 = Level.WARNING;
            level2.getClass();
            Logger log2 = logger.delegate;
            if (logger.enabled) {
                log2.log(level2, "[AdShowDelayFeature] feature disabled, skip.");
                return;
            }
            return;
        }
        // The action is handled asynchronously by DispatchTask, so dispatch returns before it
        // takes effect.
        CoroutineLauncher.launch(this, null, null, new DispatchTask(this, action, null), 3);
    }

    // Moves a waiting ad type to ready once its configured delay has elapsed.
    public static AttributeValue resolveDelay(AttributeValue prev, DelayConfig ctx, AdType type) {
        AttributeValue newState;
        DisabledState disabled = DisabledState.INSTANCE;
        // An ad type with no configured delay becomes disabled, whatever its previous state was.
        Integer delaySeconds = (Integer) ctx.delaysByType.get(type);
        if (delaySeconds == null) {
            return disabled;
        }
        int intValue = delaySeconds.intValue();
        ReadyState ready = ReadyState.INSTANCE;
        // Ready and disabled are final here and carry over unchanged.
        if (Intrinsics.areEqual(prev, ready) || Intrinsics.areEqual(prev, disabled)) {
            newState = prev;
        } else if (Intrinsics.areEqual(prev, InitDelayState.INSTANCE)) {
            // Example: a 5 second delay becomes ready once elapsedMillis reaches 5000; at 4999 it
            // stays waiting.
            newState = ctx.elapsedMillis >= ((long) intValue) * 1000 ? ready : prev;
        } else {
            io.bidmachine.g.a();
            return null;
        }
        return newState != null ? newState : disabled;
    }

    public final SettingsStore state() {
        return (SettingsStore) this.stateLazy.getValue();
    }

    public final void scheduleDelayTimer(AdType type) {
        Integer intValue = (Integer) ((DelayConfig) this.stateFlow.getValue()).delaysByType.get(type);
        if (intValue != null) {
            // Remaining wait is the delay in milliseconds minus the time already elapsed; for
            // example, 10 seconds with 3500 elapsed gives 6500, and the initial elapsed of -1
            // gives 10001.
            long delay = (((long) intValue.intValue()) * 1000) - ((DelayConfig) this.stateFlow.getValue()).elapsedMillis;
            // A negative remainder starts no timer and launches ControllerTask instead; a
            // remainder of exactly 0 still starts a timer.
            if (delay < 0) {
                CoroutineLauncher.launch(this, null, null, new ControllerTask(this, null, (byte) 0), 3);
                return;
            }
            OneTimeTimer timer = new OneTimeTimer("[AdShowDelayFeature]", delay, ConfigLoggers.adShowDelay, new SwitchAction(this, type, (byte) 1));
            timer.start();
            // Replaces any earlier entry for this type; applyState stops the old timer before
            // calling here.
            this.pendingTimers.put(type, timer);
        }
    }

    public final void applyState() {
        AttributeValue attributeValue = DisabledState.INSTANCE;
        InitDelayState initDelayState = InitDelayState.INSTANCE;
        // Reads the current InitState so that timers match each type's state.
        InitState initState = (InitState) ((FlowSourceType) state()).getValue();
        // A ready type needs no countdown, so its timer is stopped and forgotten.
        if (Intrinsics.areEqual(initState.banner, ReadyState.INSTANCE)) {
            OneTimeTimer timer = (OneTimeTimer) this.pendingTimers.get(AdType.BANNER);
            if (timer != null) {
                timer.stop();
            }
            LinkedHashMap linkedHashMap = this.pendingTimers;
            AdType adType = AdType.BANNER;
            linkedHashMap.remove(adType);
        } else if (Intrinsics.areEqual(initState.banner, initDelayState)) {
            OneTimeTimer timer2 = (OneTimeTimer) this.pendingTimers.get(AdType.BANNER);
            if (timer2 != null) {
                timer2.stop();
            }
            scheduleDelayTimer(AdType.BANNER);
        } else if (!Intrinsics.areEqual(initState.banner, attributeValue)) {
            io.bidmachine.g.a();
            return;
        }
        if (Intrinsics.areEqual(initState.interstitial, ReadyState.INSTANCE)) {
            OneTimeTimer timer3 = (OneTimeTimer) this.pendingTimers.get(AdType.INTERSTITIAL);
            if (timer3 != null) {
                timer3.stop();
            }
            LinkedHashMap linkedHashMap2 = this.pendingTimers;
            AdType adType2 = AdType.INTERSTITIAL;
            linkedHashMap2.remove(adType2);
        } else if (Intrinsics.areEqual(initState.interstitial, initDelayState)) {
            OneTimeTimer timer4 = (OneTimeTimer) this.pendingTimers.get(AdType.INTERSTITIAL);
            if (timer4 != null) {
                timer4.stop();
            }
            scheduleDelayTimer(AdType.INTERSTITIAL);
        } else if (!Intrinsics.areEqual(initState.interstitial, attributeValue)) {
            io.bidmachine.g.a();
            return;
        }
        if (Intrinsics.areEqual(initState.rewarded, ReadyState.INSTANCE)) {
            OneTimeTimer timer5 = (OneTimeTimer) this.pendingTimers.get(AdType.REWARDED);
            if (timer5 != null) {
                timer5.stop();
            }
            LinkedHashMap linkedHashMap3 = this.pendingTimers;
            AdType adType3 = AdType.REWARDED;
            linkedHashMap3.remove(adType3);
        } else if (Intrinsics.areEqual(initState.rewarded, initDelayState)) {
            OneTimeTimer timer6 = (OneTimeTimer) this.pendingTimers.get(AdType.REWARDED);
            if (timer6 != null) {
                timer6.stop();
            }
            scheduleDelayTimer(AdType.REWARDED);
        } else if (!Intrinsics.areEqual(initState.rewarded, attributeValue)) {
            io.bidmachine.g.a();
        }
    }

    // Keeps the state while awaiting init, disables everything when the feature is off.
    public static InitState reduceState(InitState prev, DelayConfig ctx) {
        if (ctx.enabled == null) {
            FeatureLogger logger = ConfigLoggers.adShowDelay;
            Level level = Level.CONFIG;
            level.getClass();
            Logger log = logger.delegate;
            if (logger.enabled) {
                log.log(level, "[AdShowDelayFeature] Await init: state=" + prev);
            }
            return prev;
        } else if (ctx.enabled.equals(Boolean.FALSE)) {
            DisabledState disabled = DisabledState.INSTANCE;
            // Throws NullPointerException for a null previous state before a new one is built.
            prev.getClass();
            InitState newState = new InitState(disabled, disabled, disabled);
            FeatureLogger logger2 = ConfigLoggers.adShowDelay;
            Level level2 = Level.CONFIG;
            level2.getClass();
            Logger log2 = logger2.delegate;
            if (logger2.enabled) {
                log2.log(level2, "[AdShowDelayFeature] State reduced: old = " + prev + ", new = " + newState);
            }
            return newState;
        } else {
            // Each type is resolved on its own; for example, with delays {BANNER: 5} and elapsed
            // 6000, a waiting banner becomes ready while interstitial and rewarded, having no
            // delay, become disabled.
            InitState newState2 = new InitState(resolveDelay(prev.banner, ctx, AdType.BANNER), resolveDelay(prev.interstitial, ctx, AdType.INTERSTITIAL), resolveDelay(prev.rewarded, ctx, AdType.REWARDED));
            FeatureLogger logger3 = ConfigLoggers.adShowDelay;
            Level level3 = Level.CONFIG;
            level3.getClass();
            Logger log3 = logger3.delegate;
            if (logger3.enabled) {
                log3.log(level3, "[AdShowDelayFeature] State reduced: old = " + prev + ", new = " + newState2);
            }
            return newState2;
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // This is the scope in which every launch and launchIn in this class runs.
        return this.scopeContext;
    }
}
