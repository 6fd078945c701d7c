/*
 * Packs twenty-two separate suspend lambdas into one class, chosen by the kind byte. They cover
 * rate and crash-log config updates, rewarded-ad event routing, session analytics, key checks on a
 * result map, copying a global setting into a file, player and animator teardown, bitmap decoding,
 * and map edits done through a builder. Each instance holds one captured receiver and an arg that
 * is either the lambda's input or a second captured value. invoke calls create to build a fresh
 * instance for the given input, then runs invokeSuspend on it, which switches on the same kind.
 * For kinds whose arg is the input, create must run first, because only create stores it.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.internal.ads.zzgbw;
import com.google.android.gms.internal.ads.zzgby;
import com.google.android.gms.internal.ads.zzgca;
import com.google.android.gms.internal.ads.zzifg;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instance keeps one kind for its whole life, and create copies that kind into the new
 * instance, so a lambda never changes behavior between creation and execution.
 */
public final class StateSuspendLambda extends SuspendLambda implements BinaryInvoker {
  /**
   * Picks the branch in create, invoke and invokeSuspend. Values 0 to 20 match explicit cases; any
   * other value falls to the default, which create turns into kind 21.
   */
  public final byte kind;
  /**
   * For kinds 0 to 6, 11, 12, 20 and 21, create fills this with the lambda's input. For the other
   * kinds it is a second captured value that create copies over unchanged.
   */
  public Object arg;

  /**
   * The receiver the lambda closed over. Its runtime type depends on kind and is cast in each
   * branch, so a wrong type fails with ClassCastException.
   */
  public final Object captured;

  /**
   * Takes arg before captured; create uses this form for kinds 7 to 10, 13, 15, 17 and 19. Arity 2
   * matches the (input, continuation) pair that invoke receives.
   */
  public StateSuspendLambda(Object arg, Object captured, kotlin.coroutines.Continuation continuation, byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.arg = arg;
    this.captured = captured;
  }

  /**
   * Leaves arg null. create assigns arg right after calling this, so this form is used only where
   * the input becomes arg.
   */
  public StateSuspendLambda(Object captured, kotlin.coroutines.Continuation continuation, byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.captured = captured;
  }

  /**
   * Sets the same fields as the first constructor, but captured comes first. marker is never read;
   * it only separates this overload from the (arg, captured) one, and kinds 14, 16 and 18 rely on
   * that.
   */
  public StateSuspendLambda(Object captured, Object arg, kotlin.coroutines.Continuation continuation, byte kind, boolean marker) {
    super(2, continuation);
    this.kind = kind;
    this.captured = captured;
    this.arg = arg;
  }

