/*
 * Holds back ads initialization until attribution is settled. The constructor completes the shared
 * sessionTracker at once unless this looks like a first start, and onAttributionTimeout completes
 * it later if nothing else has. Attribution is kept in AttributionPrefs as two sets of slots: an
 * initial set, written at most once unless forced, and a current set, overwritten on each change.
 * The constructor ends by collecting the attribution adapter's flow in the ads scope through two
 * AttributionSuspendLambda steps, both of which receive this manager. onAttributionData compares
 * new data with whichever set is in use and saves and reports it only when it differs.
 */
package unnamed;

import android.content.Context;

import analytics.attribution.AdAttributionReporter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionManager {
    public final Flow lazyAttributionFlow;
    public final Context appConfig;
    public final CompletableDeferred sessionTracker;
    public final AttributionPrefs attributionStore;
    public final AdAttributionReporter eventLogger;
    public final AtomicBoolean initialized;
    public final boolean isFirstStart;
    public Long installTime;
    public Long lastSessionTime;
    public Job initTimer;

    static {
        // Holds the manager that the ads init started.
        InstanceHolder logTag = new InstanceHolder();
        DEFAULT_CONFIG = logTag;
    }

    public AttributionManager() {
        // The attribution adapter's states and attributions (none when it was not started).
        AdjustTracker adjust = AnalyticsAdapters.adjust;
        // With no adapter, the empty flow emits nothing, so the two lambdas attached below never
        // run for it.
        this.lazyAttributionFlow = adjust != null ? (Flow) adjust.getLazySdk() : FlowKt.emptyFlow();
        this.appConfig = InstanceHolder.getAppContext();
        AttributionComponents serviceBundle = (AttributionComponents) AttributionComponents.holder.getValue();
        this.sessionTracker = serviceBundle.dispatcher;
        AttributionPrefs store = serviceBundle.store;
        AttributionPrefs.Value tokenSetting = store.firstAdjustInitSession;
        this.attributionStore = store;
        this.eventLogger = new AdAttributionReporter(EventTracker.get());
        this.initialized = new AtomicBoolean(false);

        boolean fromOldVersion;
        // A launch count above 1 with no old-version marker is taken as an upgrade. The default of
        // 0 for a missing key means a fresh install never qualifies.
        if (this.appConfig.getSharedPreferences("launch_stats", Context.MODE_PRIVATE).getInt("launch_count", 0) > 1) {
            if (!this.attributionStore.oldVersionMarker.isSet()) {
                fromOldVersion = true;
            } else {
                fromOldVersion = false;
            }
        } else {
            fromOldVersion = false;
        }
        Logger2 logger = AnalyticsLog.INSTANCE;
        Level level = Level.FINE;
        boolean enabled = logger.enabled;
        Logger javaLogger = logger.logger;
        if (enabled) {
            javaLogger.log(level, "Start. fromOldVersion: " + fromOldVersion + ", firstAdjustInitSession set: " + tokenSetting.isSet());
        }
        // A first start needs all three conditions: not an upgrade, firstAdjustInitSession unset,
        // and no initial source stored. Failing any one of them completes sessionTracker right
        // away, so ads init is not held back.
        if (!fromOldVersion && !tokenSetting.isSet() && !this.attributionStore.initialSource.isSet()) {
            this.isFirstStart = true;
            // The Adjust session ids (mode 0, marking firstAdjustInitSession) come from the Adjust
            // session info, which nothing in this program reads from the SDK.
        } else {
            Level infoLevel = Level.INFO;
            if (logger.enabled) {
                javaLogger.log(infoLevel, "Allow init ads: not first start");
            }
            this.isFirstStart = false;
            this.sessionTracker.complete(Unit.INSTANCE);
        }
        AttributionSuspendLambda attributionLambda = new AttributionSuspendLambda(this, null, (byte) 2);
        Flow sourceFlow = serviceBundle.pairs(FlowKt.onEach(this.lazyAttributionFlow, attributionLambda));
        AttributionSuspendLambda completionLambda = new AttributionSuspendLambda(this, null, (byte) 1);
        // Collection is launched only after every final field is assigned, since both lambdas
        // receive this manager and run on AdsScope.scope.
        CoroutineLauncher.launchIn(FlowKt.onEach(sourceFlow, completionLambda), AdsScope.scope);
    }

    public static final InstanceHolder DEFAULT_CONFIG;

    // Values that are both missing or non-finite count as unchanged.
    public static boolean sameAttributionValue(Double value, Double stored) {
        // If either side is a finite number, the two are compared with Double equality, so 1.0
        // against null gives false. Null against NaN skips the comparison and gives true.
        if ((value != null && !Double.isInfinite(value.doubleValue()) && !Double.isNaN(value.doubleValue())) ||
            (stored != null && !Double.isInfinite(stored.doubleValue()) && !Double.isNaN(stored.doubleValue()))) {
            return Intrinsics.areEqual(value, stored);
        }
        return true;
    }

    /**
     * Acts only while sessionTracker is still pending, so a timeout after the gate has opened
     * records nothing. It reports a tmax event from the initial slots, then stores an applovin
     * initial source unless one exists, then opens the gate. The event therefore carries the
     * initial values as they were before this call.
     */
    public final void onAttributionTimeout(BidSettings bidSettings) {
        CompletableDeferred tracker = this.sessionTracker;
        if (!tracker.isCompleted()) {
            trackAttributionEvent("tmax", null, true);
            saveAdjustAttribution(bidSettings, null, false);
            Logger2 logger = AnalyticsLog.INSTANCE;
            Level level = Level.INFO;
            if (logger.enabled) {
                Logger javaLogger = logger.logger;
                long timeout = bidSettings.timeoutMs;
                // timeoutMs is divided by 1000.0 to give seconds, e.g. 3500 ms logs 3.5 sec.
                javaLogger.log(level, "Allow init ads: attribution timeout " + timeout / 1000.0 + " sec");
            }
            tracker.complete(Unit.INSTANCE);
        }
    }

    /**
     * Compares against the current slots once a current source exists, and against the initial
     * slots otherwise. Strings match ignoring case and two nulls count as equal, so network
     * Organic against stored organic, with the same campaign and cost, is treated as unchanged.
     */
    public final void onAttributionData(AttributionUpdate data) {
        Double cost = data.costAmount;
        String campaign = data.campaign;
        AttributionPrefs store = this.attributionStore;
        boolean hasCurrent = store.currentSource.isSet();
        String network = data.network;
        if (hasCurrent) {
            if (kotlin.text.StringsKt.equals(network, (String) store.currentSource.get(), true) &&
                kotlin.text.StringsKt.equals(campaign, (String) store.currentLabel.get(), true) &&
                sameAttributionValue(cost, (Double) store.currentValue.get())) {
                Logger2 logger = AnalyticsLog.INSTANCE;
                Level level = Level.FINE;
                if (!logger.enabled) return;
                logger.logger.log(level, "attribution data not changed");
                return;
            }
        } else {
            if (kotlin.text.StringsKt.equals(network, (String) store.initialSource.get(), true) &&
                kotlin.text.StringsKt.equals(campaign, (String) store.initialLabel.get(), true) &&
                sameAttributionValue(cost, (Double) store.initialValue.get())) {
                Logger2 logger = AnalyticsLog.INSTANCE;
                Level level = Level.FINE;
                if (!logger.enabled) return;
                logger.logger.log(level, "attribution data not changed");
                return;
            }
        }
        Logger2 logger = AnalyticsLog.INSTANCE;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.logger.log(level, "update attribution data");
        }
        // Saving comes first because the change event reads the current slots, so it reports the
        // data just received.
        saveAttribution(data);
        trackAttributionEvent("change", null, false);
    }

    /**
     * Writes the initial slots with source applovin, the given label and bidSettings.value. An
     * existing initial source is kept unless force is true.
     */
    public final void saveAdjustAttribution(BidSettings bidSettings, String label, boolean force) {
        AttributionPrefs store = this.attributionStore;
        if (store.initialSource.isSet() && !force) return;
        store.initialSource.set("applovin");
        store.initialLabel.set(label);
        store.initialValue.set(bidSettings.value);
    }

    /**
     * The first write wins: once an initial source is stored, later data leaves all three initial
     * slots untouched.
     */
    public final void saveAttributionIfAbsent(AttributionUpdate data) {
        AttributionPrefs store = this.attributionStore;
        if (!store.initialSource.isSet()) {
            store.initialSource.set(data.network);
            store.initialLabel.set(data.campaign);
            store.initialValue.set(data.costAmount);
        }
    }

    /**
     * useStored picks the initial slots when true and the current slots when false. time is passed
     * through as given, and the calls shown here pass null.
     */
    public final void trackAttributionEvent(String event, Long time, boolean useStored) {
        AttributionPrefs store = this.attributionStore;
        AdAttributionReporter logger = this.eventLogger;
        if (useStored) {
            logger.trackAttribution((String) store.initialSource.get(),
                     (String) store.initialLabel.get(),
                     (Double) store.initialValue.get(),
                     event, time);
        } else {
            logger.trackAttribution((String) store.currentSource.get(),
                     (String) store.currentLabel.get(),
                     (Double) store.currentValue.get(),
                     event, time);
        }
    }

    /**
     * Overwrites all three current slots from data with no comparison; onAttributionData does the
     * change check before calling it.
     */
    public final void saveAttribution(AttributionUpdate data) {
        AttributionPrefs store = this.attributionStore;
        store.currentSource.set(data.network);
        store.currentLabel.set(data.campaign);
        store.currentValue.set(data.costAmount);
    }
}
