/*
 * Runs one of several unrelated coroutine bodies from a single class, picked by the variant byte
 * set at construction: ad event handling, config and trigger setup, consent migration, blocking
 * network calls, file copies, list filtering and analytics file output. A caller gets a ready
 * instance from create, which copies the captured object in second and, for most variants, stores
 * the argument given to create in first. invoke chains create and invokeSuspend, passing o19.a as
 * the result. invokeSuspend switches on variant and runs the chosen body to completion in one call
 * without suspending. Any throwable from a body leaves unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.lorrafen.crosspromo.ui.CrossPromoActivity;
import com.facebook.ads.BidderTokenProvider;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import sun.misc.Unsafe;

/**
 * Each instance holds one variant and at most two objects, and every constructor builds the
 * superclass with 2 and the completion.
 */
public final class TaskCoroutine extends ei8 implements f04 {
    // Selects which of the merged lambda bodies runs.
    public final byte variant;
    /**
     * Input the body reads, set either by a two-object constructor or by create after
     * construction, which is why it is not final. For variant 5 it ends up holding the
     * TriggersConfig passed to create; for variant 0 it keeps the CacheWebClient it already had.
     */
    public Object first;
    /**
     * Captured object that create hands unchanged to every new instance; each body casts it to the
     * type its variant expects, so a mismatched object fails with ClassCastException inside
     * invokeSuspend.
     */
    public final Object second;

    /**
     * Variant 26 filter task: the query goes to second and the view model to first, the reverse of
     * the argument order, matching how create and the body read them.
     */
    public TaskCoroutine(String query, PartnersViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.variant = 26;
        this.second = query;
        this.first = viewModel;
    }

