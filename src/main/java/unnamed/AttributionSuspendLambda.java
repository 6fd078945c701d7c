/*
 * Coroutine callbacks for an AttributionManager that decide when ad initialization may go ahead,
 * by completing the manager's sessionTracker. The default branch records the install time and the
 * first attribution time. Mode 1 compares those two times with BidSettings.timeoutMs: it starts a
 * delayed timeout job, fires the timeout at once, or checks the received network and campaign
 * against the config's tracking and excluded keys. Mode 0 flags a first Adjust session in the
 * attribution store. invoke makes a fresh copy through create that holds the argument, then runs
 * its body straight through without suspending.
 */
package unnamed;

import android.os.SystemClock;

import com.adjust.sdk.AdjustSessionInfoImpl;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class backs three suspend lambdas, chosen by mode. Mode 0 takes the Adjust session info, mode
 * 1 a Pair of BidSettings and an attribution event (a BannerCategory state or an AttributionUpdate),
 * and any other value an attribution event. Every copy shares the same owner.
 */
public final class AttributionSuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Argument captured by create; invokeSuspend casts it by mode: session info for 0, a Pair for
     * 1, a raw event otherwise.
     */
    public Object result;
    public final byte mode;
    public final AttributionManager owner;

    /**
     * The continuation is not stored; only the owner and the mode are kept.
     */
    public AttributionSuspendLambda(AttributionManager merged, kotlin.coroutines.Continuation continuation, byte mode) {
        this.mode = mode;
        this.owner = merged;
    }

    /**
     * Returns a new instance with the same owner that holds the given argument; any mode other
     * than 0 or 1 becomes 2.
     */
    public final AttributionSuspendLambda create(Object result, kotlin.coroutines.Continuation continuation) {
        byte b = this.mode;
        AttributionManager attributionManager = this.owner;
        switch (b) {
            case 0:
                AttributionSuspendLambda secondarySuspendLambda = new AttributionSuspendLambda(attributionManager, continuation, (byte) 0);
                secondarySuspendLambda.result = result;
                return secondarySuspendLambda;
            case 1:
                AttributionSuspendLambda secondarySuspendLambda2 = new AttributionSuspendLambda(attributionManager, continuation, (byte) 1);
                secondarySuspendLambda2.result = result;
                return secondarySuspendLambda2;
            default:
                AttributionSuspendLambda secondarySuspendLambda3 = new AttributionSuspendLambda(attributionManager, continuation, (byte) 2);
                secondarySuspendLambda3.result = result;
                return secondarySuspendLambda3;
        }
    }

    /**
     * Always returns Unit: the value of invokeSuspend, including the null of mode 1 for an unknown
     * event, is discarded.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.mode;
        Unit res = Unit.INSTANCE;
        switch (b) {
            case 0:
                AttributionSuspendLambda attributionSuspendLambda = (AttributionSuspendLambda) create((AdjustSessionInfoImpl) p1, (kotlin.coroutines.Continuation) p2);
                attributionSuspendLambda.invokeSuspend(res);
                return res;
            case 1:
                AttributionSuspendLambda attributionSuspendLambda2 = (AttributionSuspendLambda) create((Pair) p1, (kotlin.coroutines.Continuation) p2);
                attributionSuspendLambda2.invokeSuspend(res);
                return res;
            default:
                AttributionSuspendLambda attributionSuspendLambda3 = (AttributionSuspendLambda) create(p1, (kotlin.coroutines.Continuation) p2);
                attributionSuspendLambda3.invokeSuspend(res);
                return res;
        }
    }

    /**
     * Runs the body for this instance's mode against the captured result; obj is only checked by
     * throwOnFailure before any work.
     */
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        AttributionManager attributionManager = this.owner;
        Unit res = Unit.INSTANCE;
        switch (b) {
            case 0: {
                AdjustSessionInfoImpl codeEvent = (AdjustSessionInfoImpl) this.result;
                ResultChecks.throwOnFailure(obj);
                // A session count of exactly 1 marks the first Adjust session; the flag is stored
                // and never cleared here.
                if (codeEvent.getSessionCount() == 1) {
                    Logger2 log = AnalyticsLog.INSTANCE;
                    Level level = Level.FINE;
                    if (log.enabled) {
                        log.logger.log(level, "session id==1 detected");
                    }
                    attributionManager.attributionStore.firstAdjustInitSession.set(Boolean.TRUE);
                }
                return res;
            }
            case 1: {
                AttributionManager attributionManager2 = attributionManager;
                boolean isFirstStart = attributionManager2.isFirstStart;
                CompletableDeferred sessionTracker = attributionManager2.sessionTracker;
                Pair result = (Pair) this.result;
                ResultChecks.throwOnFailure(obj);
                BidSettings bidSettings = (BidSettings) result.getFirst();
                Object event = result.getSecond();
                // Revoked consent unblocks ads in every case; only on first start is a "failed"
                // event tracked and an empty attribution saved.
                if (Intrinsics.areEqual(event, BannerCategory.NO_CONSENT)) {
                    if (isFirstStart) {
                        attributionManager2.trackAttributionEvent("failed", null, true);
                        attributionManager2.saveAdjustAttribution(bidSettings, null, false);
                    }
                    Logger2 log = AnalyticsLog.INSTANCE;
                    Level level = Level.INFO;
                    if (log.enabled) {
                        log.logger.log(level, "Allow init ads: adjust consent revoked");
                    }
                    sessionTracker.complete(res);
                } else if (Intrinsics.areEqual(event, BannerCategory.INITIALIZING)) {
                    if (!bidSettings.enabled) {
                        Logger2 log = AnalyticsLog.INSTANCE;
                        Level level = Level.INFO;
                        if (log.enabled) {
                            log.logger.log(level, "Allow init ads: attribution disabled in config");
                        }
                        sessionTracker.complete(res);
                    } else if (!sessionTracker.isCompleted() && attributionManager2.initTimer == null) {
                        // Elapsed time is measured from installTime, which the default branch sets
                        // on INITIALIZING; if that has not run yet, elapsed counts as 0. Example:
                        // timeoutMs 5000 and installTime 2000 ms ago log "startTimeout: 3000 ms"
                        // and launch a timer.
                        long timeoutMs = bidSettings.timeoutMs;
                        Number number = attributionManager2.installTime;
                        long elapsedMs = 0;
                        if (number != null) {
                            elapsedMs = SystemClock.elapsedRealtime() - number.longValue();
                        }
                        Logger2 log = AnalyticsLog.INSTANCE;
                        Level level = Level.FINE;
                        if (log.enabled) {
                            log.logger.log(level, "startTimeout: " + (timeoutMs - elapsedMs) + " ms");
                        }
                        // If the window has already passed, the timeout handler runs right away
                        // instead of scheduling a job.
                        if (elapsedMs >= timeoutMs) {
                            attributionManager2.onAttributionTimeout(bidSettings);
                        } else {
                            attributionManager2.initTimer = CoroutineLauncher.launch(AdsScope.scope, null, null, new DelayedCallContinuation(timeoutMs, elapsedMs, attributionManager2, bidSettings, null), 3);
                        }
                    }
                } else if (event instanceof AttributionUpdate) {
                    AttributionUpdate attributionData = (AttributionUpdate) event;
                    InstanceHolder logTag = AttributionManager.DEFAULT_CONFIG;
                    AtomicBoolean atomicBoolean = attributionManager2.initialized;
                    Logger2 log = AnalyticsLog.INSTANCE;
                    Level level = Level.FINE;
                    boolean logEnabled = log.enabled;
                    Logger logger = log.logger;
                    if (logEnabled) {
                        logger.log(level, "New attribution received");
                    }
                    // An attribution arrived, so a pending timeout job is no longer wanted.
                    Job job = attributionManager2.initTimer;
                    if (job != null) {
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    Number number2 = attributionManager2.installTime;
                    // Attribution latency reported with the tracked events; it is null when
                    // installTime was never recorded.
                    Long valueOf = number2 == null ? null : Long.valueOf(SystemClock.elapsedRealtime() - number2.longValue());
                    BidSettings bidSettings2 = bidSettings;
                    // The first-start comparison in the else branch only runs when this is the
                    // first start, ads are still blocked, attribution is enabled and no earlier
                    // update has set initialized; any other case takes this plain path.
                    if (!isFirstStart || sessionTracker.isCompleted() || !bidSettings2.enabled || atomicBoolean.get()) {
                        if (!sessionTracker.isCompleted()) {
                            // Ads are unblocked here unless an earlier update set initialized
                            // while attribution is enabled.
                            if (!atomicBoolean.get() || !bidSettings2.enabled) {
                                Level infoLevel = Level.INFO;
                                if (log.enabled) {
                                    logger.log(infoLevel, "Allow init ads: ensure ads start");
                                }
                                sessionTracker.complete(res);
                            }
                        }
                        // Without a stored initial source the data is saved as the first
                        // attribution; otherwise it goes to onAttributionData.
                        if (!attributionManager2.attributionStore.initialSource.isSet()) {
                            attributionManager2.saveAttributionIfAbsent(attributionData);
                            attributionManager2.trackAttributionEvent("success", valueOf, true);
                            if (log.enabled) {
                                logger.log(level, "save first attribution data: migration from old version or disabled in config");
                            }
                        } else {
                            attributionManager2.onAttributionData(attributionData);
                        }
                    } else {
                        List list = bidSettings2.parameters;
                        long timeoutMs2 = bidSettings2.timeoutMs;
                        Number number3 = attributionManager2.installTime;
                        Number number4 = attributionManager2.lastSessionTime;
                        // The update counts as on time when either timestamp is missing or the gap
                        // is under the timeout. Example: install at 1000, first attribution at
                        // 4000, timeout 5000 gives a gap of 3000, which is on time.
                        if (number3 == null || number4 == null || number4.longValue() - number3.longValue() < timeoutMs2) {
                            attributionManager2.saveAttributionIfAbsent(attributionData);
                            attributionManager2.trackAttributionEvent("success", valueOf, true);
                            String network = attributionData.network;
                            String campaign = attributionData.campaign;
                            // The network is lowercased with Locale.ROOT to match the config key
                            // lists, so it must be non-null here.
                            String lowerCase = network.toLowerCase(Locale.ROOT);
                            boolean excluded = bidSettings2.excludedKeys.contains(lowerCase);
                            // Breaking out of this block means the attribution still matches the config
                            unchanged: {
                                // A non-excluded network that is a tracking key stays unchanged
                                // when the parameter list is empty or contains the lowercased
                                // campaign; every other non-excluded case counts as changed.
                                if (!excluded) {
                                    if (bidSettings2.trackingKeys.contains(lowerCase)) {
                                        if (list.isEmpty()) {
                                            break unchanged;
                                        }
                                        String campaignLower = campaign != null ? campaign.toLowerCase(Locale.ROOT) : null;
                                        if (list.contains(campaignLower)) {
                                            break unchanged;
                                        }
                                    }
                                    Level configLevel = Level.CONFIG;
                                    if (log.enabled) {
                                        logger.log(configLevel, "Attribution on first start: data has changed. Request new config");
                                    }
                                    // Setting initialized sends later updates through the plain
                                    // path above and stops them from unblocking ads there while
                                    // attribution is enabled.
                                    atomicBoolean.set(true);
                                    // The new config request (BidSuspendTask) is not in this
                                    // program: the ads init goes on with the config it loaded.
                                    sessionTracker.complete(res);
                                    return res;
                                }
                            }
                            // An excluded network saves the campaign with the Adjust attribution,
                            // tracks "exclude" and stores the data; an unchanged one only unblocks
                            // ads.
                            if (excluded) {
                                attributionManager2.saveAdjustAttribution(bidSettings2, campaign, true);
                                attributionManager2.trackAttributionEvent("exclude", null, true);
                                attributionManager2.saveAttribution(attributionData);
                            }
                            Level infoLevel = Level.INFO;
                            if (log.enabled) {
                                logger.log(infoLevel, "Allow init ads: attribution parameters didn't change. by_excl: " + excluded);
                            }
                            sessionTracker.complete(res);
                        } else {
                            // Attribution arrived after the window: it is handled as a timeout and
                            // then processed as ordinary data.
                            attributionManager2.onAttributionTimeout(bidSettings2);
                            attributionManager2.onAttributionData(attributionData);
                        }
                    }
                } else {
                    // An event that is neither consent revocation, initializing, nor an update
                    // does nothing, and the body's result becomes null.
                    res = null;
                }
                return res;
            }
            default: {
                Object event2 = this.result;
                ResultChecks.throwOnFailure(obj);
                AttributionPrefs settingsHolder = attributionManager.attributionStore;
                // The marker is written only once, from a manifest meta-data value, the first time
                // an event is seen.
                if (!settingsHolder.oldVersionMarker.isSet()) {
                    Logger2 log = AnalyticsLog.INSTANCE;
                    Level level = Level.FINE;
                    if (log.enabled) {
                        log.logger.log(level, "Adjust first init detected");
                    }
                    settingsHolder.oldVersionMarker.set(ManifestUtils.getMetaData(attributionManager.appConfig, "com.lorrafen.AdjustAppToken"));
                }
                // INITIALIZING restarts the install clock each time it arrives, while the
                // first-update time is kept once set; mode 1 subtracts the two.
                if (Intrinsics.areEqual(event2, BannerCategory.INITIALIZING)) {
                    attributionManager.installTime = new Long(SystemClock.elapsedRealtime());
                } else if (event2 instanceof AttributionUpdate) {
                    Number number5 = attributionManager.lastSessionTime;
                    if (number5 == null) {
                        attributionManager.lastSessionTime = new Long(SystemClock.elapsedRealtime());
                    }
                }
                return res;
            }
        }
    }
}
