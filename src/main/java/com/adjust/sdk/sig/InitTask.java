/*
 * Implements three callback interfaces, and each one switches on the kind byte fixed at
 * construction. get picks one of three AdRequest factory calls, onApplyWindowInsets hands off to
 * one of two inset handlers, and d(boolean) runs one start-up step for a single component. Most d
 * branches follow the same pattern: skip the component if its class is in
 * ErrorReporter2.ignoredClasses, set its static flags or fields, and pass any Throwable to
 * ErrorReporter2.report so one failing component does not break the caller. Several branches read
 * the same q object from t.k(p.b(), false) and leave their component's data unchanged when it is
 * null. The static helpers build a message and always throw.
 */
package com.adjust.sdk.sig;

import android.view.View;

import io.bidmachine.AdRequest;

import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityTracker;
import unnamed.BackgroundLoader;
import unnamed.CollectionFactory;
import unnamed.ConfigCache;
import unnamed.ConfigStore;
import unnamed.ConsentTracker;
import unnamed.ErrorLogger;
import unnamed.ErrorReporter2;
import unnamed.EventBuffer;
import unnamed.EventParamsBuilder;
import unnamed.FeatureCheckCallback;
import unnamed.FeatureFlags;
import unnamed.InitGuard;
import unnamed.Launcher;
import unnamed.OnApplyInsetsListener;
import unnamed.ParamRegistry;
import unnamed.PreferencesSerializerHelper;
import unnamed.ProfileTracker;
import unnamed.ScanScheduler;
import unnamed.SdkState;
import unnamed.SessionManager;
import unnamed.SessionTracker;
import unnamed.SettingsCallback;
import unnamed.TaskRunnable;
import unnamed.TriggerClient;
import unnamed.TriggerRegistry;
import unnamed.WindowInsetsCompat;

