/*
 * Runs one of eleven small coroutine bodies, picked by the kind byte, against the object held in
 * receiver. Most bodies react to an integer session state such as 100 to 104 by starting or
 * stopping timers, heartbeats and observers, or by logging and notifying listeners. Kind 8 instead
 * reads from a source until a byte count is buffered, and kind 9 reports revenue once enough
 * impressions have built up. invoke builds a fresh copy through create, which carries kind and
 * receiver over and stores the integer argument in state, then runs invokeSuspend on that copy. No
 * branch suspends: each one does its work and returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.EOFException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CoroutineTask2 extends SuspendLambda implements BinaryInvoker {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Kinds 0 to 9 have their own cases,
     * and any other value, such as 10, falls to the default screenshot observer branch.
     */
    public final byte kind;
    /**
     * Target object for the branch. Its runtime type must match kind, because every branch casts
     * it without a check and a mismatch throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Holds the session state for most kinds, the impression count for kind 9 and the target
     * buffered byte count for kind 8. It is mutable so that create can set it after construction.
     */
    public int state;

    /**
     * Kind 8 constructor. It fixes kind to 8 and takes the byte target directly, because create
     * for kind 8 does not read a number from its argument.
     */
    public CoroutineTask2(SourceReader sourceReader, int state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 8;
        receiver = sourceReader;
        this.state = state;
    }

    /**
     * Returns a new task with the same kind and receiver and the given continuation. For every
     * kind except 8, the first argument must be a Number, and its int value becomes state; passing
     * 103 gives a copy whose state is 103.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        byte b = this.kind;
        Object obj2 = this.receiver;
        switch (b) {
            case 0: {
                CoroutineTask2 task = new CoroutineTask2((TypedHolder) obj2, continuation2, (byte) 0);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 1: {
                CoroutineTask2 task = new CoroutineTask2((AppServiceHolder) obj2, continuation2, (byte) 1);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 2: {
                CoroutineTask2 task = new CoroutineTask2((AdShowDelayController) obj2, continuation2, (byte) 2);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 3: {
                CoroutineTask2 task = new CoroutineTask2((ImpressionEvent) obj2, continuation2, (byte) 3);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 4: {
                CoroutineTask2 task = new CoroutineTask2((SpentTimeTracker) obj2, continuation2, (byte) 4);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 5: {
                CoroutineTask2 task = new CoroutineTask2((CCProtectionFeature) obj2, continuation2, (byte) 5);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 6: {
                CoroutineTask2 task = new CoroutineTask2((HeartbeatController) obj2, continuation2, (byte) 6);
                task.state = ((Number) obj).intValue();
                return task;
            }
            case 7: {
                CoroutineTask2 task = new CoroutineTask2((ConsentManager2) obj2, continuation2, (byte) 7);
                task.state = ((Number) obj).intValue();
                return task;
            }
            // The argument is ignored here. The copy keeps this task's byte target, so kind 8
            // tasks always read toward the count given at construction.
            case 8:
                return new CoroutineTask2((SourceReader) obj2, state, continuation2);
            case 9: {
                CoroutineTask2 task = new CoroutineTask2((RevenueImpressionTracker) obj2, continuation2, (byte) 9);
                task.state = ((Number) obj).intValue();
                return task;
            }
            default: {
                CoroutineTask2 task = new CoroutineTask2((ScreenshotObserver) obj2, continuation2, (byte) 10);
                task.state = ((Number) obj).intValue();
                return task;
            }
        }
    }

    /**
     * Runs the task at once on a fresh copy from create and returns Unit. The copy's own
     * invokeSuspend result is dropped, which works because every branch returns Unit without
     * suspending.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            // Kind 8 receives a CoroutineScope rather than a number. The cast throws for any other
            // argument type, even though create never reads the argument.
            case 8: {
                ((CoroutineTask2) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                int intValue = ((Number) obj).intValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                ((CoroutineTask2) create(Integer.valueOf(intValue), continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Dispatches on kind. Each branch calls throwOnFailure before any side effect, so a failed
     * result passed in is rethrown first.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int value;
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object childHandle = this.receiver;
        switch (kind) {
            case 0: {
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                FlowSourceType flowSourceType = (FlowSourceType) ((TypedHolder) childHandle).second;
                // States 101 and 103 emit 101. Every other state, including 102, 104 and unknown
                // values, emits 100.
                if (sessionState != 101 && sessionState != 103) {
                    value = 100;
                } else {
                    value = 101;
                }
                Integer num = new Integer(value);
                flowSourceType.emit(null, num);
                return unit;
            }
            case 1: {
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                // Only state 104 can close an activity; every other state falls straight through
                // to return Unit.
                if (sessionState == 104) {
                    AppServiceHolder serviceHolder = (AppServiceHolder) childHandle;
                    Activity anyActivity = ((ActivityTracker) serviceHolder.payload).getAnyActivity();
                    // The null check comes first so finish is never called on a missing activity.
                    // A client activity is logged and left open.
                    if (anyActivity == null) {
                        LogChannel autoCloseLog = Logging.autoCloseLog;
                        Level level = Level.FINE;
                        if (autoCloseLog.enabled) {
                            autoCloseLog.logger.log(level, "[AutoClose] Close skipped: no activity");
                        }
                    } else if (ActivityUtil.isClient(anyActivity)) {
                        LogChannel autoCloseLog = Logging.autoCloseLog;
                        Level level = Level.FINE;
                        if (autoCloseLog.enabled) {
                            autoCloseLog.logger.log(level, "[AutoClose] Close skipped: activity is client");
                        }
                    } else {
                        LogChannel autoCloseLog = Logging.autoCloseLog;
                        Level level = Level.INFO;
                        if (autoCloseLog.enabled) {
                            autoCloseLog.logger.log(level, "[AutoClose] Closing ad");
                        }
                        anyActivity.finish();
                    }
                }
                return unit;
            }
            case 2: {
                LinkedHashMap map = ((AdShowDelayController) childHandle).pendingTimers;
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                // States 101 and 103 start every pending timer, and 102 and 104 stop them all. Any
                // other value leaves the timers alone. The LinkedHashMap is walked in insertion
                // order.
                switch (sessionState) {
                    case 101:
                    case 103:
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            ((OneTimeTimer) entry.getValue()).start();
                        }
                        break;
                    case 102:
                    case 104:
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            ((OneTimeTimer) entry.getValue()).stop();
                        }
                        break;
                    default:
                        break;
                }
                return unit;
            }
            // ImpressionEvent decides what each state means; this branch only forwards the state
            // unchanged.
            case 3: {
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                ((ImpressionEvent) childHandle).dispatch(sessionState);
                return unit;
            }
            case 4: {
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                // Only 101 stamps the resume time; later states leave the last stamp in place.
                if (sessionState == 101) {
                    ((SpentTimeTracker) childHandle).lastResumeTime = System.currentTimeMillis();
                }
                return unit;
            }
            case 5: {
                CCProtectionFeature cCProtectionFeature = (CCProtectionFeature) childHandle;
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                switch (sessionState) {
                    case 101:
                    case 103:
                        // Starting needs both an active banner and a timer. Stopping on 102 or 104
                        // needs only the timer, so a timer can be stopped while the banner is
                        // inactive.
                        if (cCProtectionFeature.bannerState.active) {
                            OneTimeTimer oneTimeTimer = cCProtectionFeature.timer;
                            if (oneTimeTimer != null) {
                                oneTimeTimer.start();
                            }
                        }
                        break;
                    case 102:
                    case 104: {
                        OneTimeTimer oneTimeTimer = cCProtectionFeature.timer;
                        if (oneTimeTimer != null) {
                            oneTimeTimer.stop();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            // Order matters here. On 102, the running job is cancelled and the stop time saved
            // before listeners are told. On 101 or 103, listeners are told first, then the start
            // time is saved and a new loop is launched.
            case 6: {
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                HeartbeatController heartbeatController = (HeartbeatController) childHandle;
                SharedPreferences preferences = ((SessionStore) heartbeatController.store).preferences;
                AtomicReference jobHandle = (AtomicReference) heartbeatController.jobRef;
                LogChannel heartbeatLog = LoggerConfig.heartbeatLog;
                Level level = Level.FINE;
                boolean enabled = heartbeatLog.enabled;
                Logger logger = heartbeatLog.logger;
                if (enabled) {
                    LogHelper.logConcat("[Heartbeat] processSessionState: ", sessionState, logger, level);
                }
                if (sessionState == 102) {
                    Level stopLevel = Level.CONFIG;
                    if (heartbeatLog.enabled) {
                        logger.log(stopLevel, "[Heartbeat] stop heartbeat");
                    }
                    // getAndSet empties the slot and hands back the old job in one atomic step, so
                    // a second caller gets null instead of cancelling the same job again.
                    Job job = (Job) jobHandle.getAndSet(null);
                    if (job != null) {
                        job.cancel(null);
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("heartbeat_time", currentTimeMillis);
                    editor.apply();
                }
                // The elapsed value is read once, after the 102 stop handling has run, and every
                // listener receives that same value.
                long elapsed = heartbeatController.elapsedMillis();
                for (TimeSource2 timeSource2 : (CopyOnWriteArraySet<TimeSource2>) heartbeatController.listeners) {
                    timeSource2.update(sessionState, elapsed);
                }
                // Only 101 and 103 start the heartbeat. 104 and any other value reach only the
                // listener loop above.
                if (sessionState == 101 || sessionState == 103) {
                    LogChannel startLog = LoggerConfig.heartbeatLog;
                    Level startLevel = Level.CONFIG;
                    if (startLog.enabled) {
                        startLog.logger.log(startLevel,
                                StringFormatter.wrapValue(heartbeatController.intervalMs, "[Heartbeat] start heartbeat (", " ms)"));
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("heartbeat_time", currentTimeMillis);
                    editor.apply();
                    JobHandle launched = CoroutineLauncher.launch(WorkerScopes.scope, null, null, new LoopTask(heartbeatController, null, (byte) 9), 3);
                    // Publish the new job and cancel any job that was already set
                    Job previous = (Job) jobHandle.getAndSet(launched);
                    // The very first start finds an empty slot, so there is nothing to cancel.
                    if (previous != null) {
                        previous.cancel(null);
                    }
                }
                return unit;
            }
            case 7: {
                ConsentManager2 consentManager2 = (ConsentManager2) childHandle;
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                LogChannel sessionLog = SessionLoggers.sessionLog;
                Level level = Level.CONFIG;
                if (sessionLog.enabled) {
                    Logger logger = sessionLog.logger;
                    String stateName;
                    // The state name is built only when the log is enabled. States outside 101 to
                    // 104, such as 100, are logged under the fallback text.
                    switch (sessionState) {
                        case 101:
                            stateName = "Started";
                            break;
                        case 102:
                            stateName = "May_stop";
                            break;
                        case 103:
                            stateName = "Merged";
                            break;
                        case 104:
                            stateName = "Stopped";
                            break;
                        default:
                            stateName = "Not Implemented!";
                            break;
                    }
                    logger.log(level, "Session state changed: ".concat(stateName));
                }
                // Both listener groups are notified for every state, whether or not logging is on.
                // The session listeners go first, in list order, then each value of the concurrent
                // metrics map.
                for (SettingsProvider listener : (List<SettingsProvider>) consentManager2.sessionListeners) {
                    listener.notifyChanged();
                }
                for (ConsentSubscriber subscriber : (Collection<ConsentSubscriber>) ((ConcurrentHashMap) consentManager2.metrics).values()) {
                    subscriber.notifyChanged();
                }
                return unit;
            }
            // Reads until the buffer holds at least state bytes or the source ends. Reaching the
            // end closes the source and the connection and marks the reader closed.
            case 8: {
                SourceReader sourceReader = (SourceReader) childHandle;
                BufferedSource bufferedSource = sourceReader.source;
                Subscriber subscriber = sourceReader.buffer;
                ResultKt.throwOnFailure(result);
                long read = 0L;
                // The loop stops once a read returns a negative count. If the buffer already holds
                // state bytes, no read runs, read stays 0 and nothing is closed.
                while (subscriber.size < state && read >= 0L) {
                    // Preset to -1 so that a swallowed EOFException counts as end of input and
                    // ends the loop. For example, with a target of 8192 and a buffer of 4096, a
                    // read that throws EOF leaves read at -1, the loop exits and the close path
                    // runs.
                    read = -1L;
                    try {
                        // Keeps the EOFException catch valid for the compiler
                        if (false) {
                            throw (EOFException) null;
                        }
                        read = bufferedSource.readOrClose(subscriber, Long.MAX_VALUE);
                    } catch (EOFException unused) {
                    }
                }
                // Only end of input gets here. A loop that stopped because the target was reached
                // leaves the source and connection open.
                if (read == -1L) {
                    bufferedSource.close();
                    sourceReader.connection.closeAll();
                    sourceReader.state = new ClosedState(null);
                }
                return unit;
            }
            case 9: {
                int impressions = this.state;
                ResultKt.throwOnFailure(result);
                RevenueImpressionTracker revenueImpressionTracker = (RevenueImpressionTracker) childHandle;
                final Preference3 preference3 = revenueImpressionTracker.revenueMetric;
                AdsStabilityPreferences adsStabilityPreferences = revenueImpressionTracker.settings;
                PaintWrapper defaultValue = adsStabilityPreferences.nImpressionLastSent;
                KProperty[] kPropertyArr = AdsStabilityPreferences.PROPERTIES;
                // sinceLast counts the impressions since the stored nImpressionLastSent; 25 now
                // against a stored 20 gives 5.
                final int sinceLast = impressions - ((Number) defaultValue.getValue(adsStabilityPreferences, kPropertyArr[19])).intValue();
                boolean verbose = revenueImpressionTracker.enabled;
                if (verbose) {
                    LogChannel revenueLog = ScreenshotLogger.revenueLog;
                    Level level = Level.FINE;
                    if (revenueLog.enabled) {
                        revenueLog.logger.log(level,
                                "[REVENUE_NIMPRESSION] Impressions from last event: " + sinceLast + ". Total revenue: "
                                + revenueImpressionTracker.totalRevenue());
                    }
                }
                // Reports only when at least configVersion impressions have built up and the count
                // differs from the stored one. With configVersion 5, a count of 25 against 20
                // reports and 24 does not. The second test stops a configVersion of 0 from
                // reporting twice at the same count.
                if (sinceLast >= revenueImpressionTracker.configVersion && impressions != ((Number) defaultValue.getValue(adsStabilityPreferences, kPropertyArr[19])).intValue()) {
                    final double totalRevenue = revenueImpressionTracker.totalRevenue();
                    // The reported amount is the revenue gained past the baseline held in
                    // revenueMetric; a total of 3.5 with a baseline of 2.0 reports 1.5.
                    revenueImpressionTracker.revenueSink.report(totalRevenue - ((Number) preference3.get()).doubleValue());
                    if (verbose) {
                        LogChannel revenueLog = ScreenshotLogger.revenueLog;
                        Level level = Level.INFO;
                        if (revenueLog.enabled) {
                            revenueLog.logger.log(level,
                                    "[REVENUE_NIMPRESSION] Revenue sent: " + (totalRevenue - ((Number) preference3.get()).doubleValue())
                                    + ".");
                        }
                    }
                    revenueImpressionTracker.resetImpressionData(impressions, totalRevenue);
                }
                return unit;
            }
            // This branch also handles kind 10 and any kind value not listed above.
            default: {
                ScreenshotObserver screenshotObserver = (ScreenshotObserver) childHandle;
                int sessionState = this.state;
                ResultKt.throwOnFailure(result);
                // State 100 unregisters the observer, and 101 restarts its subscription. Any other
                // state leaves the observer as it is.
                if (sessionState != 100) {
                    if (sessionState == 101) {
                        // The old subscription is cancelled before the new launch, so only one
                        // loop is stored at a time; null means none was running.
                        ChannelDispatcher channelDispatcher = screenshotObserver.subscription;
                        if (channelDispatcher != null) {
                            channelDispatcher.cancel(null);
                        }
                        screenshotObserver.subscription = CoroutineLauncher.launch(AppScopes.mainScope, null, null, new LoopTask(screenshotObserver, null, (byte) 22), 3);
                    }
                } else {
                    screenshotObserver.unregister();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor for every kind except 8. state starts at 0 until create sets it from its
     * argument.
     */
    public CoroutineTask2(Object receiver, kotlin.coroutines.Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
    }
}
