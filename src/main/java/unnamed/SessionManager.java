/*
 * Keeps a numbered app session and publishes its lifecycle state as SessionSnapshot values in a
 * state flow. The constructor seeds the session number on first run from Adjust or from the launch
 * count, registers itself with the lifecycle tracker and, if the store was never marked synced,
 * disables itself and starts AdjustSessionSync. Lifecycle events then arrive through update: going
 * to the background sets MAY_STOP and starts a timeout job, and coming back cancels that job and
 * either keeps the session or starts a new numbered one. Every change goes through setState, which
 * drops unforced changes while the manager is disabled.
 */
package unnamed;

import android.content.SharedPreferences;

import com.adjust.sdk.AdjustSessionInfoImpl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionManager
implements TimeSource2 {
    public final InstanceHolder eventTracker;
    public final AtomicBoolean enabled;
    public final AtomicReference pendingJob;
    public final SessionStore sessionStore;
    /**
     * Starts at the stored session number, MERGED and enabled before any first-run logic runs, so
     * getState never returns null.
     */
    public final MutableStateFlow stateFlow;

    public SessionManager(LaunchStats launchStats, AppLifecycleTracker lifecycleTracker, AdjustInfoHolder adjustInfo, SessionStore sessionStore, InstanceHolder eventTrackerProvider) {
        SharedPreferences sharedPreferences = sessionStore.preferences;
        this.sessionStore = sessionStore;
        this.eventTracker = eventTrackerProvider;
        this.pendingJob = new AtomicReference();
        this.stateFlow = StateFlowKt.MutableStateFlow(new SessionSnapshot(sessionStore.getSessionNumber(), LifecycleStateType.MERGED, true));
        this.enabled = new AtomicBoolean(true);
        AdjustSessionInfoImpl adInfo = (AdjustSessionInfoImpl)adjustInfo.delegate.getValue();
        // The key is absent only on the first run with this store; if it is present, all the
        // seeding below is skipped.
        Boolean firstStartFlag = sharedPreferences.contains("session_ns_from_first_start") ? Boolean.valueOf(sharedPreferences.getBoolean("session_ns_from_first_start", true)) : null;
        if (firstStartFlag == null) {
            int launchCount = launchStats.launchCount;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Records whether this is the first launch: a launchCount of 0 or 1 stores true.
            editor.putBoolean("session_ns_from_first_start", launchCount <= 1);
            editor.apply();
            if (adInfo.getSource() == SessionSource.AdjustSdk) {
                sessionStore.setSessionNumber(adInfo.getSessionCount());
                SharedPreferences.Editor syncedEditor = sharedPreferences.edit();
                syncedEditor.putBoolean("synced_with_adjust", true);
                syncedEditor.apply();
                Logger2 logWrapper = LogConfigurator.log;
                Level level = Level.CONFIG;
                if (logWrapper.enabled) {
                    logWrapper.logger.log(level, "[NewSession] First init. Session id from Adjust: " + sessionStore.getSessionNumber());
                }
            } else {
                sessionStore.setSessionNumber(launchCount);
                // Reads back the flag written just above, since apply updates the in-memory
                // preferences at once, so this is true only when launchCount is at most 1; for
                // example, a launchCount of 5 leaves the store unsynced, and the block at the end
                // then disables the manager.
                Boolean fromFirstStart = sharedPreferences.contains("session_ns_from_first_start") ? Boolean.valueOf(sharedPreferences.getBoolean("session_ns_from_first_start", true)) : null;
                if (Intrinsics.areEqual(fromFirstStart, Boolean.TRUE)) {
                    SharedPreferences.Editor syncedEditor = sharedPreferences.edit();
                    syncedEditor.putBoolean("synced_with_adjust", true);
                    syncedEditor.apply();
                }
                Logger2 logWrapper = LogConfigurator.log;
                Level level = Level.CONFIG;
                if (logWrapper.enabled) {
                    logWrapper.logger.log(level, "[NewSession] First init. Session id from Session: " + sessionStore.getSessionNumber());
                }
            }
            this.setState(LifecycleStateType.MERGED, false);
        }
        // This check runs after first-run seeding, so a long background time marks the restored
        // session as STOPPED.
        if (this.enabled.get() && SessionManager.isSessionExpired(lifecycleTracker.getBackgroundDuration())) {
            this.setState(LifecycleStateType.STOPPED, false);
        }
        lifecycleTracker.addListener(this);
        // If the store is not synced, the manager is disabled. STARTED is forced through with
        // force=true, and a flow on the IO dispatcher is collected by CoroutineTask3.
        if (!sharedPreferences.getBoolean("synced_with_adjust", false)) {
            Logger2 logWrapper = LogConfigurator.log;
            Level level2 = Level.CONFIG;
            if (logWrapper.enabled) {
                logWrapper.logger.log(level2, "[NewSession] Not synced with adjust. Reset session_ns (old: " + sessionStore.getSessionNumber() + ")");
            }
            this.enabled.set(false);
            this.setState(LifecycleStateType.STARTED, true);
            AdjustSessionSync.launch(adjustInfo, this);
        }
    }

    @Override
    public final long now() {
        // Returns the constant 30000 rather than reading a clock.
        return 30000L;
    }

    @Override
    public final void update(int event, long timestamp) {
        AtomicReference atomicReference  = pendingJob;
        switch (event) {
            // After storing the job, control falls into default and breaks, so no further cases
            // run.
            case 102:{
                setState(LifecycleStateType.MAY_STOP, false);
                Job processKillerHandle = CoroutineLauncher.launch(TimeoutSuspend.defaultScope, null, null, TimeoutSuspend.stopAfterTimeout(this), 3);
                // Store the job unless another one is already pending
                while (true) {
                    if (atomicReference.compareAndSet(null, processKillerHandle)) break;
                    // If the slot was cleared between the failed compareAndSet and this read, the
                    // loop retries; if the slot still holds another job, that job is kept and the
                    // new one is not stored.
                    if (atomicReference.get() == null) continue;
                    break;
                }
            }
            default: {
                break;
            }
            case 103:
            case 101: {
                // Takes and clears any pending timeout job before deciding, so the job started by
                // event 102 is cancelled once the app returns.
                Job job = (Job) atomicReference.getAndSet(null);
                if (job != null) {
                    job.cancel(null);
                }
                // timestamp is compared as a background duration: for example, 2,000,000 ms bumps
                // the session number by one and sets STARTED, while 1,800,000 ms keeps the number
                // and sets MERGED.
                if (!isSessionExpired(timestamp)) {
                    setState(LifecycleStateType.MERGED, false);
                } else {
                    SessionStore sessionStore = this.sessionStore;
                    sessionStore.setSessionNumber(sessionStore.getSessionNumber() + 1);
                    setState(LifecycleStateType.STARTED, false);
                }
            }
        }
    }

    /**
     * The current snapshot in the state flow, which reflects only the changes setState accepted.
     */
    public final SessionSnapshot getState() {
        return (SessionSnapshot)this.stateFlow.getValue();
    }

    /**
     * force forces the update even while disabled. The snapshot carries the current session number
     * and enabled flag.
     */
    public final void setState(LifecycleStateType nsStates, boolean force) {
        AnalyticsEvent analyticsEvent;
        AnalyticsEventBuilder analyticsEventBuilder;
        Level level;
        // While the manager is disabled and the call is not forced, the state stays unchanged
        // whether or not skip logging is on.
        if (!this.enabled.get() && !force) {
            Logger2 logWrapper = LogConfigurator.log;
            level = Level.FINE;
            if (logWrapper.enabled) {
                logWrapper.logger.log(level, "[NewSession] Skip set state " + nsStates + ": Disabled");
                return;
            }
        } else {
            SessionSnapshot snapshot = new SessionSnapshot(this.sessionStore.getSessionNumber(), nsStates, this.enabled.get());
            Logger2 logWrapper = LogConfigurator.log;
            level = Level.CONFIG;
            if (logWrapper.enabled) {
                logWrapper.logger.log(level, String.valueOf(snapshot));
            }
            // The flow is updated before the analytics event is sent.
            this.stateFlow.setValue(snapshot);
            // Only STARTED sends an "ad_session_ns" event, carrying the session number read at
            // this moment, through the tracker fetched from eventTracker.
            if (nsStates == LifecycleStateType.STARTED) {
                int sessionNumber = this.sessionStore.getSessionNumber();
                analyticsEventBuilder = new AnalyticsEventBuilder("ad_session_ns", false, false, 8);
                analyticsEventBuilder.put(sessionNumber, "session_ns");
                analyticsEvent = analyticsEventBuilder.build();
                EventTracker tracker = (EventTracker)this.eventTracker.get();
                tracker.track(analyticsEvent);
            }
        }
    }

    // A session counts as new after more than 30 minutes
    public static boolean isSessionExpired(long backgroundDuration) {
        Level level;
        // The comparison is strictly greater: 1,800,000 ms is not expired, while 1,800,001 ms is.
        if (backgroundDuration > 1800000L) {
            Logger2 logWrapper = LogConfigurator.log;
            level = Level.FINE;
            if (logWrapper.enabled) {
                logWrapper.logger.log(level, "[NewSession] new session. " + backgroundDuration + " > 1800000");
            }

            return true;
        }
        return false;
    }
}