  /**
   * Builds the instance that will actually run. Kinds 7 to 10 and 13 to 19 ignore value and reuse
   * this instance's arg, so their CoroutineScope input is dropped; the other kinds store value as
   * arg. Example: kind 20 with captured key "k" and message m as value gives a new kind-20 lambda
   * whose arg is m.
   */
  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
    byte kind = this.kind;
    Object target = captured;
    switch (kind) {
      case 0:
        StateSuspendLambda rateLambda = new StateSuspendLambda((RateManager) target, continuation, (byte) 0);
        rateLambda.arg = value;
        return rateLambda;
      case 1:
        StateSuspendLambda rewardedLambda = new StateSuspendLambda((RewardedController) target, continuation, (byte) 1);
        rewardedLambda.arg = value;
        return rewardedLambda;
      case 2:
        StateSuspendLambda playbackLambda = new StateSuspendLambda((RewardedPlaybackListener) target, continuation, (byte) 2);
        playbackLambda.arg = value;
        return playbackLambda;
      case 3:
        StateSuspendLambda invokerLambda = new StateSuspendLambda((BinaryInvoker) target, continuation, (byte) 3);
        invokerLambda.arg = value;
        return invokerLambda;
      case 4:
        StateSuspendLambda sessionLambda = new StateSuspendLambda((SessionTracker) target, continuation, (byte) 4);
        sessionLambda.arg = value;
        return sessionLambda;
      case 5:
        StateSuspendLambda keysLambda = new StateSuspendLambda((Set) target, continuation, (byte) 5);
        keysLambda.arg = value;
        return keysLambda;
      case 6:
        StateSuspendLambda configLambda = new StateSuspendLambda((DiskStatsHolder) target, continuation, (byte) 6);
        configLambda.arg = value;
        return configLambda;
      case 7:
        return new StateSuspendLambda((io.bidmachine.o) arg, (JsonMap) target, continuation, (byte) 7);
      case 8:
        return new StateSuspendLambda((Context) arg, (File) target, continuation, (byte) 8);
      case 9:
        return new StateSuspendLambda((io.bidmachine.nativead.tasks.c) arg, (Uri) target, continuation, (byte) 9);
      case 10:
        return new StateSuspendLambda((io.bidmachine.nativead.tasks.c) arg, (Uri) target, continuation, (byte) 10);
      case 11:
        StateSuspendLambda playerLambda = new StateSuspendLambda((MediaPlayer) target, continuation, (byte) 11);
        playerLambda.arg = value;
        return playerLambda;
      case 12:
        StateSuspendLambda animatorLambda = new StateSuspendLambda((io.bidmachine.b1) target, continuation, (byte) 12);
        animatorLambda.arg = value;
        return animatorLambda;
      case 13:
        return new StateSuspendLambda(arg, (io.bidmachine.rendering.internal.meanbackground.k) target, continuation, (byte) 13);
      case 14:
        return new StateSuspendLambda((io.bidmachine.rendering.internal.repository.j) target, arg, continuation, (byte) 14, false);
      case 15:
        return new StateSuspendLambda((io.bidmachine.ads.networks.adaptiverendering.e) arg, (io.bidmachine.util.e) target, continuation, (byte) 15);
      case 16:
        return new StateSuspendLambda((io.bidmachine.ads.networks.adaptiverendering.e) target, arg, continuation, (byte) 16, false);
      case 17:
        return new StateSuspendLambda((io.bidmachine.rendering.c) arg, (io.bidmachine.util.e) target, continuation, (byte) 17);
      case 18:
        return new StateSuspendLambda((io.bidmachine.rendering.c) target, arg, continuation, (byte) 18, false);
      case 19:
        return new StateSuspendLambda((File) arg, (BitmapFactory.Options) target, continuation, (byte) 19);
      case 20:
        StateSuspendLambda removeLambda = new StateSuspendLambda((String) target, continuation, (byte) 20);
        removeLambda.arg = value;
        return removeLambda;
      // Every unmatched kind, not only 21, builds a kind-21 put lambda, so an out-of-range kind
      // becomes a map put.
      default:
        StateSuspendLambda putLambda = new StateSuspendLambda((zzgbw) target, continuation, (byte) 21);
        putLambda.arg = value;
        return putLambda;
    }
  }

  /**
   * Casts the input to the type this kind expects, builds a fresh lambda through create and runs
   * it at once with Unit as the resume value. Kinds 3, 5, 19, 20 and 21 pass invokeSuspend's
   * result through because their branches return a value; all other kinds discard it and return
   * Unit.
   */
  @Override
  public final Object invoke(Object input, Object continuation) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        ((StateSuspendLambda) create((ConfigDefaults) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 1:
        ((StateSuspendLambda) create((AdEvent2) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 2:
        ((StateSuspendLambda) create((AdEvent2) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 3:
        return ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 4:
        ((StateSuspendLambda) create((CodeEvent) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 5:
        return ((StateSuspendLambda) create((Result) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 6:
        ((StateSuspendLambda) create((StabilityConfigHolder) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 7:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 8:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 9:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 10:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 11:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 12:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 13:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 14:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 15:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 16:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 17:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 18:
        ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
      case 19:
        return ((StateSuspendLambda) create((CoroutineScope) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 20:
        return ((StateSuspendLambda) create((zzgca) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      default:
        return ((StateSuspendLambda) create((zzgca) input, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
    }
  }

  /**
   * Runs the branch for kind. Every branch calls throwOnFailure on resumeValue, so a failed result
   * is rethrown before the branch has any effect. missing is used only by kind 5; output is used
   * only by kinds 2, 13 and 19.
   */
  @Override
  public final Object invokeSuspend(Object resumeValue) {
    byte kind = this.kind;
    boolean missing = false;
    Object output = null;
    switch (kind) {
      case 0:
        ConfigDefaults configDefaults = (ConfigDefaults) arg;
        ResultKt.throwOnFailure(resumeValue);
        RateManager rateManager = (RateManager) captured;
        PreferenceDataStore2 preferenceDataStore2 = RateManager.dataStore;
        // The manager's config is replaced first, and the log line below reads it back, so the log
        // shows the value just stored.
        rateManager.config = configDefaults;
        LogChannel rateLog = RateLog.logger;
        Level level = Level.FINE;
        level.getClass();
        // The message is built only when the channel is enabled, so disabled logging costs no
        // string concatenation.
        if (rateLog.log) {
          Logger logger = rateLog.delegate;
          logger.log(level, "Rate config updated " + rateManager.config);
        }
        return Unit.INSTANCE;
      case 1:
        RewardedController controller = (RewardedController) captured;
        PurposeCategory purposeCategory = controller.eventSession;
        AdEvent2 event = (AdEvent2) arg;
        ResultKt.throwOnFailure(resumeValue);
        int ordinal = event.ordinal();
        // Ordinals 1, 4 and 7 clear the pending value, forward the event and launch a follow-up
        // coroutine on GlobalScope. Ordinal 8 is forwarded only when nothing is pending, so it is
        // dropped while pending is set. All other ordinals are forwarded as they are.
        if (!(ordinal == 1 || ordinal == 4 || ordinal == 7)) {
          if (ordinal != 8) {
            purposeCategory.onEvent(event);
          } else if (controller.pending == null) {
            purposeCategory.onEvent(event);
          }
        } else {
          controller.setPending(null);
          purposeCategory.onEvent(event);
          BuildersKt.launchDefault(GlobalScope.INSTANCE, null, null, new SwitchedCoroutine(controller, (kotlin.coroutines.Continuation) null, (byte) 3), 3);
        }
        return Unit.INSTANCE;
      case 2:
        RewardedPlaybackListener playbackListener = (RewardedPlaybackListener) captured;
        AdEvent2 playbackEvent = (AdEvent2) arg;
        ResultKt.throwOnFailure(resumeValue);
        // Ordinals 0, 1, 5 and 6 need no action. Ordinal 2 resumes, 3 cancels the running job and
        // drops the reference, and 4, 7 and 8 release the listener.
        switch (playbackEvent.ordinal()) {
          case 0:
          case 1:
          case 5:
          case 6:
            break;
          case 2:
            playbackListener.resume();
            break;
          case 3:
            JobHandle job = (ProcessKillerHandle) playbackListener.job;
            if (job != null) {
              job.cancel(null);
            }
            // The field is nulled even when it was already null, so no stale handle is left for a
            // later cancel.
            playbackListener.job = null;
            break;
          case 4:
          case 7:
          case 8:
            playbackListener.release();
            break;
          default:
            // An ordinal outside 0 to 8 returns null instead of Unit after this call.
            io.bidmachine.g.a();
            return output;
        }
        return Unit.INSTANCE;
      case 3:
        ResultKt.throwOnFailure(resumeValue);
        // Takes the dispatcher from the caller's coroutine context. getClass throws
        // NullPointerException when the scope has none.
        ContextElementType element = ((CoroutineScope) arg).getCoroutineContext().get(CoroutineDispatcher.KEY);
        element.getClass();
        NetworkSettings2 dispatcher = (NetworkSettings2) element;
        StartupTriggerHolder completion = new StartupTriggerHolder();
        // The task is launched with CoroutineStart.UNDISPATCHED, so it can finish before the loop
        // below first checks completion.
        BuildersKt.launch(DispatcherHolder.main, dispatcher, CoroutineStart.UNDISPATCHED, new ResumableTask(completion, (BinaryInvoker) captured, null, (byte) 18));
        // If the task has already finished, its result is returned directly; otherwise the await
        // result is returned. An InterruptedException only loops back to check completion again.
        while (!completion.isCompleted()) {
          try {
            // lets the InterruptedException handler below compile
            if (false) {
              throw (InterruptedException) null;
            }
            return AdErrorMapper.await(dispatcher, new AckSuspendTask(completion, (kotlin.coroutines.Continuation) null, (byte) 1));
          } catch (InterruptedException interrupted) {
          }
        }
        return completion.getCompleted();
      case 4:
        SessionTracker sessionTracker = (SessionTracker) captured;
        CodeEvent codeEvent = (CodeEvent) arg;
        ResultKt.throwOnFailure(resumeValue);
        byte code = codeEvent.code;
        boolean finishing = true;
        int sessionNumber = codeEvent.count;
        // Code 101 records session-start analytics and then resumes the session, 102 ends it, and
        // 103 only resumes it. Any other code does nothing.
        switch (code) {
          case 101:
            LazyHolder installTime = (LazyHolder) sessionTracker.appState.installTime;
            SessionSettings sessionSettings = sessionTracker.settings;
            // The in-memory counter sets the type: a count of 1 after incrementing marks "launch",
            // and any higher count marks "altTab".
            int sessionCount = ++sessionTracker.sessionCount;
            AnalyticsHub analytics = sessionTracker.analytics;
            analytics.getClass();
            EventTracker tracker = (EventTracker) analytics.tracker;
            AnalyticsEventBuilder startEvent = new AnalyticsEventBuilder("ad_start_session", false, false, 8);
            startEvent.put(sessionCount == 1 ? "launch" : "altTab", "type");
            ((EventSink) analytics.primarySink).apply(startEvent);
            ((EventSink) analytics.secondarySink).apply(startEvent);
            ((EventSink) analytics.tertiarySink).apply(startEvent);
            // All three sinks add their fields to the builder before it is built, so they must run
            // before this line.
            startEvent.build().sendTo(tracker);
            // Milestones use the event's own count, not the in-memory sessionCount, and fire only
            // for sessions 2, 3, 4, 5, 10, 20 and 30.
            if (sessionNumber == 2) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_2", false, false));
            } else if (sessionNumber == 3) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_3", false, false));
            } else if (sessionNumber == 4) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_4", false, false));
            } else if (sessionNumber == 5) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_5", false, false));
            } else if (sessionNumber == 10) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_10", false, false));
            } else if (sessionNumber == 20) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_20", false, false));
            } else if (sessionNumber == 30) {
              tracker.track(new AnalyticsEvent(new Bundle(), "start_session_30", false, false));
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Whole hours since install, truncated. For example, 47 h 59 min gives 47, which still
            // falls inside the windows below 48.
            long longValue = ((currentTimeMillis - ((Number) installTime.getValue()).longValue()) / 3600000);
            // Each of these events is guarded by a stored flag of the same name, so it is sent at
            // most once while that flag stays set.
            if (sessionNumber == 2 && longValue < 48 && !sessionSettings.preferences.getBoolean("session_nearest2days", false)) {
              tracker.track(new AnalyticsEvent(new Bundle(), "session_nearest2days", false, false));
              sessionSettings.setFlag("session_nearest2days");
            }
            if (24 <= longValue && longValue < 48 && !sessionSettings.preferences.getBoolean("day1session", false)) {
              tracker.track(new AnalyticsEvent(new Bundle(), "day1session", false, false));
              sessionSettings.setFlag("day1session");
            }
            if (48 <= longValue && longValue < 72 && !sessionSettings.preferences.getBoolean("day2session", false)) {
              tracker.track(new AnalyticsEvent(new Bundle(), "day2session", false, false));
              sessionSettings.setFlag("day2session");
            }
            // Day tracking runs only in the first 120 hours, which is five days.
            if (longValue < 120) {
              int intValue = sessionSettings.sessionDay.getValue(sessionSettings, SessionSettings.PROPERTIES[15]);
              long elapsed = currentTimeMillis - ((Number) installTime.getValue()).longValue();
              // next day once the stored day is reached, unchanged before it, back to 1 past it
              int dayCount = 1;
              // Example: stored day 1 with 30 h elapsed (108,000,000 ms) falls in [86,400,000,
              // 172,800,000) and gives 2. With 10 h elapsed the stored 1 is kept. With 50 h
              // elapsed the time passes the upper bound and the counter resets to 1. The long
              // constant keeps the products from overflowing int.
              if (elapsed >= intValue * 86400000L && elapsed < (intValue + 1) * 86400000L) {
                dayCount = intValue + 1;
              } else if (elapsed < (intValue + 1) * 86400000L) {
                dayCount = intValue;
              }
              sessionSettings.sessionDay.setValue(sessionSettings, SessionSettings.PROPERTIES[15], dayCount);
              // The five-day event fires the first time the counter is written as 5.
              if (dayCount == 5 && !sessionSettings.preferences.getBoolean("days5_session1_each", false)) {
                tracker.track(new AnalyticsEvent(new Bundle(), "days5_session1_each", false, false));
                sessionSettings.setFlag("days5_session1_each");
              }
            }
            sessionTracker.resumeSession();
            break;
          case 102:
            // CLOSE is chosen only when a current activity exists and is finishing. No activity,
            // or an activity that is not finishing, counts as BACKGROUND.
            Activity activity = sessionTracker.activityTracker.currentActivity();
            if (activity == null || !activity.isFinishing()) {
              finishing = false;
            }
            sessionTracker.endSession(finishing ? SessionEndReason.CLOSE : SessionEndReason.BACKGROUND);
            break;
          case 103:
            sessionTracker.resumeSession();
            break;
        }
        return Unit.INSTANCE;
      case 5:
        ResultKt.throwOnFailure(resumeValue);
        // Collects the name of each key in the result's map. The list's initial capacity falls
        // back to 10 when the keys are not a Collection.
        Iterable iterable = (Iterable) ((Result) arg).asMap().keySet();
        ArrayList names = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator keyIterator = iterable.iterator();
        while (keyIterator.hasNext()) {
          names.add(((IdentifierKey) keyIterator.next()).name);
        }
        Set set = (Set) captured;
        // Returns true when the captured set is the ALL marker or when any requested name is
        // absent. An empty requested set gives false. Example: requested {a, b} against keys {a}
        // gives true.
        if (set != SerializerSet.ALL) {
          Iterable requested = set;
          // An empty Collection skips the scan, while an iterable that is not a Collection is
          // always scanned.
          if (!(requested instanceof Collection) || !((Collection) requested).isEmpty()) {
            Iterator nameIterator = requested.iterator();
            while (nameIterator.hasNext()) {
              if (!names.contains((String) nameIterator.next())) {
                missing = true;
                break;
              }
            }
          }
        } else {
          missing = true;
        }
        return Boolean.valueOf(missing);
      case 6:
        StabilityConfigHolder holder = (StabilityConfigHolder) arg;
        ResultKt.throwOnFailure(resumeValue);
        DebugLogListener logListener = ((DiskStatsHolder) captured).listener;
        PreferenceDataStore config = holder.config;
        logListener.getClass();
        // Logs only when the config changes, so repeated identical configs stay quiet, but the new
        // config is stored either way.
        if (!Intrinsics.areEqual(logListener.config, config)) {
          LogChannel crashLog = KrashlyticsLog.logger;
          Level level2 = Level.INFO;
          level2.getClass();
          if (crashLog.log) {
            Logger logger2 = crashLog.delegate;
            logger2.log(level2, "[Crashlytics] analytics logs ".concat(config.logsEnabled ? "enabled" : "disabled"));
          }
        }
        logListener.config = config;
        return Unit.INSTANCE;
      case 7:
        // Hands the captured map to the onCollected callback reached through arg.
        ResultKt.throwOnFailure(resumeValue);
        ((io.bidmachine.o) arg).e.onCollected((JsonMap) captured);
        return Unit.INSTANCE;
      case 8:
        Unit debugDone = Unit.INSTANCE;
        File configFile = (File) captured;
        ResultKt.throwOnFailure(resumeValue);
        try {
          // When the global setting is present, its text is copied unchanged into the captured
          // file. A null setting leaves the file untouched.
          String string = Settings.Global.getString(((Context) arg).getContentResolver(), "bmsdk_dfp");
          if (string != null) {
            Log.d("Debugger", "Debug config found, restart the app to apply");
            // Parent directories are created first so that the write can reach a path whose
            // folders do not yet exist.
            File parentFile = configFile.getParentFile();
            if (parentFile != null) {
              parentFile.mkdirs();
            }
            FileUtils.write(configFile, string);
          }
        } catch (Throwable error) {
          // Any throwable from reading the setting or writing the file is logged as a warning and
          // not rethrown, so the branch still returns Unit.
          Log.w("Debugger", error);
        }
        return debugDone;
      case 9:
        ResultKt.throwOnFailure(resumeValue);
        io.bidmachine.nativead.tasks.c nativeTask = (io.bidmachine.nativead.tasks.c) arg;
        // The transform is called with the captured URI before the task is passed on, so the URI
        // is handled first.
        com.facebook.internal.v handler = (com.facebook.internal.v) nativeTask.h;
        Uri uri = (Uri) captured;
        ((ValueTransform) handler.b_3).invoke(uri);
        ((io.bidmachine.m1) handler.c_3).g(nativeTask);
        return Unit.INSTANCE;
      case 10:
        ResultKt.throwOnFailure(resumeValue);
        io.bidmachine.nativead.tasks.c loadTask = (io.bidmachine.nativead.tasks.c) arg;
        ((io.bidmachine.nativead.tasks.g) loadTask.h).f(loadTask, (Uri) captured);
        return Unit.INSTANCE;
      case 11:
        ResultKt.throwOnFailure(resumeValue);
        CoroutineScope playerScope = (CoroutineScope) arg;
        MediaPlayer mediaPlayer = (MediaPlayer) captured;
        // reset and release sit in separate try blocks, so a failure in reset does not stop
        // release.
        try {
          mediaPlayer.reset();
        } catch (Throwable ignored) {
        }
        try {
          mediaPlayer.release();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
      case 12:
        ResultKt.throwOnFailure(resumeValue);
        CoroutineScope animatorScope = (CoroutineScope) arg;
        io.bidmachine.b1 animatorHolder = (io.bidmachine.b1) captured;
        try {
          // Each animator is cancelled while the map's monitor is held, and its own failure is
          // ignored so one animator cannot stop the rest. The map is cleared before the monitor is
          // released.
          synchronized ((Map) animatorHolder.d) {
            for (Animator animator : (Collection<Animator>) ((Map) animatorHolder.d).values()) {
              try {
                animator.cancel();
              } catch (Throwable ignored) {
              }
            }
            ((Map) animatorHolder.d).clear();
          }
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
      case 13:
        Unit backgroundDone = Unit.INSTANCE;
        io.bidmachine.rendering.internal.meanbackground.k background = (io.bidmachine.rendering.internal.meanbackground.k) captured;
        ResultKt.throwOnFailure(resumeValue);
        Object backgroundValue = arg;
        // A non-null arg goes to f and sets output, and e runs only when arg is null, so exactly
        // one of the two callbacks is called.
        if (backgroundValue != null) {
          background.f.invoke(backgroundValue);
          output = backgroundDone;
        }
        if (output == null) {
          background.e.invoke();
        }
        return backgroundDone;
      case 14:
        ResultKt.throwOnFailure(resumeValue);
        // The lazily held entry may be null, in which case arg is dropped with no effect.
        io.bidmachine.util.cache.n cacheEntry = (io.bidmachine.util.cache.n) ((io.bidmachine.rendering.internal.repository.j) captured).d.getValue();
        if (cacheEntry != null) {
          cacheEntry.h(arg);
        }
        return Unit.INSTANCE;
      // Kinds 15 and 17 pass the captured value to o, and kinds 16 and 18 pass arg to onSuccess.
      // Kinds 15 and 16 reach their target through field c of the first value, while 17 and 18
      // hold the target directly.
      case 15:
        ResultKt.throwOnFailure(resumeValue);
        ((io.bidmachine.rendering.c) ((io.bidmachine.ads.networks.adaptiverendering.e) arg).c).o((io.bidmachine.util.e) captured);
        return Unit.INSTANCE;
      case 16:
        ResultKt.throwOnFailure(resumeValue);
        ((io.bidmachine.rendering.c) ((io.bidmachine.ads.networks.adaptiverendering.e) captured).c).onSuccess(arg);
        return Unit.INSTANCE;
      case 17:
        ResultKt.throwOnFailure(resumeValue);
        ((io.bidmachine.rendering.c) arg).o((io.bidmachine.util.e) captured);
        return Unit.INSTANCE;
      case 18:
        ResultKt.throwOnFailure(resumeValue);
        ((io.bidmachine.rendering.c) captured).onSuccess(arg);
        return Unit.INSTANCE;
      case 19:
        ResultKt.throwOnFailure(resumeValue);
        File imageFile = (File) arg;
        // Returns null for a null file, a file that fails the check, an empty file, or any
        // decoding error.
        if (imageFile != null) {
          BitmapFactory.Options options = (BitmapFactory.Options) captured;
          options.getClass();
          if (com.facebook.appevents.g.i(imageFile) && imageFile.length() > 0) {
            try {
              Bitmap decodeFile = BitmapFactory.decodeFile(imageFile.getPath(), options);
              // decodeFile returns null for data it cannot decode. getClass then throws, the catch
              // swallows it, and output stays null.
              decodeFile.getClass();
              output = decodeFile;
            } catch (Throwable ignored) {
            }
          }
        }
        return output;
      case 20:
        ResultKt.throwOnFailure(resumeValue);
        // The edit goes through a builder taken from the message. m is called before the map is
        // touched, and n builds the message this branch returns. Removing a key that is absent
        // still builds and returns a message.
        zzifg removeBuilder = (zzgby) ((zzgca) arg).v();
        Collections.unmodifiableMap(((zzgca) removeBuilder.c).D());
        String key = (String) captured;
        // A null key throws NullPointerException here, before any edit is made.
        key.getClass();
        removeBuilder.m();
        ((zzgca) removeBuilder.c).G().remove(key);
        return (zzgca) removeBuilder.n();
      default:
        ResultKt.throwOnFailure(resumeValue);
        zzifg putBuilder = (zzgby) ((zzgca) arg).v();
        Collections.unmodifiableMap(((zzgca) putBuilder.c).D());
        // The entry is stored under the key it reports for itself, so it replaces any entry
        // already held under that key.
        zzgbw entry = (zzgbw) captured;
        String entryKey = entry.F();
        entryKey.getClass();
        putBuilder.m();
        ((zzgca) putBuilder.c).G().put(entryKey, entry);
        return (zzgca) putBuilder.n();
    }
  }
}
