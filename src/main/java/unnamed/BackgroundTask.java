/*
 * Runs one of several kinds of deferred work, chosen by the taskType byte fixed at construction,
 * when run() is called on whatever thread executes it. The five Object slots hold each kind's
 * inputs, and run() casts them back to the types that case expects. The kinds are: showing a
 * loaded interstitial or rewarded ad and releasing a waiting latch; promoting a work item to the
 * foreground; launching an activity for result; reporting a canceled precache; logging an
 * attribution error; initializing a mediation adapter; filling a signal map; and returning trigger
 * URIs or conditional properties to a callback or a shared reference. Each task must be built with
 * a constructor whose slot layout matches its type, because run() casts without checking.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcjs;
import com.google.android.gms.internal.ads.zzcub;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.android.gms.internal.ads.zzfmu;
import com.google.android.gms.internal.ads.zzfte;
import com.google.android.gms.internal.ads.zzgvh;
import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance is immutable and runs a single case, but nothing in it stops run() from being
 * called more than once.
 */
public final class BackgroundTask implements Runnable {

    /**
     * What each slot holds depends on taskType. For example, host is the Activity in cases 0, 1
     * and 3, a View in case 8, and the zznl client in case 10 and the default case.
     */
    public final byte taskType;
    public final Object primary;
    public final Object text;
    public final Object detail;
    public final Object payload;
    public final Object host;

    /**
     * This is a generic layout for a caller-chosen type whose text slot is a String. Nothing
     * checks that the objects passed match what that type's case in run() will cast them to.
     */
    public BackgroundTask(Object primary, Object detail, Object payload, Object host, String text, byte taskType) {
        this.taskType = taskType;
        this.primary = primary;
        this.detail = detail;
        this.payload = payload;
        this.host = host;
        this.text = text;
    }

    /**
     * Like the generic constructor, but text may be any object, such as the View that case 7 reads
     * from text.
     */
    public BackgroundTask(Object primary, Object detail, Object payload, Object text, Object host, byte taskType) {
        this.taskType = taskType;
        this.primary = primary;
        this.detail = detail;
        this.payload = payload;
        this.text = text;
        this.host = host;
    }

    /**
     * The argument order differs from the other generic constructors: host comes first and primary
     * must be a String, which suits cases that read primary as a String, such as 4 and the default
     * case.
     */
    public BackgroundTask(Object host, String text, String primary, Object detail, Object payload, byte taskType) {
        this.taskType = taskType;
        this.text = text;
        this.primary = primary;
        this.detail = detail;
        this.payload = payload;
        this.host = host;
    }

    /**
     * This fixes type 3. The activity is the one that will receive the result, and first, second
     * and extras are the inputs used to build the intent.
     */
    public BackgroundTask(IntentLauncher launcher, Activity activity, String first, String second, Map extras) {
        this.taskType = 3;
        this.primary = launcher;
        this.host = activity;
        this.text = first;
        this.detail = second;
        this.payload = extras;
    }

    /**
     * This fixes type 6. Configurations sits in host, and run() passes it unchanged to the
     * adapter's initialization call.
     */
    public BackgroundTask(zzecu initializer, String adapterClassName, AdapterInitCallback callback, zzfmu adapter,
            ArrayList configurations) {
        this.taskType = 6;
        this.primary = initializer;
        this.text = adapterClassName;
        this.detail = callback;
        this.payload = adapter;
        this.host = configurations;
    }

    /**
     * This fixes type 10. The shared result reference goes in primary and also serves as the
     * monitor that waiters block on.
     */
    public BackgroundTask(zznl client, AtomicReference result, String first, String second, zzr parcel) {
        this.taskType = 10;
        this.primary = result;
        this.text = first;
        this.detail = second;
        this.payload = parcel;
        this.host = client;
    }

    /**
     * This fixes type 2. The Context is kept in text because every other slot is already taken.
     */
    public BackgroundTask(ForegroundUpdater updater, SettableResult future, UUID workId, ForegroundInfo foregroundInfo,
            Context context) {
        this.taskType = 2;
        this.host = updater;
        this.primary = future;
        this.detail = workId;
        this.payload = foregroundInfo;
        this.text = context;
    }

