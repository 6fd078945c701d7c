/*
 * Runs one of twenty-four small coroutine bodies behind a single two-argument suspend-lambda type,
 * chosen by caseIndex; indexes 0 to 22 have their own branches and every other byte falls to the
 * last body. A caller goes through invoke(value, completion), which calls create to build a fresh
 * instance with the same index, dependency and callback, then runs that copy's invokeSuspend with
 * Unit as the prior result. create either stores the incoming value as the copy's receiver or, for
 * cases 3, 4, 5, 8, 13, 15, 17, 18, 20 and 21, copies this instance's receiver and ignores the
 * value. The bodies cast the three Object fields back to the types create cast them to, so the
 * index and the argument types must agree. The bodies cover view-state counters, per-network job
 * launching, preference and remote-config persistence, config-trigger dispatch, a database
 * migration, billing and SDK start-up, bitmap comparison and a file-metadata cache.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase;
import com.tiktok.TikTokBusinessSdk;

import io.bidmachine.CrashTracker;
import io.bidmachine.CrashTrackerKt;
import io.bidmachine.protobuf.SdkCrashSignalConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

// Shared body of several suspend lambdas; caseIndex selects which one runs.
public final class SuspendTaskLambda extends SuspendLambda implements BinaryInvoker {
    /**
     * Picks the body in create, invoke and invokeSuspend and is passed unchanged to every copy
     * create builds, so a lambda keeps its body for life; any value outside 0 to 22 runs the
     * default branches, and create rewrites it to 23.
     */
    public final byte caseIndex;
    /**
     * Not final because create assigns it after construction in the cases that carry the invoke
     * argument (scope, event, view state, activity name and so on); in the other cases it is the
     * first constructor argument, copied from the parent instance.
     */
    public Object receiver;
    /**
     * First captured argument of the body; its real type depends on caseIndex and is recovered by
     * a cast in both create and invokeSuspend.
     */
    public final Object dependency;
    /**
     * Second captured argument, read the same way as dependency; for case 5 it is the config
     * string and for case 10 the Long value to store.
     */
    public final Object callback;

    /**
     * Used for the cases whose receiver is a captured value rather than the invoke argument; the
     * arity 2 passed to super matches invoke(value, completion).
     */
    public SuspendTaskLambda(Object receiver, Object dependency, Object callback, kotlin.coroutines.Continuation completion, byte caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.dependency = dependency;
        this.callback = callback;
    }

    /**
     * Leaves receiver null; create fills it right after construction with the invoke argument, so
     * invokeSuspend must not run on an instance built here without that step.
     */
    public SuspendTaskLambda(Object dependency, Object callback, kotlin.coroutines.Continuation completion, byte caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.dependency = dependency;
        this.callback = callback;
    }

    /**
     * Returns a new instance rather than mutating this one, so each invoke call gets its own
     * receiver and the captured fields are shared only by reference. The casts here fail with
     * ClassCastException if a field's type does not match the index, before any body runs.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        byte index = this.caseIndex;
        Object second = this.callback;
        Object first = this.dependency;
        switch (index) {
            case 0: {
                // The invoke argument becomes the copy's receiver; for case 0 invoke passes a
                // CoroutineScope, which the body later uses to launch the config pipeline.
                SuspendTaskLambda task = new SuspendTaskLambda((AdInitializer) first, (ConfigParams) second, completion, (byte) 0);
                task.receiver = value;
                return task;
            }
            case 1: {
                SuspendTaskLambda task = new SuspendTaskLambda((ActivityTracker) first, (AppLifecycleObserver) second, completion, (byte) 1);
                task.receiver = value;
                return task;
            }
            case 2: {
                SuspendTaskLambda task = new SuspendTaskLambda((PrecacheBannerLoader) first, (BaseAdController) second, completion, (byte) 2);
                task.receiver = value;
                return task;
            }
            case 3:
                // Case 3 keeps the parent's JobRegistry as receiver and drops value; invoke passes
                // a FlowCollector, but the body never reads it.
                return new SuspendTaskLambda((JobRegistry) this.receiver, (AdContext) first, (CatchingFlow) second, completion, (byte) 3);
            case 4:
                return new SuspendTaskLambda((ScopeHolder) this.receiver, (Flow3) first, (BinaryInvoker) second, completion, (byte) 4);
            case 5:
                // The two strings stay in the same slots as in the parent: dependency holds the
                // value written as the etag and callback holds the config text compared against
                // storage.
                return new SuspendTaskLambda((RemoteConfigLoader) this.receiver, (String) first, (String) second, completion, (byte) 5);
            case 6: {
                SuspendTaskLambda task = new SuspendTaskLambda((ConfigTriggerManager) first, (TriggerEvaluator) second, completion, (byte) 6);
                task.receiver = value;
                return task;
            }
            case 7: {
                SuspendTaskLambda task = new SuspendTaskLambda((SharedPreferences) first, (ContextWrapper) second, completion, (byte) 7);
                task.receiver = value;
                return task;
            }
            case 8:
                return new SuspendTaskLambda((ConsentManager) this.receiver, (ConsentInput) first, (ConsentCallback) second, completion, (byte) 8);
            case 9: {
                SuspendTaskLambda task = new SuspendTaskLambda((UploaderRegistry) first, (ValueTransform) second, completion, (byte) 9);
                task.receiver = value;
                return task;
            }
            case 10: {
                SuspendTaskLambda task = new SuspendTaskLambda((PreferenceKey) first, (Long) second, completion, (byte) 10);
                task.receiver = value;
                return task;
            }
            case 11: {
                SuspendTaskLambda task = new SuspendTaskLambda((ServiceHolder2) first, (CallbackTarget) second, completion, (byte) 11);
                task.receiver = value;
                return task;
            }
            case 12: {
                SuspendTaskLambda task = new SuspendTaskLambda((FlowSourceType) first, (ValueTransform) second, completion, (byte) 12);
                task.receiver = value;
                return task;
            }
            case 13:
                // The billing client, activity and flow parameters are all captured, so the scope
                // passed by invoke is discarded.
                return new SuspendTaskLambda((BillingClient) this.receiver, (Activity) first, (BillingFlowParams) second, completion, (byte) 13);
            case 14: {
                SuspendTaskLambda task = new SuspendTaskLambda((ScreenTimeTracker) first, (ActivityTracker) second, completion, (byte) 14);
                task.receiver = value;
                return task;
            }
            case 15:
                return new SuspendTaskLambda((TikTokParams) this.receiver, (PangleConfig) first, (StateMap) second, completion, (byte) 15);
            case 16: {
                SuspendTaskLambda task = new SuspendTaskLambda((SdkCrashSignalConfig) first, (Context) second, completion, (byte) 16);
                task.receiver = value;
                return task;
            }
            case 17:
                return new SuspendTaskLambda((io.bidmachine.nativead.tasks.f) this.receiver, (Uri) first, (io.bidmachine.iab.vast.i) second, completion, (byte) 17);
            case 18:
                return new SuspendTaskLambda((ImmutableMapBuilder) this.receiver, (Bitmap) first, (Bitmap) second, completion, (byte) 18);
            case 19: {
                SuspendTaskLambda task = new SuspendTaskLambda((io.bidmachine.b1) first, (View) second, completion, (byte) 19);
                task.receiver = value;
                return task;
            }
            case 20:
                return new SuspendTaskLambda((io.bidmachine.rendering.internal.meanbackground.r) this.receiver, (Bitmap) first, (Rect) second, completion, (byte) 20);
            case 21:
                return new SuspendTaskLambda((io.bidmachine.rendering.internal.repository.j) this.receiver, (io.bidmachine.rendering.model.h) first, (BitmapFactory.Options) second, completion, (byte) 21);
            case 22: {
                SuspendTaskLambda task = new SuspendTaskLambda((File) first, (io.bidmachine.util.cache.p) second, completion, (byte) 22);
                task.receiver = value;
                return task;
            }
            default: {
                // The default copy is built with index 23, so any unlisted index on the parent
                // turns into 23 on the copy and still runs the default body.
                SuspendTaskLambda task = new SuspendTaskLambda((io.bidmachine.util.cache.p) first, (io.bidmachine.util.cache.o) second, completion, (byte) 23);
                task.receiver = value;
                return task;
            }
        }
    }

    /**
     * Every call builds a fresh copy via create and runs it at once with Unit as the prior result,
     * which throwOnFailure accepts. The casts on value fix the expected argument type per case; a
     * mismatched argument throws before the body starts.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        byte index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            // Cases 0, 5, 13, 18, 20, 21 and 22 return what the body returns (a job, Boolean,
            // billing result, Double, Integer, wrapped bitmap or cache entry); every other case
            // discards it and returns Unit.
            case 0: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            case 1: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((ActivityEvent) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((ViewStateType) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((FlowCollector) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            case 6: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((TriggerData) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((PreferenceStore) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                // Receiver is typed Object for cases 11 and 12, so value is handed over without a
                // cast and any type is accepted here.
                SuspendTaskLambda task = (SuspendTaskLambda) create(value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                SuspendTaskLambda task = (SuspendTaskLambda) create(value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            case 14: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((String) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            case 19: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            case 21: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            case 22: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                return task.invokeSuspend(unit);
            }
            default: {
                SuspendTaskLambda task = (SuspendTaskLambda) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * No branch suspends, so each body runs to completion in one call. result starts as null and
     * is what cases 2 and 22 return on their early exits; i is the loop index in case 9 and the
     * stored version in case 7; changed defaults to true and is cleared by cases 5 and 7 when
     * nothing was written.
     */
    @Override
    public final Object invokeSuspend(Object previousResult) {
        byte index = this.caseIndex;
        Object result = null;
        int i = 0;
        boolean changed = true;
        switch (index) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(previousResult);
                AdInitializer adInitializer = (AdInitializer) this.dependency;
                ConfigParams configParams = (ConfigParams) this.callback;
                // sessionState is assigned before the config pipeline is launched, so code reached
                // from that pipeline can read it.
                adInitializer.sessionState = new EventsHost(configParams.context, adInitializer.eventSink, new SettingsWrapper(adInitializer.settingsStore), new ContextWrapper(adInitializer.context, (byte) 0, false));
                ConfigFlow configFlow = adInitializer.configHolder;
                if (configFlow != null) {
                    // Wraps configFlow in two ChannelLauncher stages, the inner one carrying a
                    // continuation over configParams (index 15) and the outer one over the
                    // initializer (index 16), then launches the result in the receiver scope and
                    // returns the launch result to invoke.
                    return CoroutineLauncher.launch(new ChannelLauncher(new ChannelLauncher(configFlow, new TaskContinuation(configParams, null, (byte) 15), (byte) 1), new TaskContinuation(adInitializer, null, (byte) 16), (byte) 3), coroutineScope);
                }
                // A null configHolder means the property was never set; this call throws, so the
                // throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("configFlow");
                throw null;
            case 1:
                AppLifecycleObserver appLifecycleObserver = (AppLifecycleObserver) this.callback;
                ActivityTracker activityTracker = (ActivityTracker) this.dependency;
                ActivityEvent activityEvent = (ActivityEvent) this.receiver;
                ResultKt.throwOnFailure(previousResult);
                // Only codes 101 and 201 are acted on. Code 101 reports 101 only while exactly one
                // activity is started; code 201 reports 100 only once startedCount is 0. For
                // example, code 201 with startedCount 2 changes nothing.
                int intValue = ((Number) activityEvent.code).intValue();
                if (intValue != 101) {
                    if (intValue == 201 && activityTracker.startedCount == 0) {
                        appLifecycleObserver.onStateChanged(100);
                    }
                } else if (activityTracker.startedCount == 1) {
                    appLifecycleObserver.onStateChanged(101);
                }
                return Unit.INSTANCE;
            case 2:
                AdController baseAdController = (BaseAdController) this.callback;
                PrecacheBannerLoader precacheBannerLoader = (PrecacheBannerLoader) this.dependency;
                AdsStabilityPreferences adsStabilityPreferences = precacheBannerLoader.dispatcher;
                ViewStateType viewStateType = (ViewStateType) this.receiver;
                ResultKt.throwOnFailure(previousResult);
                // Ordinal 1 counts an impression and reports it, ordinal 2 counts a click,
                // ordinals 0, 3 and 4 fall through to return Unit, and any higher ordinal calls
                // g.a() and returns null instead of Unit.
                int ordinal = viewStateType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3 && ordinal != 4) {
                                io.bidmachine.g.a();
                                return result;
                            }
                        } else {
                            PaintWrapper clickDelegate = adsStabilityPreferences.bannerClickCount;
                            KProperty[] clickProperties = AdsStabilityPreferences.PROPERTIES;
                            int clickCount = ((Number) clickDelegate.getValue(adsStabilityPreferences, clickProperties[1])).intValue();
                            // Read-increment-store: a stored count of 4 becomes 5, keyed by the
                            // second entry of PROPERTIES.
                            clickDelegate.store(adsStabilityPreferences, clickProperties[1], Integer.valueOf(clickCount + 1));
                            ViewFocusStorageUtils.boxInt(clickCount);
                        }
                    } else {
                        PaintWrapper impressionDelegate = adsStabilityPreferences.bannerImpressionCount;
                        KProperty[] impressionProperties = AdsStabilityPreferences.PROPERTIES;
                        // A stored impression count of 5 is written back as 6 under the first
                        // PROPERTIES entry before the impression is tracked and a banner event
                        // carrying the ad unit's type is dispatched.
                        int impressionCount = ((Number) impressionDelegate.getValue(adsStabilityPreferences, impressionProperties[0])).intValue() + 1;
                        impressionDelegate.store(adsStabilityPreferences, impressionProperties[0], Integer.valueOf(impressionCount));
                        precacheBannerLoader.eventSink.trackImpression(baseAdController.getAdUnit(), precacheBannerLoader.bidder.adSettings.config.value);
                        precacheBannerLoader.owner.dispatch(new RewardedLoadEvent(AdType.BANNER, baseAdController.getAdUnit().getType()));
                    }
                }
                result = Unit.INSTANCE;
                return result;
            case 3:
                ResultKt.throwOnFailure(previousResult);
                JobRegistry jobRegistry = (JobRegistry) this.receiver;
                ConcurrentHashMap concurrentHashMap = jobRegistry.jobs;
                AdContext adContext = (AdContext) this.dependency;
                // At most one job per network name is tracked: a new one is launched in the
                // registry scope only when no job is stored for the name or the stored one is no
                // longer active, and it replaces the stored handle.
                JobHandle jobHandle = (JobHandle) concurrentHashMap.get(new IdentifierKey(adContext.getNetworkName()));
                if (jobHandle == null || !jobHandle.isActive()) {
                    concurrentHashMap.put(new IdentifierKey(adContext.getNetworkName()), CoroutineLauncher.launch((CatchingFlow) this.callback, jobRegistry.scope));
                }
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(previousResult);
                ScopeHolder scopeHolder = (ScopeHolder) this.receiver;
                // Launches a state machine (index 17) over the flow, holder and callback in the
                // holder's scope and returns Unit without waiting for it.
                CoroutineLauncher.launch(Scopes.scopeOf(scopeHolder), null, null, new SuspendStateMachine((Flow3) this.dependency, scopeHolder, (BinaryInvoker) this.callback, null, (byte) 17), 3);
                return Unit.INSTANCE;
            case 5:
                String config = (String) this.callback;
                ResultKt.throwOnFailure(previousResult);
                RemoteConfigLoader remoteConfigLoader = (RemoteConfigLoader) this.receiver;
                String etag = (String) this.dependency;
                SharedPreferences sharedPreferences = remoteConfigLoader.prefs;
                // The etag is saved with apply, which writes asynchronously, whether or not the
                // config text changed.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("crosspromo_config_etag", etag);
                editor.apply();
                String string = sharedPreferences.getString("config_crosspromo", "");
                // A missing stored config counts as an empty string. The new config is written
                // with commit, which writes synchronously, and true is returned only when it
                // differs; for example, stored "" and config "" gives false with only the etag
                // updated.
                if (!Intrinsics.areEqual(config, string != null ? string : "")) {
                    SharedPreferences.Editor configEditor = sharedPreferences.edit();
                    configEditor.putString("config_crosspromo", config);
                    configEditor.commit();
                } else {
                    changed = false;
                }
                return Boolean.valueOf(changed);
            case 6:
                TriggerData triggerData = (TriggerData) this.receiver;
                ResultKt.throwOnFailure(previousResult);
                ConfigTriggerManager configTriggerManager = (ConfigTriggerManager) this.dependency;
                TriggerEvaluator triggerEvaluator = (TriggerEvaluator) this.callback;
                TriggersConfig triggersConfig = (TriggersConfig) configTriggerManager.startSessionMode;
                IntentUtils evaluate;
                // With triggers disabled in config, nothing is evaluated and the method ends with
                // Unit after an optional log line.
                if (!triggersConfig.enabled) {
                    LevelLogger skipLogger = TriggerLogHolder.logger;
                    if (skipLogger.enabled) {
                        skipLogger.delegate.log(Level.CONFIG, "[ConfigTrigger] checkTriggers skip: Disabled in config");
                    }
                    evaluate = null;
                } else {
                    evaluate = triggerEvaluator.evaluate(triggerData, triggersConfig.triggers);
                    if (evaluate != null) {
                        LevelLogger firedLogger = TriggerLogHolder.logger;
                        if (firedLogger.enabled) {
                            firedLogger.delegate.log(Level.CONFIG, "[ConfigTrigger] checkTriggers trigger " + triggerEvaluator.getKey().getName() + " fired with value " + evaluate);
                        }
                    }
                }
                if (evaluate != null) {
                    Map triggersParams;
                    if (((TriggersConfig) configTriggerManager.startSessionMode).enabled) {
                        TriggeredValues triggered = new TriggeredValues();
                        // Each of the three name slots yields an entry "name:formatted value" only
                        // when both the name and its value are non-null; names (a, b, null) with
                        // values (1, null) produce just the entry for a.
                        if ((String) evaluate.getNames().first != null) {
                            Object firstValue = evaluate.getFirstValue();
                            String firstEntry;
                            if (firstValue != null) {
                                firstEntry = Strings.concat((String) evaluate.getNames().first, ":", evaluate.formatValue(firstValue));
                            } else {
                                firstEntry = null;
                            }
                            if (firstEntry != null) {
                                triggered.add(firstEntry);
                            }
                        }
                        if ((String) evaluate.getNames().second != null) {
                            Object secondValue = evaluate.getSecondValue();
                            String secondEntry;
                            if (secondValue != null) {
                                secondEntry = Strings.concat((String) evaluate.getNames().second, ":", evaluate.formatValue(secondValue));
                            } else {
                                secondEntry = null;
                            }
                            if (secondEntry != null) {
                                triggered.add(secondEntry);
                            }
                        }
                        if ((String) evaluate.getNames().third != null) {
                            Object thirdValue = evaluate.getThirdValue();
                            String thirdEntry;
                            if (thirdValue != null) {
                                thirdEntry = Strings.concat((String) evaluate.getNames().third, ":", evaluate.formatValue(thirdValue));
                            } else {
                                thirdEntry = null;
                            }
                            if (thirdEntry != null) {
                                triggered.add(thirdEntry);
                            }
                        }
                        // The params map is built only from a non-empty list, so an evaluation
                        // that yields no entries is treated like no trigger and only logs "Nothing
                        // to send".
                        if (!triggered.items.isEmpty()) {
                            triggersParams = Collections.singletonMap("triggered", triggered);
                        } else {
                            triggersParams = null;
                        }
                    } else {
                        triggersParams = null;
                    }
                    if (triggersParams == null || triggersParams.isEmpty()) {
                        LevelLogger sendLogger = TriggerLogHolder.logger;
                        if (sendLogger.enabled) {
                            sendLogger.delegate.log(Level.CONFIG, "[ConfigTrigger][Update] Skip: Nothing to send");
                        }
                    } else {
                        // Cancels any update job still held in countersProvider before launching
                        // the new one, so only the most recent trigger's update is left to finish;
                        // the completion handler gets the same params, and the new job replaces
                        // the stored one.
                        ChannelDispatcher previousJob = (ProcessKillerHandle) configTriggerManager.countersProvider;
                        if (previousJob != null) {
                            previousJob.cancel(null);
                        }
                        ChannelDispatcher job = CoroutineLauncher.launch((CoroutineContext) configTriggerManager.scope, null, null, new TriggerConfigUpdater(configTriggerManager, triggersParams, null, (byte) 0), 3);
                        job.invokeOnCompletion(new CancellationHandler(configTriggerManager, triggersParams, (byte) 1));
                        configTriggerManager.countersProvider = job;
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Unit unit = Unit.INSTANCE;
                CoroutineScope migrationScope = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(previousResult);
                SharedPreferences migrationPrefs = (SharedPreferences) this.dependency;
                Context context = ((ContextWrapper) this.callback).context;
                try {
                    // Without a stored version, the presence of the old database file decides: no
                    // file means a fresh install and the method returns without writing a version,
                    // while an existing file is treated as version 1.
                    if (!migrationPrefs.contains("KEY_VERSION_CODE")) {
                        if (!context.getDatabasePath("easy_analytics_aws.db").exists()) {
                            return unit;
                        }
                        i = 1;
                    } else {
                        i = migrationPrefs.getInt("KEY_VERSION_CODE", 0);
                    }
                    // Any stored version other than 4 counts as a migration, including values
                    // above 4; the old database file is deleted only for versions 1 or below. For
                    // example, stored 2 keeps the file, logs "Old version: 2" and then writes 4.
                    if (4 != i) {
                        if (i <= 1) {
                            context.deleteDatabase("easy_analytics_aws.db");
                        }
                        LevelLogger completedLogger = MigrationLogHolder.logger;
                        if (completedLogger.enabled) {
                            completedLogger.delegate.log(Level.CONFIG, "Migration completed. Old version: " + i + ", new version: 4.");
                        }
                    } else {
                        changed = false;
                    }
                    result = Boolean.valueOf(changed);
                } catch (Throwable error) {
                    // Any exception during the check is turned into a Failure, so the version
                    // write below is skipped and the error is logged at SEVERE instead of
                    // propagating; the version stays unwritten and the next run repeats the check.
                    result = new Failure(error);
                }
                if (!(result instanceof Failure)) {
                    // The version key is set to 4 only after a completed migration; an up-to-date
                    // version is just logged as skipped.
                    if (((Boolean) result).booleanValue()) {
                        SharedPreferences.Editor edit = migrationPrefs.edit();
                        edit.putInt("KEY_VERSION_CODE", 4);
                        edit.apply();
                    } else {
                        LevelLogger skippedLogger = MigrationLogHolder.logger;
                        if (skippedLogger.enabled) {
                            skippedLogger.delegate.log(Level.CONFIG, "Migration skipped, the version is up-to-date.");
                        }
                    }
                }
                Throwable failure = OptionalWrapper.exceptionOrNull(result);
                if (failure != null) {
                    LevelLogger errorLogger = MigrationLogHolder.logger;
                    if (errorLogger.enabled) {
                        Logger errorDelegate = errorLogger.delegate;
                        LogUtils.logJoined("Error during migration: ", failure.getMessage(), errorDelegate, Level.SEVERE);
                    }
                }
                return unit;
            case 8:
                ResultKt.throwOnFailure(previousResult);
                ConsentManager consentManager = (ConsentManager) this.receiver;
                ConsentInput consentInput = (ConsentInput) this.dependency;
                // The holder is set up before the consent callback runs, so the callback can rely
                // on it. The manager built next receives the app context, consent state, event
                // bus, time provider, a database-backed storage adapter, the lazily obtained
                // payload builder and the scope.
                consentManager.holder = new ComponentHolder(consentManager.context, consentInput.sdkConfig, consentInput.sdkVersion, consentManager.scope, consentManager.appContext);
                new FairFaxManager(consentManager.appContext, consentManager.consentState, consentManager.eventBus, consentManager.timeProvider, new StorageAdapter(FairFaxDatabase.companion.getInstance(consentManager.context).fairFaxDao(), new ConsentSource()), (PayloadBuilder) consentManager.payloadBuilder.getValue(), consentManager.scope);
                LevelLogger fairFaxLogger = AnalyticsModuleHolder.logger;
                if (fairFaxLogger.enabled) {
                    fairFaxLogger.delegate.log(Level.FINE, "[FAIRFAX]: INITIALIZED");
                }
                ((ConsentCallback) this.callback).invoke();
                return Unit.INSTANCE;
            case 9:
                CoroutineScope uploadScope = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(previousResult);
                // The enabled uploaders are collected into a list first, then the transform is
                // applied to each of them. An exception from one uploader is swallowed so the
                // remaining ones still run.
                Iterable uploaders = (Iterable) ((UploaderRegistry) this.dependency).uploaders.values();
                ArrayList arrayList = new ArrayList();
                for (Object uploader : uploaders) {
                    if (((BaseInformationUploader) uploader).enabled) {
                        arrayList.add(uploader);
                    }
                }
                ValueTransform valueTransform = (ValueTransform) this.callback;
                int size = arrayList.size();
                while (i < size) {
                    Object item = arrayList.get(i);
                    i++;
                    BaseInformationUploader enabledUploader = (BaseInformationUploader) item;
                    try {
                        valueTransform.invoke(enabledUploader);
                    } catch (Throwable ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(previousResult);
                PreferenceStore preferenceStore = (PreferenceStore) this.receiver;
                PreferenceKey preferenceKey = (PreferenceKey) this.dependency;
                Long l = (Long) this.callback;
                // getClass() throws NullPointerException when the store is null, so a null
                // receiver fails here instead of inside set.
                preferenceStore.getClass();
                preferenceStore.set(preferenceKey, l);
                return Unit.INSTANCE;
            case 11:
                Object receiverValue = this.receiver;
                ResultKt.throwOnFailure(previousResult);
                ((BinaryInvoker) ((ServiceHolder2) this.dependency).tertiary).invoke((CallbackTarget) this.callback, receiverValue);
                return Unit.INSTANCE;
            case 12:
                Object inputValue = this.receiver;
                ResultKt.throwOnFailure(previousResult);
                ((FlowSourceType) this.dependency).emit(((ValueTransform) this.callback).invoke(inputValue));
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(previousResult);
                // Returns the client's result directly, and invoke passes it on to the caller.
                return ((BillingClient) this.receiver).launchBillingFlow((Activity) this.dependency, (BillingFlowParams) this.callback);
            case 14:
                String activityName = (String) this.receiver;
                // The same activity name is written to the screen-time tracker's pending reference
                // first, then to the activity tracker's current-activity reference.
                ResultKt.throwOnFailure(previousResult);
                ((ScreenTimeTracker) this.dependency).pendingRef.set(activityName);
                ((ActivityTracker) this.callback).currentActivity.set(activityName);
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(previousResult);
                TikTokParams tikTokParams = (TikTokParams) this.receiver;
                PangleConfig pangleConfig = (PangleConfig) this.dependency;
                StateMap stateMap = (StateMap) this.callback;
                ConsentRegion consentRegion = stateMap.region;
                boolean isGranted = stateMap.isGranted(EventType.TIKTOK_BUSINESS);
                // The config takes the application and app secret, uses the package name as the
                // app id, sets the separate id from the config, and turns off automatic in-app
                // purchase tracking.
                TikTokBusinessSdk.TTConfig appId = new TikTokBusinessSdk.TTConfig(tikTokParams.application, pangleConfig.appSecret)
                        .setAppId(tikTokParams.application.getPackageName()).setTTAppId(pangleConfig.ttAppId).disableAutoIapTrack();
                if (tikTokParams.debugMode) {
                    appId.openDebugMode();
                    appId.setLogLevel(TikTokBusinessSdk.LogLevel.DEBUG);
                } else {
                    appId.setLogLevel(TikTokBusinessSdk.LogLevel.NONE);
                }
                // EU and opt-in regions turn off auto start whatever the grant. Limited data use
                // is turned on only for US_CA without a grant, so US_CA with a grant gets neither
                // setting.
                if (consentRegion == ConsentRegion.EU || consentRegion == ConsentRegion.OPT_IN) {
                    appId.disableAutoStart();
                }
                if (consentRegion == ConsentRegion.US_CA && !isGranted) {
                    appId.enableLimitedDataUse();
                }
                // The listener receives the region and grant computed above, so it sees the same
                // consent state the config was built from.
                TikTokBusinessSdk.initializeSdk(appId, new TikTokInitListener(tikTokParams, consentRegion, isGranted));
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(previousResult);
                CoroutineScope crashScope = (CoroutineScope) this.receiver;
                SdkCrashSignalConfig sdkCrashSignalConfig = (SdkCrashSignalConfig) this.dependency;
                Context crashContext = (Context) this.callback;
                try {
                    // With crash tracking enabled, pending crashes are reported; otherwise the
                    // crash directory is passed to g.h. Any exception is swallowed, so the body
                    // ends with Unit either way.
                    if (sdkCrashSignalConfig.getCrashTrackingEnabled()) {
                        CrashTracker.INSTANCE.reportPendingCrashes(crashContext);
                    } else {
                        com.facebook.appevents.g.h(CrashTrackerKt.crashDir(crashContext));
                    }
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(previousResult);
                io.bidmachine.nativead.tasks.f loadTask = (io.bidmachine.nativead.tasks.f) this.receiver;
                loadTask.d.a(loadTask, (Uri) this.dependency, (io.bidmachine.iab.vast.i) this.callback);
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(previousResult);
                Bitmap bitmap = (Bitmap) this.dependency;
                Bitmap otherBitmap = (Bitmap) this.callback;
                // Both bitmaps are turned into float arrays and the first 64 positions are
                // compared; shorter arrays would throw an index exception.
                float[] floats = ImmutableMapBuilder.toFloats(bitmap);
                float[] otherFloats = ImmutableMapBuilder.toFloats(otherBitmap);
                int diffCount = 0;
                for (int j = 0; j < 64; j++) {
                    // A position counts as different when the absolute gap exceeds the fixed
                    // threshold; the return value is the fraction of differing positions, from 0.0
                    // to 1.0, so 16 differing positions give 0.25.
                    if (Math.abs(floats[j] - otherFloats[j]) > 0.015686275f) {
                        diffCount++;
                    }
                }
                return Double.valueOf(diffCount / 64.0d);
            case 19:
                ResultKt.throwOnFailure(previousResult);
                CoroutineScope animationScope = (CoroutineScope) this.receiver;
                io.bidmachine.b1 animatorHolder = (io.bidmachine.b1) this.dependency;
                View view = (View) this.callback;
                try {
                    // The animator is removed from the map before end() is called, so the map no
                    // longer refers to it; a view with no animator changes nothing, and any
                    // exception is swallowed.
                    Animator animator = (Animator) ((Map) animatorHolder.d).remove(view);
                    if (animator != null) {
                        animator.end();
                    }
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(previousResult);
                io.bidmachine.rendering.internal.meanbackground.r meanBackground = (io.bidmachine.rendering.internal.meanbackground.r) this.receiver;
                Bitmap sourceBitmap = (Bitmap) this.dependency;
                Rect rect = (Rect) this.callback;
                return new Integer(meanBackground.e.d(sourceBitmap, rect));
            case 21:
                ResultKt.throwOnFailure(previousResult);
                io.bidmachine.rendering.model.h imageSource = (io.bidmachine.rendering.model.h) this.dependency;
                BitmapFactory.Options options = (BitmapFactory.Options) this.callback;
                // When the bytes are null, or decoding throws or returns null, the result becomes
                // a Failure with a fixed message; the wrapper therefore holds either a bitmap or
                // that Failure.
                byte[] bytes = io.bidmachine.util.p.i(2, imageSource.d);
                Object decoded = null;
                if (bytes != null) {
                    try {
                        decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    } catch (Throwable ignored) {
                    }
                }
                if (decoded == null) {
                    decoded = new Failure(new Exception("Can't decode image from base64"));
                }
                return new OptionalWrapper(decoded);
            case 22:
                ResultKt.throwOnFailure(previousResult);
                CoroutineScope cacheScope = (CoroutineScope) this.receiver;
                // A missing file returns null without touching the cache.
                if (((File) this.dependency).exists()) {
                    io.bidmachine.util.cache.p cache = (io.bidmachine.util.cache.p) this.callback;
                    Object lock = cache.c;
                    File file = (File) this.dependency;
                    io.bidmachine.util.cache.o entry;
                    // The lookup, the read of the metadata file and the map update all run while
                    // holding cache.c, so callers that use the same lock do not build duplicate
                    // entries for one file name.
                    synchronized (lock) {
                        entry = (io.bidmachine.util.cache.o) cache.d.get(file.getName());
                        if (entry == null) {
                            try {
                                File metaFile = io.bidmachine.util.cache.p.c(file);
                                // The companion file from p.c(file) is parsed only if it exists
                                // and is non-empty; a read or JSON error is treated the same as no
                                // metadata.
                                if (metaFile.exists() && metaFile.length() != 0) {
                                    entry = io.bidmachine.util.cache.p.f(new JSONObject(FileUtils.readText(metaFile, CharsetConstants.UTF_8)));
                                } else {
                                    entry = null;
                                }
                            } catch (Throwable ignored) {
                                entry = null;
                            }
                            if (entry == null) {
                                io.bidmachine.util.cache.o newEntry;
                                try {
                                    long length = file.length();
                                    DurationCompanion companion = Duration.Companion;
                                    DurationUnit millis;
                                    // With no usable metadata, an entry is built from the file
                                    // itself: its length, an empty string, zero durations, and the
                                    // last-modified date used for both dates.
                                    newEntry = new io.bidmachine.util.cache.o(file, "", length, 0L, DurationKt.toDuration(0, millis = DurationUnit.MILLISECONDS), DurationKt.toDuration(0, millis), new Date(file.lastModified()), new Date(file.lastModified()));
                                } catch (Throwable ignored) {
                                    newEntry = null;
                                }
                                if (newEntry != null) {
                                    // The new entry is handed to cache.d and returned straight
                                    // away, which releases the lock; if building it failed, null
                                    // is returned.
                                    cache.d(newEntry);
                                    result = newEntry;
                                }
                                return result;
                            }
                            Map entries = cache.d;
                            String entryName = file.getName();
                            entryName.getClass();
                            // Metadata read from disk is stored in the map under the file name, so
                            // the next lookup for that file finds it without reading the file
                            // again.
                            entries.put(entryName, entry);
                        }
                    }
                    result = entry;
                }
                return result;
            default:
                ResultKt.throwOnFailure(previousResult);
                CoroutineScope saveScope = (CoroutineScope) this.receiver;
                io.bidmachine.util.cache.o cacheEntry = (io.bidmachine.util.cache.o) this.callback;
                try {
                    // The entry is written as JSON indented by two spaces to the companion file
                    // p.c gives for the entry's file; any error is swallowed, so a failed write
                    // still returns Unit.
                    File metaFile = io.bidmachine.util.cache.p.c(cacheEntry.a);
                    String json = io.bidmachine.util.cache.p.e(cacheEntry).toString(2);
                    FileUtils.writeText(metaFile, json);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