    /**
     * Builds a fresh instance for the same variant from this one's fields and never changes this
     * instance, so one instance can serve as the source for many runs. Variants with two captured
     * objects pass first and second back to the four-argument constructor in their existing roles
     * and ignore value; variants with one captured object are built with it and then get value in
     * first. Example: a variant 17 instance given an AdEvent yields a copy whose second is the
     * same InterstitialController2 and whose first is that AdEvent.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        byte variant = this.variant;
        Object captured = this.second;
        Object param = this.first;
        switch (variant) {
            case 0:
                // param was the CacheWebClient in first and captured the url String in second, and
                // both go back to those same slots.
                return new TaskCoroutine((CacheWebClient) param, (String) captured, completion, (byte) 0);
            case 1: {
                TaskCoroutine task = new TaskCoroutine((AppComponent) captured, completion, (byte) 1);
                task.first = value;
                return task;
            }
            case 2: {
                TaskCoroutine task = new TaskCoroutine((ConfigSource) captured, completion, (byte) 2);
                task.first = value;
                return task;
            }
            case 3:
                return new TaskCoroutine((AppComponent) param, (ConfigSource) captured, completion, (byte) 3);
            case 4:
                return new TaskCoroutine((AppComponent) param, (Gson) captured, completion, (byte) 4);
            case 5: {
                TaskCoroutine task = new TaskCoroutine((ConfigTriggerManager) captured, completion, (byte) 5);
                task.first = value;
                return task;
            }
            case 6: {
                TaskCoroutine task = new TaskCoroutine((ContextWrapper2) captured, completion, (byte) 6);
                task.first = value;
                return task;
            }
            case 7: {
                TaskCoroutine task = new TaskCoroutine((StateCoordinator) captured, completion, (byte) 7);
                task.first = value;
                return task;
            }
            case 8:
                // Carries the Callable and the continuation it resumes; the value argument is
                // dropped.
                return new TaskCoroutine((Callable) param, (kotlinx.coroutines.CancellableContinuation) captured, completion, (byte) 8);
            case 9: {
                // Uses the dedicated two-argument constructor, which fixes the variant at 9 by
                // itself.
                TaskCoroutine task = new TaskCoroutine(completion, (CallbackHandler) captured);
                task.first = value;
                return task;
            }
            case 10: {
                TaskCoroutine task = new TaskCoroutine((AdResult2) captured, completion, (byte) 10);
                task.first = value;
                return task;
            }
            case 11: {
                TaskCoroutine task = new TaskCoroutine((KeyValueStore) captured, completion, (byte) 11);
                task.first = value;
                return task;
            }
            case 12: {
                TaskCoroutine task = new TaskCoroutine((ComponentHolder) captured, completion, (byte) 12);
                task.first = value;
                return task;
            }
            case 13: {
                TaskCoroutine task = new TaskCoroutine((ConsentManager) captured, completion, (byte) 13);
                task.first = value;
                return task;
            }
            case 14:
                return new TaskCoroutine((ResponseBody) param, (File) captured, completion, (byte) 14);
            case 15:
                return new TaskCoroutine((OkHttpClient) param, (FetchRequest) captured, completion, (byte) 15);
            case 16: {
                TaskCoroutine task = new TaskCoroutine((ActionCallback) captured, completion, (byte) 16);
                task.first = value;
                return task;
            }
            case 17: {
                TaskCoroutine task = new TaskCoroutine((InterstitialController2) captured, completion, (byte) 17);
                task.first = value;
                return task;
            }
            case 18: {
                TaskCoroutine task = new TaskCoroutine((InterstitialImpl) captured, completion, (byte) 18);
                task.first = value;
                return task;
            }
            case 19: {
                TaskCoroutine task = new TaskCoroutine((CacheTask) captured, completion, (byte) 19);
                task.first = value;
                return task;
            }
            case 20: {
                TaskCoroutine task = new TaskCoroutine((LifecycleObserverRegistration) captured, completion, (byte) 20);
                task.first = value;
                return task;
            }
            case 21: {
                TaskCoroutine task = new TaskCoroutine((ServiceHolder2) captured, completion, (byte) 21);
                task.first = value;
                return task;
            }
            case 22: {
                TaskCoroutine task = new TaskCoroutine((MeasurementManagerWrapper) captured, completion, (byte) 22);
                task.first = value;
                return task;
            }
            case 23: {
                TaskCoroutine task = new TaskCoroutine((AudienceNetworkBiddingInitializer) captured, completion, (byte) 23);
                task.first = value;
                return task;
            }
            case 24: {
                TaskCoroutine task = new TaskCoroutine((AdapterBridge) captured, completion, (byte) 24);
                task.first = value;
                return task;
            }
            case 25: {
                TaskCoroutine task = new TaskCoroutine((ConsentManager2) captured, completion, (byte) 25);
                task.first = value;
                return task;
            }
            case 26:
                // Goes through the query-first constructor, which stores the query in second and
                // the view model in first again, so the roles survive the copy.
                return new TaskCoroutine((String) captured, (PartnersViewModel) param, completion);
            case 27:
                return new TaskCoroutine((OkHttpClient) param, (RemoteRequestTask) captured, completion, (byte) 27);
            case 28: {
                TaskCoroutine task = new TaskCoroutine((MultiRoleDelegate) captured, completion, (byte) 28);
                task.first = value;
                return task;
            }
            // Any variant outside 0 to 28 is rebuilt as variant 29, and invokeSuspend's default
            // branch runs the analytics-file body for it.
            default:
                return new TaskCoroutine((AnalyticsEvent) param, (TaggedHolder) captured, completion, (byte) 29);
        }
    }

    /**
     * Runs the body for p1 (the value) and p2 (the completion) in one call. The casts on p1 fail
     * fast with ClassCastException when a caller passes the wrong type for the variant. Some cases
     * return the body's own result; the others discard it and return o19.a. Example: variant 10
     * returns the Boolean from its rank test, while variant 5 returns o19.a after applying the
     * trigger config.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = this.variant;
        // o19.a is passed to invokeSuspend as its result argument and is also the return value for
        // the cases that discard the body's result.
        o19 unit = o19.a;
        switch (variant) {
            case 0:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 1:
                ((TaskCoroutine) create((OptionalHolder) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((TaskCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((TaskCoroutine) create((o19) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 4:
                return ((TaskCoroutine) create((o19) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 5:
                ((TaskCoroutine) create((TriggersConfig) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((TaskCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 7:
                ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((TaskCoroutine) create((AdScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 10:
                return ((TaskCoroutine) create((AdResult2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 11:
                ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((TaskCoroutine) create((Boolean) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((TaskCoroutine) create((String) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 14:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 15:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 16:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 17:
                ((TaskCoroutine) create((AdEvent) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 18:
                ((TaskCoroutine) create((AdEvent) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((TaskCoroutine) create((AdEvent) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 21:
                return ((TaskCoroutine) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 22:
                ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                throw null;
            case 23:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 24:
                ((TaskCoroutine) create((RewardedEvent) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 25:
                ((TaskCoroutine) create((SessionSnapshot) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 26:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 27:
                return ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
            case 28:
                ((TaskCoroutine) create((NavigationAction) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
            default:
                ((TaskCoroutine) create((wb2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Every branch passes result to ResultChecks.throwOnFailure before doing its own work. No
     * branch suspends: each returns its value or throws within this single call. The outer catch
     * sends any throwable, checked or not, through sneakyThrow, so an IOException from a network
     * or file branch reaches the caller as itself, without a throws clause here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte variant = this.variant;
            // Null stays the return for outcomes that carry no value: a cache miss in variant 0, a
            // missing or empty bidder token in variant 23, and the fallback after
            // io.bidmachine.g.a() for unmatched events.
            Object returnValue = null;
            o19 unit = o19.a;
            Object captured = this.second;
            switch (variant) {
                // Looks up url in the loader's resources map. A file that is listed and still on
                // disk is read through zn3.S, the content is stored in the memory cache under the
                // same url, and the content is returned. A missing map entry and a listed file
                // that no longer exists both count as a miss, which only logs and returns null.
                case 0: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    CacheWebClient cacheWebClient = (CacheWebClient) this.first;
                    PlayableCacheData playableCacheData = cacheWebClient.loader;
                    String url = (String) captured;
                    // getClass() here and on the Level constants below only forces a
                    // NullPointerException on null and has no other effect.
                    playableCacheData.getClass();
                    File file = (File) playableCacheData.resources.get(url);
                    if (file != null && file.exists()) {
                        Logger2 logger = CrossPromoModule.INSTANCE;
                        Level level = Level.CONFIG;
                        level.getClass();
                        // The message is concatenated only when the logger is enabled, so disabled
                        // logging costs no string work.
                        if (logger.enabled) {
                            logger.javaLogger.log(level, "[Show][CacheWebClient] Get data from disk cache: ".concat(url));
                        }
                        returnValue = zn3.S(file);
                        cacheWebClient.memoryCache.put(url, returnValue);
                    } else {
                        Logger2 logger = CrossPromoModule.INSTANCE;
                        Level level = Level.CONFIG;
                        level.getClass();
                        if (logger.enabled) {
                            logger.javaLogger.log(level, "[Show][CacheWebClient] Get data from network: ".concat(url));
                        }
                    }
                    return returnValue;
                }
                case 1: {
                    // Reads the lazily created event tracker and stores optionalHolder.value under
                    // the key p_conf_id; optionalHolder is the argument given to create.
                    OptionalHolder optionalHolder = (OptionalHolder) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    AppComponent appComponent = (AppComponent) captured;
                    AppComponentCompanion companion = AppComponent.TAG;
                    ((EventTracker) appComponent.eventTrackerLazy.getValue()).putEtsValue(optionalHolder.value, "p_conf_id");
                    return unit;
                }
                case 2: {
                    // Logs at FINE the config just received, with the class name of the config
                    // source on the first line; nothing is sent from this branch itself.
                    Object config = this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    Logger2 logger = ConfigLogger.logger;
                    ConfigSource configSource = (ConfigSource) captured;
                    Level level = Level.FINE;
                    level.getClass();
                    if (logger.enabled) {
                        logger.javaLogger.log(level, "Sending config to " + configSource.getClass().getName() + "\n" + config);
                    }
                    return unit;
                }
                case 3: {
                    // Assembles and returns a flow pipeline without collecting it: a TaggedFlow
                    // over the rate repository and config source, paired with a variant 2
                    // TaskCoroutine through ChannelLauncher, wrapped with a SuspendWorker labelled
                    // "Error on config parsing", and moved onto Defaults2.DEFAULT_ENCODER.
                    unnamed.ResultChecks.throwOnFailure(result);
                    AppComponent appComponent = (AppComponent) this.first;
                    AppComponentCompanion companion = AppComponent.TAG;
                    RateRepository rateRepository = (RateRepository) appComponent.getRemoteConfigLoader().secondaryConfig.getValue();
                    ConfigSource configSource = (ConfigSource) captured;
                    TaggedFlow taggedFlow = new TaggedFlow(rateRepository, configSource, (byte) 20);
                    // Built with a null completion and no first value; create copies configSource
                    // into each new instance and puts the incoming value in first, which is what
                    // the variant 2 logging body reads.
                    TaskCoroutine sendingTask = new TaskCoroutine(configSource, null, (byte) 2);
                    ChannelLauncher channelLauncher = new ChannelLauncher(taggedFlow, sendingTask, (byte) 3);
                    SuspendWorker suspendWorker = new SuspendWorker("Error on config parsing", null, (byte) 5);
                    return FlowUtils.flowOn(new ContentFlowDispatcher(channelLauncher, suspendWorker, (byte) 4), Defaults2.DEFAULT_ENCODER);
                }
                case 4: {
                    // Same pipeline shape as variant 3, but fed by the config_crosspromo string
                    // preference (empty string by default) read as a flow on the loader's context
                    // and paired with the captured Gson.
                    unnamed.ResultChecks.throwOnFailure(result);
                    AppComponent appComponent = (AppComponent) this.first;
                    AppComponentCompanion companion = AppComponent.TAG;
                    RemoteConfigLoader remoteConfigLoader = appComponent.getRemoteConfigLoader();
                    Flow3 configFlow = FlowUtils.flowOn(remoteConfigLoader.store.stringPref("config_crosspromo", "").asFlow(), remoteConfigLoader.context);
                    Flow2 flow2 = new Flow2(configFlow, (byte) 7);
                    Gson gson = (Gson) captured;
                    TaggedFlow taggedFlow = new TaggedFlow(flow2, gson, (byte) 21);
                    UnityEventCoroutine unityEventCoroutine = new UnityEventCoroutine(2, null, (byte) 9);
                    ChannelLauncher channelLauncher = new ChannelLauncher(taggedFlow, unityEventCoroutine, (byte) 3);
                    SuspendWorker suspendWorker = new SuspendWorker("Error on CrossPromoConfig parsing", null, (byte) 5);
                    return FlowUtils.flowOn(new ContentFlowDispatcher(channelLauncher, suspendWorker, (byte) 4), Defaults2.DEFAULT_ENCODER);
                }
                case 5: {
                    // Applies a new TriggersConfig to the trigger manager, starting tracking when
                    // it is enabled and stopping tracking and clearing stored trigger data when it
                    // is disabled.
                    TriggersConfig triggersConfig = (TriggersConfig) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    ConfigTriggerManager configTriggerManager = (ConfigTriggerManager) captured;
                    ChannelDispatcher scope = (ChannelDispatcher) configTriggerManager.scope;
                    PreferenceStore preferenceStore = (PreferenceStore) configTriggerManager.triggerStore;
                    AtomicBoolean started = (AtomicBoolean) configTriggerManager.started;
                    StateHolder stateHolder = (StateHolder) configTriggerManager.settings;
                    // Stored before branching, so anything launched from either path reads the new
                    // config.
                    configTriggerManager.startSessionMode = triggersConfig;
                    Preference3 triggersEnabled = (Preference3) configTriggerManager.triggersEnabled;
                    // Previous enabled flag, read before it is overwritten at the end of this
                    // branch. Comparing it with triggersConfig.enabled detects changes: stored
                    // false with config true moves the state holder to TriggersEnabledState, while
                    // stored true with config true leaves the state alone.
                    boolean booleanValue = ((Boolean) triggersEnabled.get()).booleanValue();
                    if (triggersConfig.enabled) {
                        if (!booleanValue) {
                            stateHolder.setState(TriggersEnabledState.INSTANCE);
                        }
                        StoredValue startSessionNsId = (Preference3) configTriggerManager.startSessionNsId;
                        // The compareAndSet lets the start work run once per stop/start cycle: a
                        // repeated enabled config finds started already true and skips all of it.
                        // The disabled path resets it with compareAndSet(true, false), so a later
                        // enabled config starts again.
                        if (started.compareAndSet(false, true)) {
                            Logger2 logger = ConfigTriggerLogs.INSTANCE;
                            Level level = Level.CONFIG;
                            level.getClass();
                            boolean loggingEnabled = logger.enabled;
                            Logger javaLogger = logger.javaLogger;
                            if (loggingEnabled) {
                                javaLogger.log(level, "[ConfigTrigger] Start");
                            }
                            // The start-session id is written only when unset, so an existing
                            // value survives later passes through this block.
                            if (!startSessionNsId.isSet()) {
                                startSessionNsId.set(((SessionManager) configTriggerManager.sessionInfo).getSession().getValue());
                            }
                            // The flag is read right after PreferenceStore.edit returns, so only a
                            // value set by the ConsentAction during that call turns on
                            // start-session mode.
                            Flag flag = new Flag();
                            PreferenceStore.edit(preferenceStore, new ConsentAction(configTriggerManager, flag, (byte) 9));
                            if (flag.value) {
                                if (logger.enabled) {
                                    javaLogger.log(level, "[ConfigTrigger] Some triggers lifetime values were reset. Enable StartSessionMode");
                                }
                                // When the flag is set, a collector over the scope provider's flow
                                // is launched in CoroutineScopeHolder.scope rather than the
                                // manager's scope, and then enableStartSessionMode is called.
                                Flow4 sessionFlow = BillingAction.drop(((ScopeProvider) configTriggerManager.scopeProvider).getScope(), 1);
                                Flow2 flow2 = new Flow2(sessionFlow, (byte) 14);
                                StartSessionCoroutine startSessionCoroutine = new StartSessionCoroutine(configTriggerManager, null, (byte) 0);
                                CoroutineLauncher.launchIn(new ChannelLauncher(flow2, startSessionCoroutine, (byte) 3), CoroutineScopeHolder.scope);
                                configTriggerManager.enableStartSessionMode();
                            }
                            // One collector per metric source is launched in the manager's own
                            // scope, whose children the disabled path cancels; with no metric
                            // sources nothing is launched.
                            Collection values = configTriggerManager.getMetricMap().values();
                            values.getClass();
                            for (MetricSource metricSource : (Collection<MetricSource>) values) {
                                metricSource.getClass();
                                Flow3 flow = metricSource.getFlow();
                                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(configTriggerManager, metricSource, null, (byte) 6);
                                CoroutineLauncher.launchIn(new ChannelLauncher(flow, suspendTaskLambda, (byte) 3), scope);
                            }
                        }
                    } else {
                        // Disabled path: logs, moves the state holder to TriggersDisabledState
                        // only on a true-to-false change, stops tracking if it had started, then
                        // clears stored trigger data whether or not it was running.
                        Logger2 logger = ConfigTriggerLogs.INSTANCE;
                        Level level = Level.INFO;
                        level.getClass();
                        boolean loggingEnabled = logger.enabled;
                        Logger javaLogger = logger.javaLogger;
                        if (loggingEnabled) {
                            javaLogger.log(level, "[ConfigTrigger] Triggers disabled");
                        }
                        if (booleanValue) {
                            stateHolder.setState(TriggersDisabledState.INSTANCE);
                        }
                        if (started.compareAndSet(true, false)) {
                            Level stopLevel = Level.CONFIG;
                            stopLevel.getClass();
                            if (logger.enabled) {
                                javaLogger.log(stopLevel, "[ConfigTrigger] Stop");
                            }
                            // Any failure from cancelling the children is swallowed so the
                            // clearing below still runs.
                            try {
                                ContextUtils2.cancelChildren(scope.context);
                            } catch (Throwable ignored) {
                            }
                        }
                        ((ConsentManager2) configTriggerManager.metricsSource).clear();
                        // Every key in the trigger preferences is cleared with commit, which
                        // writes synchronously; this runs on every disabled config, even when
                        // triggers were already off.
                        SharedPreferences.Editor editor = ((SharedPreferences) preferenceStore.storage.prefs).edit();
                        editor.clear();
                        editor.commit();
                        // Only a true-to-false change sends TRIGGERS_DISABLED and launches the
                        // follow-up task, so a second disabled config in a row sends nothing.
                        if (booleanValue) {
                            ((AnalyticsTracker) ((AppComponent) (t02) configTriggerManager.context).analyticsTrackerLazy.getValue()).sendEvent(EventName.TRIGGERS_DISABLED, null, null, null);
                            CoroutineLauncher.launch(CoroutineScopeHolder.scope, null, null, new SuspendTaskLambda2(configTriggerManager, null, (byte) 23), 3);
                        }
                    }
                    // Persisted last, so the next config is compared against this one.
                    triggersEnabled.set(Boolean.valueOf(triggersConfig.enabled));
                    return unit;
                }
                case 6: {
                    // Cancels the captured ContextWrapper2 with a null cause and returns the value
                    // given to create unchanged.
                    Object value = this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    ((ContextWrapper2) captured).cancel(null);
                    return value;
                }
                case 7: {
                    // Starts consent tracking in the scope given to create, first folding any
                    // pending consent update into the stored record.
                    wb2 scope = (wb2) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    StateCoordinator stateCoordinator = (StateCoordinator) captured;
                    FlowSourceType tracker = (FlowSourceType) stateCoordinator.tracker;
                    ConsentHolder consentHolder = (ConsentHolder) stateCoordinator.settings;
                    ConsentRecord2 record = consentHolder.getConsentRecord();
                    PendingConsentUpdate pending = consentHolder.getPendingConsent();
                    // With a pending update, history entries whose timestamp is null are dropped,
                    // and the kept entries, the pending update and 10 go through fs1.L0 and fs1.Q0
                    // to form the record's new history; the record is saved before the pending
                    // keys are removed. With no pending update the record is used as loaded.
                    if (pending != null) {
                        Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                        Level level = Level.INFO;
                        level.getClass();
                        if (logger.enabled) {
                            logger.javaLogger.log(level, "[FAIRFAX][CONSENT_UPDATE] migrating pending rejected consent from previous version");
                        }
                        Iterable history = (Iterable) record.history;
                        ArrayList kept = new ArrayList();
                        for (Object entry : history) {
                            if (((PendingConsentUpdate) entry).timestamp != null) {
                                kept.add(entry);
                            }
                        }
                        record = ConsentRecord2.withHistory(record, fs1.Q0(10, fs1.L0(kept, pending)));
                        consentHolder.setConsentRecord(record);
                        PreferenceStore store = consentHolder.getPreferenceStore();
                        store.getClass();
                        SharedPreferences.Editor edit = ((SharedPreferences) store.storage.prefs).edit();
                        edit.getClass();
                        // Both keys are removed in one commit after the record has been saved, so
                        // the stored record already holds the migrated history when the keys
                        // disappear.
                        edit.remove("pending_rejected_consent_ts");
                        edit.remove("pending_rejected_consent_uid");
                        edit.commit();
                    }
                    String id = record.id;
                    ConsentState state = record.state;
                    List history = record.history;
                    // compareAndSet(null, ...) sets the tracker only while it is still null; if a
                    // snapshot is already there it is kept, and the log below prints that kept
                    // snapshot, not the record built here.
                    tracker.compareAndSet(null, new ConsentSnapshot(id, state, history, 7));
                    Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                    Level level = Level.INFO;
                    level.getClass();
                    if (logger.enabled) {
                        Logger javaLogger = logger.javaLogger;
                        ConsentSnapshot consentSnapshot = (ConsentSnapshot) ((FlowSourceType) stateCoordinator.tracker).getValue();
                        consentSnapshot.getClass();
                        javaLogger.log(level, "[FAIRFAX][CONSENT_UPDATE] started: " + new ConsentRecord2(consentSnapshot.id, consentSnapshot.state, consentSnapshot.history));
                    }
                    // The four child coroutines are launched only after the tracker has been set.
                    CoroutineLauncher.launch(scope, null, null, new ConsentUpdateCoroutine(stateCoordinator, null, (byte) 3), 3);
                    CoroutineLauncher.launch(scope, null, null, new FlowCollectLambda(stateCoordinator, null, (byte) 0), 3);
                    CoroutineLauncher.launch(scope, null, null, new FlowCollectLambda(stateCoordinator, null, (byte) 1), 3);
                    CoroutineLauncher.launch(scope, null, null, new FlowCollectLambda(stateCoordinator, null, (byte) 2), 3);
                    return unit;
                }
                case 8: {
                    // Runs the Callable and resumes the continuation with its return value, or
                    // with the thrown error wrapped in ng7, so no exception from call() leaves
                    // this branch, which always returns o19.a.
                    kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) captured;
                    unnamed.ResultChecks.throwOnFailure(result);
                    try {
                        continuation.resumeWith(((Callable) this.first).call());
                    } catch (Throwable error) {
                        continuation.resumeWith(new ng7(error));
                    }
                    return unit;
                }
                case 9: {
                    // Gets a QueryStatement from the scope given to create, which must be a
                    // DataSourceProvider or the cast fails, and returns whatever the captured
                    // CallbackHandler returns for it.
                    unnamed.ResultChecks.throwOnFailure(result);
                    AdScope adScope = (AdScope) this.first;
                    adScope.getClass();
                    QueryStatement statement = ((DataSourceProvider) adScope).getStatement();
                    return ((CallbackHandler) captured).invoke(statement);
                }
                case 10: {
                    // True only when the argument is a KeyedValue ranked at or below the captured
                    // result. Example: ranks 2 against 3 give true, 4 against 3 give false, and
                    // any object that is not a KeyedValue gives false whatever its rank.
                    unnamed.ResultChecks.throwOnFailure(result);
                    AdResult2 adResult = (AdResult2) this.first;
                    return Boolean.valueOf((adResult instanceof KeyedValue) && adResult.rank <= ((AdResult2) captured).rank);
                }
                case 11: {
                    wb2 scope = (wb2) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Any failure from ensureLoaded is ignored, and the branch returns o19.a
                    // either way.
                    KeyValueStore keyValueStore = (KeyValueStore) captured;
                    try {
                        ConcurrentHashMap openStores = KeyValueStore.openStores;
                        keyValueStore.ensureLoaded();
                    } catch (Throwable ignored) {
                    }
                    return unit;
                }
                case 12: {
                    // The argument is a disable flag: true stores false into the senary
                    // AtomicBoolean and false stores true. A null Boolean throws
                    // NullPointerException on unboxing before anything is stored.
                    Boolean disabled = (Boolean) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    ComponentHolder componentHolder = (ComponentHolder) captured;
                    Logger2 logger = (Logger2) componentHolder.quinary;
                    Level level = Level.FINE;
                    level.getClass();
                    if (logger.enabled) {
                        Logger javaLogger = logger.javaLogger;
                        LogUtils.logBoolean("sendingEnabled = ", !disabled, javaLogger, level);
                    }
                    ((AtomicBoolean) componentHolder.senary).set(!disabled);
                    return unit;
                }
                case 13: {
                    // Stores the country under last_known_country; the getClass() checks make a
                    // null source or a null country throw before anything is written.
                    String country = (String) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    CountrySource countrySource = ((ConsentManager) captured).countrySource;
                    countrySource.getClass();
                    country.getClass();
                    countrySource.storage.getStore().getNullableString("last_known_country").set(country);
                    return unit;
                }
                case 14: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Copies the response body into the file and returns the byte count from
                    // ContextUtils.copy as a Long; FileOutputStream opens without append, so any
                    // existing content is replaced.
                    InputStream byteStream = ((ResponseBody) this.first).byteStream();
                    File file = (File) captured;
                    Long copiedLength;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        long copied;
                        try {
                            copied = ContextUtils.copy(byteStream, fileOutputStream);
                        } catch (Throwable error) {
                            // On a copy failure the output stream and error go to qdb.n before
                            // rethrowing, and the outer catch does the same for the input stream,
                            // so a failure at any step reaches both streams.
                            qdb.n(fileOutputStream, error);
                            throw error;
                        }
                        // On success the output stream is closed first, then the input stream
                        // after the outer try.
                        fileOutputStream.close();
                        copiedLength = new Long(copied);
                    } catch (Throwable error) {
                        qdb.n(byteStream, error);
                        throw error;
                    }
                    byteStream.close();
                    return copiedLength;
                }
                case 15: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Runs the request synchronously on the calling thread. It returns LoadSuccess
                    // with the value of the header named by fetchRequest.headerName, or
                    // LoadFailure with the status code and message when that header is missing or
                    // empty. Example: code 200 with the header present but empty gives
                    // LoadFailure(200, message).
                    OkHttpClient okHttpClient = (OkHttpClient) this.first;
                    FetchRequest fetchRequest = (FetchRequest) captured;
                    Response response = okHttpClient.newCall(fetchRequest.build()).execute();
                    // Headers, code and message are held on the Response object, so they stay
                    // readable after the body is closed here.
                    if (response.body() != null) {
                        response.close();
                    }
                    String headerValue = response.headers().get(fetchRequest.headerName);
                    return (headerValue == null || headerValue.length() <= 0) ? new LoadFailure(response.code(), response.message()) : new LoadSuccess(response.code(), headerValue);
                }
                case 16: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Runs the callback tied to the job of the scope given to create, and turns an
                    // interruption into a CancellationException.
                    CoroutineContextHolder coroutineContext = ((wb2) this.first).getCoroutineContext();
                    ActionCallback actionCallback = (ActionCallback) captured;
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The BlockingState is registered for completion of that job, taken from
                        // the scope's coroutine context, before the callback runs.
                        BlockingState blockingState = new BlockingState();
                        blockingState.coroutine = ContextUtils2.invokeOnCompletion(ContextUtils2.getJob(coroutineContext), true, blockingState);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.unsafe;
                            long stateOffset = BlockingState.stateOffset;
                            // The state is read with a volatile read through Unsafe at
                            // BlockingState.stateOffset. A value of 0 proceeds once the
                            // compare-and-swap succeeds, 2 and 3 proceed directly, and any other
                            // value goes to reportState. The loop repeats only when the
                            // compare-and-swap finds the value changed.
                            int intVolatile = unsafe.getIntVolatile(blockingState, stateOffset);
                            if (intVolatile != 0) {
                                if (intVolatile != 2 && intVolatile != 3) {
                                    BlockingState.reportState(intVolatile);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(blockingState, stateOffset, intVolatile, 0)) {
                                continue;
                            }
                            // release runs whether the callback returns or throws, and the
                            // callback's return value is this branch's result.
                            try {
                                return actionCallback.invoke();
                            } finally {
                                blockingState.release();
                            }
                        }
                    } catch (InterruptedException e) {
                        // initCause keeps the InterruptedException as the cause of the
                        // CancellationException.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                case 17: {
                    // Handles one interstitial AdEvent by ordinal. Ordinals 1, 4 and 6 store the
                    // time as the last impression, clear the cached interstitial, forward the
                    // event and launch a ResumeEmitContinuation. Ordinal 3 counts an impression
                    // and does not forward the event. Ordinal 7 is forwarded only when no
                    // interstitial is cached. Every other ordinal is forwarded as is.
                    InterstitialController2 interstitialController = (InterstitialController2) captured;
                    AdsStabilityPreferences adsStabilityPreferences = interstitialController.preferenceStore;
                    EventsHost eventsHost = interstitialController.placementProvider;
                    AdEvent adEvent = (AdEvent) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    int ordinal = adEvent.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 3) {
                            PaintWrapper paintWrapper = adsStabilityPreferences.interstitialCrossPromoImpressionCount;
                            t05[] properties = AdsStabilityPreferences.PROPERTIES;
                            // Read, add one, store: a stored 4 becomes 5.
                            int count = paintWrapper.getValue(adsStabilityPreferences, properties[5]).intValue() + 1;
                            paintWrapper.store(adsStabilityPreferences, properties[5], count);
                            return unit;
                        }
                        if (ordinal != 4 && ordinal != 6) {
                            if (ordinal != 7) {
                                eventsHost.onEvent(adEvent);
                                return unit;
                            }
                            if (interstitialController.cachedInterstitial == null) {
                                eventsHost.onEvent(adEvent);
                            }
                            return unit;
                        }
                    }
                    // Wall-clock time is stored first, and the cached interstitial is cleared
                    // before the event is forwarded and before the resume task is launched on
                    // AppScope.DEFAULT.
                    long currentTimeMillis = System.currentTimeMillis();
                    adsStabilityPreferences.interstitialCrossPromoLastImpression.setValue(adsStabilityPreferences, AdsStabilityPreferences.PROPERTIES[8], currentTimeMillis);
                    interstitialController.setCachedInterstitial(null);
                    eventsHost.onEvent(adEvent);
                    CoroutineLauncher.launch(AppScope.DEFAULT, null, null, new ResumeEmitContinuation(interstitialController, null, (byte) 0), 3);
                    return unit;
                }
                case 18: {
                    // Maps an AdEvent to event-logger calls for this interstitial. Ordinals 0, 2
                    // and 7 do nothing; 1 and 4 also run and clear the destroy callbacks; 3, 4, 5
                    // and 6 log with the placement.
                    InterstitialImpl interstitialImpl = (InterstitialImpl) captured;
                    CopyOnWriteArraySet destroyCallbacks = interstitialImpl.destroyCallbacks;
                    EventLogger eventLogger = interstitialImpl.eventSink;
                    AdEvent adEvent = (AdEvent) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    switch (adEvent.ordinal()) {
                        case 0:
                        case 2:
                        case 7:
                            break;
                        case 1:
                            eventLogger.logClose();
                            // Iterating a CopyOnWriteArraySet walks a snapshot, so a callback
                            // added while these run is not invoked here but is still removed by
                            // the clear that follows.
                            for (ActionCallback callback : (CopyOnWriteArraySet<ActionCallback>) destroyCallbacks) {
                                callback.invoke();
                            }
                            destroyCallbacks.clear();
                            break;
                        case 3: {
                            String placement = interstitialImpl.placement;
                            // A placement that was never set ends in hu4.R("placement") and a
                            // throw, before anything is logged for this event.
                            if (placement == null) {
                                hu4.R("placement");
                                throw null;
                            }
                            eventLogger.logWarning(placement);
                            // Read again before the second log call and checked on its own.
                            String placementAgain = interstitialImpl.placement;
                            if (placementAgain == null) {
                                hu4.R("placement");
                                throw null;
                            }
                            eventLogger.logAction(placementAgain);
                            break;
                        }
                        case 4: {
                            String placement = interstitialImpl.placement;
                            if (placement == null) {
                                hu4.R("placement");
                                throw null;
                            }
                            eventLogger.logInfo(placement);
                            for (ActionCallback callback : (CopyOnWriteArraySet<ActionCallback>) destroyCallbacks) {
                                callback.invoke();
                            }
                            destroyCallbacks.clear();
                            break;
                        }
                        case 5: {
                            String placement = interstitialImpl.placement;
                            if (placement == null) {
                                hu4.R("placement");
                                throw null;
                            }
                            eventLogger.logError(placement);
                            break;
                        }
                        case 6: {
                            String placement = interstitialImpl.placement;
                            if (placement == null) {
                                hu4.R("placement");
                                throw null;
                            }
                            eventLogger.logEvent(placement);
                            break;
                        }
                        // Any ordinal past the listed ones calls io.bidmachine.g.a() and returns
                        // null instead of o19.a.
                        default:
                            io.bidmachine.g.a();
                            return returnValue;
                    }
                    return unit;
                }
                case 19: {
                    // Drives the cache task from AdEvent ordinals: 2 schedules it, 3 cancels and
                    // drops the stored job, 4, 6 and 7 finish it, and 0, 1 and 5 are ignored; any
                    // other ordinal calls io.bidmachine.g.a() and returns null.
                    CacheTask cacheTask = (CacheTask) captured;
                    AdEvent adEvent = (AdEvent) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    switch (adEvent.ordinal()) {
                        case 0:
                        case 1:
                        case 5:
                            break;
                        case 2:
                            cacheTask.schedule();
                            break;
                        case 3: {
                            // The job is cancelled with a null cause only when present, and the
                            // field is set to null either way.
                            CancellableTask job = (TimerJob) cacheTask.job;
                            if (job != null) {
                                job.cancel(null);
                            }
                            cacheTask.job = null;
                            break;
                        }
                        case 4:
                        case 6:
                        case 7:
                            cacheTask.finish();
                            break;
                        default:
                            io.bidmachine.g.a();
                            return returnValue;
                    }
                    return unit;
                }
                case 20: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Adds the registration as an observer when the lifecycle state is INITIALIZED
                    // or later in enum order; a state ordered before INITIALIZED cancels the scope
                    // given to create instead.
                    wb2 scope = (wb2) this.first;
                    LifecycleObserverRegistration registration = (LifecycleObserverRegistration) captured;
                    LifecycleOwner2 lifecycleOwner = registration.lifecycle;
                    if (lifecycleOwner.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycleOwner.addObserver(registration);
                    } else {
                        ContextUtils2.cancel(scope.getCoroutineContext(), null);
                    }
                    return unit;
                }
                case 21: {
                    // True when the value given to create differs from the captured holder's
                    // secondary under Intrinsics.areEqual, which treats two nulls as equal.
                    // Example: null against null gives false; a non-null value against null gives
                    // true.
                    Object value = this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    return Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(value, ((ServiceHolder2) captured).secondary));
                }
                case 22: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    wb2 scope = (wb2) this.first;
                    throw null;
                }
                case 23: {
                    // Fetches a bidder token for the initializer's context and returns it only
                    // when it is non-null and non-empty, otherwise null.
                    wb2 scope = (wb2) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    AudienceNetworkBiddingInitializer initializer = (AudienceNetworkBiddingInitializer) captured;
                    Object bidderToken;
                    try {
                        int initState = AudienceNetworkBiddingInitializer.INIT_STATE;
                        // Any throwable from getBidderToken is caught and stored as ng7, so a
                        // failure reaches the SEVERE log with its cause instead of propagating.
                        bidderToken = BidderTokenProvider.getBidderToken(initializer.context);
                    } catch (Throwable error) {
                        bidderToken = new ng7(error);
                    }
                    Throwable failure = OptionalWrapper.exceptionOrNull(bidderToken);
                    if (failure != null) {
                        Logger2 logger = Logging.logger;
                        Level level = Level.SEVERE;
                        level.getClass();
                        if (logger.enabled) {
                            Logger javaLogger = logger.javaLogger;
                            int initState = AudienceNetworkBiddingInitializer.INIT_STATE;
                            javaLogger.log(level, initializer.logTag.concat(" Unable to obtain bidder token"), failure);
                        }
                    }
                    // A failure becomes null here, and an empty token string also returns null,
                    // the same as a failure.
                    String token = (String) (bidderToken instanceof ng7 ? null : bidderToken);
                    return (token == null || token.length() <= 0) ? returnValue : token;
                }
                case 24: {
                    // Routes each rewarded event to one preferences edit on the target
                    // ConsentManager2: a load writes revenue with both info values, a load error
                    // writes through a ConsentAction, and a show writes its revenue. Any other
                    // event type calls io.bidmachine.g.a() and returns null.
                    AdapterBridge adapterBridge = (AdapterBridge) captured;
                    ConsentManager2 consentManager = (ConsentManager2) adapterBridge.target;
                    RewardedEvent rewardedEvent = (RewardedEvent) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    if (rewardedEvent instanceof RewardedLoadEvent) {
                        RewardedLoadEvent rewardedLoadEvent = (RewardedLoadEvent) rewardedEvent;
                        AdContext2 adContext = rewardedLoadEvent.adContext;
                        double revenue = rewardedLoadEvent.revenue;
                        consentManager.editPrefs(new PreferencesWriter(adContext, adapterBridge, revenue, rewardedLoadEvent.primaryInfo, rewardedLoadEvent.secondaryInfo));
                    } else if (rewardedEvent instanceof LoadErrorEvent) {
                        AdContext2 adContext = ((LoadErrorEvent) rewardedEvent).adContext;
                        consentManager.editPrefs(new ConsentAction(adContext, adapterBridge, (byte) 26));
                    } else {
                        if (!(rewardedEvent instanceof RewardedShowEvent)) {
                            io.bidmachine.g.a();
                            return returnValue;
                        }
                        RewardedShowEvent rewardedShowEvent = (RewardedShowEvent) rewardedEvent;
                        AdContext2 adContext = rewardedShowEvent.adContext;
                        double revenue = rewardedShowEvent.revenue;
                        consentManager.editPrefs(new ShowEventAction(adContext, adapterBridge, revenue, (byte) 1));
                    }
                    return unit;
                }
                case 25: {
                    // Logs the new session state at CONFIG, then applies a CallbackHandler edit to
                    // the manager's settings store each time this runs.
                    SessionSnapshot sessionSnapshot = (SessionSnapshot) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    Logger2 logger = ConfigTriggerLogs.INSTANCE;
                    Level level = Level.CONFIG;
                    level.getClass();
                    if (logger.enabled) {
                        logger.javaLogger.log(level, "Session state changed (new): " + sessionSnapshot.state);
                    }
                    ConsentManager2 consentManager = (ConsentManager2) captured;
                    PreferenceStore.edit((PreferenceStore) consentManager.settings, new CallbackHandler(consentManager, (byte) 5));
                    return unit;
                }
                case 26: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Sets c on each ToggleItem in the view model's display list and returns that
                    // same list, changed in place.
                    String query = (String) captured;
                    boolean isBlank = fe8.q1(query);
                    ItemList displayItems = ((PartnersViewModel) this.first).displayItems;
                    ListIterator listIterator = displayItems.listIterator(0);
                    while (true) {
                        ItemIterator itemIterator = (ItemIterator) listIterator;
                        if (!itemIterator.hasNext()) {
                            return displayItems;
                        }
                        jx0 item = (jx0) itemIterator.next();
                        if (item instanceof ToggleItem) {
                            // When fe8.q1(query) is true every toggle item gets c = true;
                            // otherwise c holds the fe8.f1 result for the item's name against the
                            // query, with the flag true. Items that are not ToggleItem keep their
                            // c unchanged.
                            item.c = isBlank || fe8.f1(((ToggleItem) item).getName(), query, true);
                        }
                    }
                }
                case 27: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Runs the request synchronously and returns LoadSuccess carrying o19.a for a
                    // successful response, otherwise LoadFailure with code and message. In OkHttp
                    // isSuccessful covers codes 200 to 299, so 204 succeeds and 304 fails.
                    Response response = ((OkHttpClient) this.first).newCall(((RemoteRequestTask) captured).build()).execute();
                    if (response.body() != null) {
                        response.close();
                    }
                    return response.isSuccessful() ? new LoadSuccess(response.code(), unit) : new LoadFailure(response.code(), response.message());
                }
                case 28: {
                    // Acts on the target, which must be a CrossPromoActivity or the cast fails:
                    // NavigateAction starts its destination, CloseAction finishes the activity,
                    // and any other action calls io.bidmachine.g.a() and returns null.
                    Activity activity = (CrossPromoActivity) ((MultiRoleDelegate) captured).target;
                    NavigationAction navigationAction = (NavigationAction) this.first;
                    unnamed.ResultChecks.throwOnFailure(result);
                    if (navigationAction instanceof NavigateAction) {
                        IntentUtils.start(activity, ((NavigateAction) navigationAction).destination);
                    } else {
                        if (!(navigationAction instanceof CloseAction)) {
                            io.bidmachine.g.a();
                            return returnValue;
                        }
                        activity.finish();
                    }
                    return unit;
                }
                default: {
                    unnamed.ResultChecks.throwOnFailure(result);
                    // Writes one analytics event to a file: name and timestamp at the top level
                    // and every params key under data, with the value for the key reason always
                    // replaced by CLOSE. Example: params with reason set to timeout and id set to
                    // 7 produce data with reason CLOSE and id 7.
                    yy4 json = new yy4();
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) this.first;
                    json.u("name", analyticsEvent.name);
                    long timestamp = analyticsEvent.timestamp;
                    json.s(new Long(timestamp), "timestamp");
                    TaggedHolder taggedHolder = (TaggedHolder) captured;
                    BaseBundle params = analyticsEvent.params;
                    taggedHolder.getClass();
                    yy4 data = new yy4();
                    // BaseBundle.getString returns null for a key whose value is not a String, so
                    // such keys are passed to u with null.
                    for (String key : params.keySet()) {
                        data.u(key, kotlin.jvm.internal.Intrinsics.areEqual(key, "reason") ? "CLOSE" : params.getString(key));
                    }
                    json.r("data", data);
                    try {
                        // The file comes from the lazy holder in taggedHolder.second; FileWriter
                        // opens it without append, so each event replaces the previous content.
                        File file = (File) ((LazyHolder) taggedHolder.second).getValue();
                        FileWriter fileWriter = new FileWriter(file);
                        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                        try {
                            bufferedWriter.write(json.toString());
                        } catch (Throwable error) {
                            qdb.n(bufferedWriter, error);
                            throw error;
                        }
                        bufferedWriter.close();
                    } catch (IOException e) {
                        // Only IOException is printed and swallowed; any other throwable goes on
                        // to the outer handler.
                        e.printStackTrace();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch threw, as the same object and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by variants whose body needs the argument from create: only second is set here, and
     * first stays null until create assigns it.
     */
    public TaskCoroutine(Object value, kotlin.coroutines.Continuation completion, byte variant) {
        super(2, completion);
        this.variant = variant;
        this.second = value;
    }

    /**
     * Used by variants that capture two objects; create passes both back into the same slots, so
     * their first never takes the argument from create.
     */
    public TaskCoroutine(Object first, Object second, kotlin.coroutines.Continuation completion, byte variant) {
        super(2, completion);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 9 constructor; the variant is fixed here instead of being passed in.
     */
    public TaskCoroutine(kotlin.coroutines.Continuation completion, CallbackHandler callbackHandler) {
        super(2, completion);
        this.variant = 9;
        this.second = callbackHandler;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there;
        // the cast is erased, the same throwable object leaves, and the method never returns.
        throw (T) thrown;
    }
}