    /**
     * The lock on the result reference is held for the whole lookup, so a waiter that calls wait()
     * on the same reference can only resume after the value is set. Each handled path stores a
     * list, either the service result or an empty one. Any other runtime exception, such as the
     * one checkNotNull throws for a missing parcel, skips the set, but the finally block still
     * notifies.
     */
    private final void fetchConditionalProperties() {
        AtomicReference result = (AtomicReference) this.primary;
        synchronized (result) {
            try {
                zznl client = (zznl) this.host;
                // A null service means the client is not connected. That path stores an empty list
                // instead of leaving whatever value the reference held before.
                zzgb service = client.e;
                if (service != null) {
                    if (TextUtils.isEmpty(null)) {
                        zzr parcel = (zzr) this.payload;
                        Preconditions.checkNotNull(parcel);
                        result.set(service.x1((String) this.text, (String) this.detail, parcel));
                    } else {
                        result.set(service.W1(null, (String) this.text, (String) this.detail));
                    }
                    client.g0();
                } else {
                    zzgu logs = ((zzic) client.b).g;
                    zzic.l(logs);
                    logs.g.d("(legacy) Failed to get conditional properties; not connected to service", null,
                            (String) this.text, (String) this.detail);
                    // An empty list rather than null, so the woken caller can iterate over the
                    // result without a null check.
                    result.set(Collections.EMPTY_LIST);
                }
            } catch (RemoteException e) {
                zzgu logs = ((zzic) ((zznl) this.host).b).g;
                zzic.l(logs);
                logs.g.d("(legacy) Failed to get conditional properties; remote exception", null,
                        (String) this.text, e);
                ((AtomicReference) this.primary).set(Collections.EMPTY_LIST);
            } finally {
                // Waiters block on the reference, so they are always woken up.
                ((AtomicReference) this.primary).notify();
            }
        }
    }