public final class InitTask
        implements com.facebook.internal.h, OnApplyInsetsListener,
        io.bidmachine.utils.lazy.b {
    public final byte kind;


    public InitTask(byte kind) {
        this.kind = kind;
    }

    /**
     * Always throws a NoSuchElementException carrying msg and never returns normally.
     */
    public static void throwNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    /**
     * Concatenates str with the string forms of the three objects, with null written as "null".
     * For example, ("a", 1, null, 'x') throws a RuntimeException with the message "a1nullx".
     */
    public static void throwRuntime(String str, Object obj1, Object obj2, Object obj3) {
        String message = new StringBuilder(str).append(obj1).append(obj2).append(obj3).toString();
        throw new RuntimeException(message);
    }

    /**
     * Appends value to the caller's builder, so that builder is modified, then throws an
     * IndexOutOfBoundsException with the result. For example, a builder holding "index: " and
     * value 5 give "index: 5".
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int value) {
        builder.append(value);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    @Override
    public Object get() {
        // Only kinds 28 and 27 have their own factory call; every other kind falls through to
        // AdRequest.f().
        switch (kind) {
            case 28: {
                return AdRequest.h();
            }
            case 27: {
                return AdRequest.c();
            }
            default:
                return AdRequest.f();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Only kind 25 uses the first handler; every other kind uses the second.
        switch (kind) {
            case 25:
                return com.moloco.sdk.internal.s.a(view, windowInsetsCompat);
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n.a(view, windowInsetsCompat);
        }
    }

    /**
     * Every branch except kind 6 acts only when z is true, and kind 6 just reads a static field.
     * Kinds with no case, such as 7 or 3, run the default background-loader branch at the end.
     */
    @Override
    public void d(boolean z) {
        switch (kind) {
            case 23: {
                if (z) {
                    ProfileTracker profileTracker = ProfileTracker.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    // A class listed in ErrorReporter2.ignoredClasses is skipped entirely, so none
                    // of its flags change on this call.
                    if (!set.contains(ProfileTracker.class)) {
                        try {
                            // The flag is set before refresh, so it stays true even if refresh
                            // throws and the Throwable is reported.
                            ProfileTracker.initialized = true;
                            ProfileTracker.INSTANCE.refresh();
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ProfileTracker.class, throwable);
                        }
                    }
                }
                break;
            }
            case 22: {
                if (z) {
                    ConfigCache configCache = ConfigCache.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(ConfigCache.class)) {
                        try {
                            ConfigCache.loaded = true;
                            ConfigCache configCache2 = ConfigCache.INSTANCE;
                            // This second guard checks the instance, not the class. The parsing
                            // step can therefore be skipped by itself while loaded is still set to
                            // true above.
                            if (!set.contains(configCache2)) {
                                try {
                                    String string;
                                    com.facebook.internal.q q = com.facebook.internal.t.k(com.facebook.p.b(), false);
                                    if (q != null) {
                                        string = q.s;
                                    } else {
                                        string = null;
                                    }
                                    // A null q, a null field s or an empty s sets config to null
                                    // instead of parsing it, so a config parsed on an earlier call
                                    // is dropped.
                                    ConfigCache.config = string != null && string.length() != 0
                                            ? configCache2.parse(string)
                                            : null;
                                } catch (Throwable throwable) {
                                    // A parse failure is reported against the instance. config
                                    // keeps its earlier value and loaded stays true.
                                    ErrorReporter2.report(configCache2, throwable);
                                }
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ConfigCache.class, throwable);
                        }
                    }
                }
                break;
            }
            case 21: {
                if (z) {
                    AtomicBoolean atomicBoolean = InitGuard.initialized;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(InitGuard.class)) {
                        try {
                            // Writing through the AtomicBoolean makes the change visible to any
                            // thread reading InitGuard.initialized.
                            InitGuard.initialized.set(true);
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(InitGuard.class, throwable);
                        }
                    }
                }
                break;
            }
            case 20: {
                if (z) {
                    // This branch has no ignore check and no Throwable handler, so anything
                    // Launcher.start throws reaches the caller of d.
                    Launcher.start();
                }
                break;
            }
            case 19: {
                if (z) {
                    TriggerRegistry triggerRegistry = TriggerRegistry.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(TriggerRegistry.class)) {
                        try {
                            // enabled is set first. If building the TriggerClient throws, enabled
                            // stays true while client and endpoint keep their previous values.
                            TriggerRegistry.enabled = true;
                            TriggerRegistry.client = new TriggerClient(com.facebook.p.a());
                            // The endpoint is a fixed scheme and path wrapped around the value of
                            // p.m_2, read at the time this branch runs.
                            TriggerRegistry.endpoint = "https://www." + com.facebook.p.m_2
                                    + "/privacy_sandbox/mobile/register/trigger";
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(TriggerRegistry.class, throwable);
                        }
                    }
                }
                break;
            }
            case 18: {
                if (z) {
                    boolean enabled = CollectionFactory.enabled;
                    try {
                        // keeps the JSONException handler below legal for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        // A new x is built from the path made by appending "/cloudbridge_settings"
                        // to p.b(), the a0.GET value and a SettingsCallback with code 0. d() is
                        // then called on it.
                        SettingsCallback settingsCallback = new SettingsCallback((byte) 0);
                        com.facebook.x request = new com.facebook.x(null,
                                com.facebook.p.b().concat("/cloudbridge_settings"), null, com.facebook.a0.GET,
                                settingsCallback);
                        com.explorestack.protobuf.adcom.c loggingState = com.facebook.internal.w.a;
                        synchronized (com.facebook.p.b) {
                        }
                        request.d();
                    } catch (JSONException exception) {
                        com.explorestack.protobuf.adcom.c loggingState = com.facebook.internal.w.a;
                        ErrorLogger.logException(exception);
                        synchronized (com.facebook.p.b) {
                        }
                    }
                }
                break;
            }
            case 17: {
                if (z) {
                    ConsentTracker consentTracker = ConsentTracker.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(ConsentTracker.class)) {
                        try {
                            ConsentTracker.INSTANCE.refresh();
                            // enabled is recomputed after every refresh. It is true if either
                            // trackedEvents or pendingEvents holds anything and false only when
                            // both are empty.
                            if (ConsentTracker.trackedEvents.isEmpty() && ConsentTracker.pendingEvents.isEmpty()) {
                                ConsentTracker.enabled = false;
                            } else {
                                ConsentTracker.enabled = true;
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ConsentTracker.class, throwable);
                        }
                    }
                }
                break;
            }
            case 16: {
                if (z) {
                    EventBuffer eventBuffer = EventBuffer.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(EventBuffer.class)) {
                        try {
                            EventBuffer.INSTANCE.refresh();
                            // Unlike the consent branch, this only ever switches enabled on. An
                            // empty buffer leaves an earlier true value in place.
                            if (!EventBuffer.events.isEmpty()) {
                                EventBuffer.enabled = true;
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(EventBuffer.class, throwable);
                        }
                    }
                }
                break;
            }
            case 15: {
                if (z) {
                    ParamRegistry paramRegistry = ParamRegistry.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(ParamRegistry.class)) {
                        try {
                            ParamRegistry paramRegistry2 = ParamRegistry.INSTANCE;
                            if (!set.contains(paramRegistry2)) {
                                try {
                                    com.facebook.internal.q q = com.facebook.internal.t.k(com.facebook.p.b(), false);
                                    if (q != null) {
                                        HashSet parsed = com.facebook.internal.c0.j(q.n);
                                        // A null parse result keeps the previous allowed set, and
                                        // a null q skips the update altogether.
                                        if (parsed != null) {
                                            ParamRegistry.allowed = parsed;
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    ErrorReporter2.report(paramRegistry2, throwable);
                                }
                            }
                            // active is judged from whatever allowed holds after the inner step. A
                            // set loaded on an earlier call can switch it on even if this load
                            // failed, and a null or empty set never switches it off.
                            HashSet hashSet = ParamRegistry.allowed;
                            if (hashSet != null && !hashSet.isEmpty()) {
                                ParamRegistry.active = true;
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ParamRegistry.class, throwable);
                        }
                    }
                }
                break;
            }
            case 14: {
                if (z) {
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(EventParamsBuilder.class)) {
                        try {
                            EventParamsBuilder eventParamsBuilder = EventParamsBuilder.INSTANCE;
                            if (!set.contains(eventParamsBuilder)) {
                                try {
                                    com.facebook.internal.q q = com.facebook.internal.t.k(com.facebook.p.b(), false);
                                    if (q != null) {
                                        // rules is replaced by q.m whenever q is non-null, even
                                        // with a null value. In that case enabled is left as it
                                        // was below.
                                        EventParamsBuilder.rules = q.m;
                                    }
                                } catch (Throwable throwable) {
                                    ErrorReporter2.report(eventParamsBuilder, throwable);
                                }
                            }
                            if (EventParamsBuilder.rules != null) {
                                EventParamsBuilder.enabled = true;
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(EventParamsBuilder.class, throwable);
                        }
                    }
                }
                break;
            }
            case 13: {
                if (z) {
                    ScanScheduler scanScheduler = ScanScheduler.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(ScanScheduler.class)) {
                        try {
                            // As with the profile branch, started is set before start runs, so it
                            // stays true if start throws.
                            ScanScheduler.started = true;
                            ScanScheduler.INSTANCE.start();
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ScanScheduler.class, throwable);
                        }
                    }
                }
                break;
            }
            case 12: {
                if (z) {
                    ConfigStore configStore = ConfigStore.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(ConfigStore.class)) {
                        try {
                            // The load runs only while ready is false, so once it turns true,
                            // later calls leave the store unchanged.
                            if (!ConfigStore.ready) {
                                ConfigStore configStore2 = ConfigStore.INSTANCE;
                                if (!set.contains(configStore2)) {
                                    try {
                                        com.facebook.internal.q q = com.facebook.internal.t.k(com.facebook.p.b(), false);
                                        if (q != null) {
                                            configStore2.load(q.q);
                                        }
                                    } catch (Throwable throwable) {
                                        ErrorReporter2.report(configStore2, throwable);
                                    }
                                }
                                // ready is true when load left at least one pending id or tag. For
                                // example, one id and no tags gives true. With both empty, the
                                // load is tried again on the next call.
                                ConfigStore.ready = !ConfigStore.pendingIds.isEmpty() || !ConfigStore.pendingTags.isEmpty();
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ConfigStore.class, throwable);
                        }
                    }
                }
                break;
            }
            case 11: {
                if (z) {
                    SessionTracker sessionTracker = SessionTracker.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(SessionTracker.class)) {
                        try {
                            // When FeatureFlags.isEnabled() is false the session is ended instead
                            // of flushed. Otherwise pending is set before flush, so it already
                            // reads true while flush runs.
                            if (!FeatureFlags.isEnabled()) {
                                SessionManager.endSession();
                            } else {
                                SessionTracker.pending.set(true);
                                SessionTracker.flush();
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(SessionTracker.class, throwable);
                        }
                    }
                }
                break;
            }
            case 10: {
                if (z) {
                    SdkState sdkState = SdkState.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(SdkState.class)) {
                        try {
                            // As with ConfigStore, this step repeats on each call until ready
                            // becomes true.
                            if (!SdkState.ready) {
                                SdkState sdkState2 = SdkState.INSTANCE;
                                if (!set.contains(sdkState2)) {
                                    try {
                                        com.facebook.internal.q q = com.facebook.internal.t.k(com.facebook.p.b(), false);
                                        if (q != null) {
                                            JSONArray jSONArray = q.r;
                                            // hashSet stays null if the instance is ignored or the
                                            // inner step throws, and ids is then assigned null.
                                            // With a null q, ids is not assigned at all and keeps
                                            // its earlier value.
                                            HashSet hashSet = null;
                                            if (!set.contains(sdkState2)) {
                                                try {
                                                    HashSet parsed;
                                                    try {
                                                        // A null result or any Exception from parsing q.r
                                                        // becomes an empty set, so a successful pass always
                                                        // stores a non-null ids.
                                                        parsed = com.facebook.internal.c0.j(jSONArray);
                                                        if (parsed == null) {
                                                            parsed = new HashSet();
                                                        }
                                                    } catch (Exception exception) {
                                                        parsed = new HashSet();
                                                    }
                                                    hashSet = parsed;
                                                } catch (Throwable throwable) {
                                                    ErrorReporter2.report(sdkState2, throwable);
                                                }
                                            }
                                            SdkState.ids = hashSet;
                                        }
                                    } catch (Throwable throwable) {
                                        ErrorReporter2.report(sdkState2, throwable);
                                    }
                                }
                                // ready becomes true only when ids holds at least one entry. If
                                // ids is null at this point, the isEmpty call throws, the outer
                                // handler reports it against SdkState.class, and ready stays
                                // false.
                                SdkState.ready = !SdkState.ids.isEmpty();
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(SdkState.class, throwable);
                        }
                    }
                }
                break;
            }
            case 9: {
                if (z) {
                    ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(ActivityTracker.class)) {
                        try {
                            // initialized is set before start, so it stays true if start throws
                            // and the Throwable is reported.
                            ActivityTracker.initialized = true;
                            ActivityTracker.INSTANCE.start();
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(ActivityTracker.class, throwable);
                        }
                    }
                }
                break;
            }
            case 8: {
                if (z) {
                    PreferencesSerializerHelper preferencesSerializerHelper = PreferencesSerializerHelper.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(PreferencesSerializerHelper.class)) {
                        try {
                            try {
                                // The TaskRunnable with code 14 is given to the executor from
                                // p.c(). Any Exception from p.c() or execute is caught and dropped
                                // here, so only other Throwables, such as Errors, reach the
                                // reporter below.
                                com.facebook.p.c().execute(new TaskRunnable((byte) 14));
                            } catch (Exception exception) {
                                com.facebook.p sdk = com.facebook.p.a;
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(PreferencesSerializerHelper.class, throwable);
                        }
                    }
                }
                break;
            }
            case 6: {
                com.facebook.p sdk = com.facebook.p.a;
                break;
            }
            case 5: {
                // Unlike the other branches, the ignore check and the report both use m.class, not
                // the class of the listener that is added.
                if (z && !ErrorReporter2.ignoredClasses.contains(com.facebook.appevents.m.class)) {
                    try {
                        com.facebook.appevents.l listener = new com.facebook.appevents.l();
                        // The new l instance is added to the static collection t.e before t.d() is
                        // called.
                        com.facebook.internal.t.e.add(listener);
                        com.facebook.internal.t.d();
                    } catch (Throwable throwable) {
                        ErrorReporter2.report(com.facebook.appevents.m.class, throwable);
                    }
                }
                break;
            }
            case 4: {
                // Runs only when z is true and e0.c() returns true. It then passes three
                // FeatureCheckCallback objects, with codes 10, 11 and 12, to m.a, paired in that
                // order with CrashReport, ErrorReport and AnrReport.
                if (z && com.facebook.e0.c()) {
                    com.facebook.internal.j crashReport = com.facebook.internal.j.CrashReport;
                    com.facebook.internal.m.a(new FeatureCheckCallback((byte) 10), crashReport);
                    com.facebook.internal.j errorReport = com.facebook.internal.j.ErrorReport;
                    com.facebook.internal.m.a(new FeatureCheckCallback((byte) 11), errorReport);
                    com.facebook.internal.j anrReport = com.facebook.internal.j.AnrReport;
                    com.facebook.internal.m.a(new FeatureCheckCallback((byte) 12), anrReport);
                }
                break;
            }
            default: {
                if (z) {
                    BackgroundLoader backgroundLoader = BackgroundLoader.INSTANCE;
                    Set set = ErrorReporter2.ignoredClasses;
                    if (!set.contains(BackgroundLoader.class)) {
                        try {
                            // This follows the same pattern as kind 8 but uses TaskRunnable code
                            // 15. An Exception from p.c() or execute is dropped, and only other
                            // Throwables are reported against BackgroundLoader.
                            TaskRunnable taskRunnable = new TaskRunnable((byte) 15);
                            try {
                                com.facebook.p.c().execute(taskRunnable);
                            } catch (Exception exception) {
                            }
                        } catch (Throwable throwable) {
                            ErrorReporter2.report(BackgroundLoader.class, throwable);
                        }
                    }
                }
                break;
            }
        }
    }
}