    /**
     * A type byte with no matching case, including a negative one, falls to the default branch.
     * Cases 0 and 1 swallow their exceptions, while the other cases let them reach the executing
     * thread, except case 2, which routes them into its future.
     */
    @Override
    public final void run() {
        switch (this.taskType) {
            // The outcome is either a ShowResultShown built from the ad's info, or
            // ShowResultFailed.INSTANCE when there is no loaded ad or impl.o(...) returns false.
            // On failure the stored ad is cleared and a re-cache is scheduled, so the next attempt
            // does not reuse the same ad.
            case 0: {
                CountDownLatch latch = (CountDownLatch) this.detail;
                InterstitialController controller = (InterstitialController) this.payload;
                try {
                    ResultHolder result = (ResultHolder) this.primary;
                    InterstitialImpl impl = controller.getLoadedAd();
                    AdLog log = LogHolder.log;
                    if (log.enabled) {
                        Logger logger = log.logger;
                        AdInfo info;
                        AdNetwork network;
                        // With no loaded ad or no ad info, the network is null and the log reads
                        // "Show attempt ad: null".
                        if (impl != null && (info = impl.a()) != null) {
                            network = info.getNetwork();
                        } else {
                            network = null;
                        }
                        logger.log(Level.INFO, "Show attempt ad: " + network);
                    }
                    ShowResult showResult;
                    if (impl != null && impl.o((Activity) this.host, (String) this.text)) {
                        controller.adState.onAdShown();
                        showResult = new ShowResultShown(impl.a());
                    } else {
                        controller.storeAd(null);
                        controller.scheduleCache();
                        showResult = ShowResultFailed.INSTANCE;
                    }
                    result.value = showResult;
                } catch (Exception e) {
                    // The caller only waits for the latch; a failed attempt leaves the result unset.
                } finally {
                    // This is counted down in finally, so the thread waiting on the latch is
                    // released even when showing throws and result.value stays unset.
                    latch.countDown();
                }
                break;
            }
            // Cross-promo is used whenever a load step is still running, checked in order: prebid
            // active; then mediator active with showOnMediator set; then cycle started with
            // showOnPostbid set. For example, with prebid idle, mediator active and showOnMediator
            // false, and cycleStarted false, control reaches the loaded-ad branch. shown starts
            // true and is only replaced by a cross-promo result, so it stays true only when the ad
            // itself is shown.
            case 1:
                try {
                    ResultHolder result = (ResultHolder) this.primary;
                    RewardedController controller = (RewardedController) this.payload;
                    boolean shown = true;
                    LoadJob prebidJob = controller.prebidJob;
                    if (prebidJob != null && prebidJob.isActive()) {
                        AdLog log = RewardedLogHolder.log;
                        if (log.enabled) {
                            log.logger.log(Level.INFO, "Show attempt crosspromo: prebid in progress");
                        }
                        shown = controller.showCrossPromo((Activity) this.host, (String) this.text);
                    } else {
                        LoadJob mediatorJob = controller.mediatorJob;
                        if (mediatorJob != null && mediatorJob.isActive() && controller.crossPromoConfig.showOnMediator) {
                            AdLog log = RewardedLogHolder.log;
                            if (log.enabled) {
                                log.logger.log(Level.INFO, "Show attempt crosspromo: mediator in progress");
                            }
                            shown = controller.showCrossPromo((Activity) this.host, (String) this.text);
                        } else if (controller.cycleStarted && controller.crossPromoConfig.showOnPostbid) {
                            AdLog log = RewardedLogHolder.log;
                            if (log.enabled) {
                                log.logger.log(Level.INFO, "Show attempt crosspromo: postbid in progress");
                            }
                            shown = controller.showCrossPromo((Activity) this.host, (String) this.text);
                        } else {
                            try {
                                // interruptCycle() is always called here, before cycleStarted is
                                // read. If it returns true, the code tries the loaded ad even
                                // while a cycle runs.
                                if (!controller.interruptCycle() && controller.cycleStarted) {
                                    AdLog log = RewardedLogHolder.log;
                                    if (log.enabled) {
                                        log.logger.log(Level.INFO, "Show attempt crosspromo: load cycle is not ready");
                                    }
                                    shown = controller.showCrossPromo((Activity) this.host, (String) this.text);
                                } else {
                                    RewardedImpl impl = controller.getLoadedAd();
                                    AdLog log = RewardedLogHolder.log;
                                    if (log.enabled) {
                                        Logger logger = log.logger;
                                        AdInfo info;
                                        AdNetwork network;
                                        if (impl != null && (info = impl.a()) != null) {
                                            network = info.getNetwork();
                                        } else {
                                            network = null;
                                        }
                                        logger.log(Level.INFO, "Show attempt ad: " + network);
                                    }
                                    if (impl != null && impl.n((Activity) this.host, (String) this.text)) {
                                        // After a successful show, the tracker is notified and the
                                        // stored ad is cleared. Event collection is then launched
                                        // on the global scope, so run() does not wait for it.
                                        controller.trackerHolder.onAdShown();
                                        controller.storeAd(null);
                                        AdEventTracker tracker = controller.eventTracker;
                                        CoroutineLauncher.launch(GlobalScopeHolder.scope, null, null,
                                                new RewardedEventCollector(tracker, null, impl, (byte) 2), 3);
                                    } else {
                                        if (log.enabled) {
                                            log.logger.log(Level.INFO, "Show attempt crosspromo: failed to show ad");
                                        }
                                        // The pending ad is dropped before cross-promo is tried. A
                                        // new load is scheduled only if cross-promo also fails, so
                                        // a failed ad with a successful fallback does not trigger
                                        // a reload.
                                        controller.setPendingAd(null);
                                        shown = controller.showCrossPromo((Activity) this.host, (String) this.text);
                                        if (!shown) {
                                            controller.scheduleLoad();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the cycle or ad calls falls back to
                                // cross-promo. If this call also throws, the outer catch leaves
                                // result.value unset.
                                shown = controller.showCrossPromo((Activity) this.host, (String) this.text);
                            }
                        }
                    }
                    result.value = shown;
                } catch (Exception e) {
                    // The caller only waits for the latch; a failed attempt leaves the result unset.
                } finally {
                    ((CountDownLatch) this.detail).countDown();
                }
                break;
            // If the future already holds a Cancellation, the foreground work is skipped, but
            // set(null) is still called. A missing or terminal work spec throws, and the outer
            // catch hands that exception, like any other, to setException instead of propagating
            // it.
            case 2:
                try {
                    if (!(((SettableResult) this.primary).value instanceof Cancellation)) {
                        String workSpecId = ((UUID) this.detail).toString();
                        ForegroundUpdater updater = (ForegroundUpdater) this.host;
                        WorkSpec workSpec = ((CacheTask) updater.workSpecDao).getWorkSpec(workSpecId);
                        if (workSpec == null || LogUtils.isTerminalState(workSpec.state)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Foreground promotion happens before the notify intent is sent, and the
                        // intent carries the generational id of the looked-up spec.
                        updater.foregroundProcessor.startForeground(workSpecId, (ForegroundInfo) this.payload);
                        Intent intent = ForegroundDispatcher.createNotifyIntent((Context) this.text,
                                WorkSpecIds.generationalId(workSpec), (ForegroundInfo) this.payload);
                        ((Context) this.text).startService(intent);
                    }
                    ((SettableResult) this.primary).set(null);
                } catch (Throwable e) {
                    ((SettableResult) this.primary).setException(e);
                }
                break;
            // onLaunch() runs before the intent is built. If the intent comes back null, the
            // callback has still fired but no activity starts, and the request code is 0.
            case 3:
                ((IntentLauncher) this.primary).callback.onLaunch();
                safedkStartActivityForResult((Activity) this.host,
                        IntentFactory.createIntent((String) this.text, (String) this.detail, (Map) this.payload), 0);
                break;
            // For example, reason "sizeExceeded" gives type "policy", "noCacheDir" gives "io", and
            // any unlisted reason gives "internal". A null reason makes the String switch throw a
            // NullPointerException. cachedSrc and message are added only when non-empty, but src
            // is always added, even when null.
            case 4: {
                HashMap map = MapUtils.hashMapOf("event", "precacheCanceled");
                map.put("src", (String) this.text);
                String cachedSrc = (String) this.primary;
                if (!TextUtils.isEmpty(cachedSrc)) {
                    map.put("cachedSrc", cachedSrc);
                }
                String reason = (String) this.detail;
                String type;
                switch (reason) {
                    case "badUrl":
                    case "downloadTimeout":
                        type = "network";
                        break;
                    case "sizeExceeded":
                    case "externalAbort":
                        type = "policy";
                        break;
                    case "expireFailed":
                    case "noCacheDir":
                        type = "io";
                        break;
                    default:
                        type = "internal";
                        break;
                }
                map.put("type", type);
                map.put("reason", reason);
                String message = (String) this.payload;
                if (!TextUtils.isEmpty(message)) {
                    map.put("message", message);
                }
                ((zzcjs) this.host).q(map);
                break;
            }
            // The Boolean flag chooses which logger is created and stored back on the reporter,
            // field i when true or field h when false. The error is then logged under the matching
            // operation name. A null flag would fail on unboxing. In both branches payload's
            // b(...) is called afterward with text and host.
            case 5: {
                boolean fullReporting = (Boolean) zzba.zzc().a(zzbjg.Vb);
                Throwable error = (Throwable) this.detail;
                zzcub reporter = (zzcub) ((AttributionPing) this.primary).source;
                if (fullReporting) {
                    (reporter.i = zzcaq.e(reporter.a)).b("AttributionReporting.registerSourceAndPingClickUrl", error);
                } else {
                    (reporter.h = zzcaq.c(reporter.a)).b("AttributionReportingSampled.registerSourceAndPingClickUrl", error);
                }
                ((zzfte) this.payload).b((String) this.text, (zzv) this.host, null, null);
                break;
            }
            // The name check uses Objects.equals, so a null adapter name takes the initialize path
            // instead of throwing. Only the exact class-name string shown skips the adapter call
            // and reports success directly.
            case 6: {
                zzecu initializer = (zzecu) this.primary;
                String adapterClassName = (String) this.text;
                AdapterInitCallback callback = (AdapterInitCallback) this.detail;
                zzfmu adapter = (zzfmu) this.payload;
                ArrayList configurations = (ArrayList) this.host;
                try {
                    if (Objects.equals(adapterClassName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        callback.onInitializationSucceeded();
                    } else {
                        Context context = (Context) initializer.g.get();
                        // This falls back to initializer.f when the reference in g yields null.
                        Context target = context == null ? initializer.f : context;
                        try {
                            adapter.a.S(ObjectWrapper.wrap(target), callback, configurations);
                        } catch (Throwable e) {
                            // Any throwable from the adapter, not only a missing method, is
                            // wrapped here. It then produces the "does not implement the
                            // initialize() method" failure message below.
                            throw new zzfmd(e);
                        }
                    }
                } catch (zzfmd e) {
                    try {
                        callback.onInitializationFailed("Failed to initialize adapter. " + adapterClassName
                                + " does not implement the initialize() method.");
                    } catch (RemoteException re) {
                        int unused = zze.zza;
                        zzo.zzg("", re);
                    }
                } catch (RemoteException e) {
                    // A RemoteException from onInitializationSucceeded is rethrown wrapped in
                    // zzgvh. A RemoteException from the failure callback is only logged.
                    throw new zzgvh(e);
                }
                break;
            }
            // Provider signals go in first and common signals next, then the fixed keys are
            // written last. This means "f", "ctx", "view", "act" and "bds" overwrite any
            // same-named entries from the earlier steps.
            case 7: {
                SignalCollector collector = (SignalCollector) this.primary;
                HashMap signals = (HashMap) this.detail;
                Context context = (Context) this.payload;
                View view = (View) this.text;
                Activity activity = (Activity) this.host;
                signals.putAll(collector.provider.collectViewSignals(context, view));
                collector.addCommonSignals(signals);
                signals.put("f", "v");
                signals.put("ctx", context);
                signals.put("view", view);
                signals.put("act", activity);
                signals.put("bds", null);
                break;
            }
            // This mirrors case 7, but with click signals: "f" is "c", there is no activity, and
            // "bds" carries the bounds string from text. The View comes from host.
            case 8: {
                String bounds = (String) this.text;
                SignalCollector collector = (SignalCollector) this.primary;
                HashMap signals = (HashMap) this.detail;
                Context context = (Context) this.payload;
                View view = (View) this.host;
                signals.putAll(collector.provider.collectClickSignals());
                collector.addCommonSignals(signals);
                signals.put("f", "c");
                signals.put("ctx", context);
                signals.put("view", view);
                signals.put("act", null);
                signals.put("bds", bounds);
                break;
            }
            // V() is called on the tracker before d0 builds the list from the extras and parcel. A
            // RemoteException while delivering the list to the callback is logged against appId,
            // not rethrown.
            case 9: {
                zzjd service = (zzjd) this.primary;
                zzr parcel = (zzr) this.detail;
                Bundle extras = (Bundle) this.payload;
                zzge callback = (zzge) this.host;
                String appId = (String) this.text;
                zzpg tracker = service.b;
                tracker.V();
                List list = tracker.d0(extras, parcel);
                try {
                    callback.n(list);
                } catch (RemoteException e) {
                    tracker.b().g.c(appId, e, "Failed to return trigger URIs for app");
                }
                break;
            }
            case 10:
                this.fetchConditionalProperties();
                break;
            // This is the same lookup as type 10, but the argument order puts first in text and
            // second in primary. The outcome goes to a callback, not a shared reference. Because
            // delivery happens in finally, the callback receives an empty list when the service is
            // disconnected or throws a RemoteException.
            default: {
                zzcs callback = (zzcs) this.payload;
                String second = (String) this.primary;
                String first = (String) this.text;
                zznl client = (zznl) this.host;
                zzic measurement = (zzic) client.b;
                ArrayList list = new ArrayList<>();
                try {
                    zzgb service = client.e;
                    if (service != null) {
                        zzr parcel = (zzr) this.detail;
                        Preconditions.checkNotNull(parcel);
                        list = zzpp.L0(service.x1(first, second, parcel));
                        client.g0();
                    } else {
                        zzgu logs = measurement.g;
                        zzic.l(logs);
                        logs.g.c(first, second, "Failed to get conditional properties; not connected to service");
                    }
                } catch (RemoteException e) {
                    zzgu logs = measurement.g;
                    zzic.l(logs);
                    logs.g.d("Failed to get conditional properties; remote exception", first, second, e);
                } finally {
                    zzpp utils = measurement.j;
                    zzic.j(utils);
                    utils.K0(callback, list);
                }
                break;
            }
        }
    }

    /**
     * This logs a fixed call marker, then does nothing for a null intent. That is how case 3
     * tolerates an intent factory that returns null.
     */
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
