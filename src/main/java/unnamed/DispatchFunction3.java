/*
 * Runs one of many unrelated one-argument bodies, chosen by a byte kind and applied to a target
 * object; both are fixed at construction. Each branch casts the target and the argument to the
 * types it needs, so a kind must always be paired with a matching target and argument. Some
 * branches set graphics layer or shadow properties, track reads and watched objects, push privacy
 * consent to ad SDKs, or send an ad ANR event. The rest cast their inputs and hand off to static
 * helpers. Any throwable raised inside is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;
import com.inmobi.media.B6;
import com.inmobi.media.Ej;
import com.inmobi.media.Hg;
import com.inmobi.media.S5;
import com.inmobi.media.U7;
import com.inmobi.media.X;
import com.ironsource.T8;
import com.ironsource.U3;
import com.maticoo.sdk.core.MaticooAds;
import com.ogury.core.internal.datastore.datastore.core.SingleProcessDataStore;
import com.smaato.sdk.core.SmaatoSdk;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.services.core.di.UnityAdsModule;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * One-argument callback whose body is selected by {@code kind}.
 */
public final class DispatchFunction3 implements ValueTransform {
    /**
     * Selects the branch. Values 0 to 28 pick a case. Any other value falls to the default branch,
     * including negatives, since a byte is signed.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch. Its runtime type must match what that branch casts it to;
     * otherwise the cast throws ClassCastException, which the catch below rethrows.
     */
    public final Object target;

    public DispatchFunction3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the shared o19.a value for branches that only have side effects, or whatever the
     * delegated helper returns.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Casts the argument to Throwable and delegates to the target's helper; kinds
                    // 4, 15, 19, 24 and 28 have the same shape with other targets.
                    return S5.a((S5) this.target, (Throwable) obj);
                case 1:
                    PropertyHolder propertyHolder = (PropertyHolder) this.target;
                    // The receiver is the argument and the property comes from the target holder;
                    // PropertyApplier copies one onto the other.
                    PropertyApplier.apply((PropertyReceiver) obj, propertyHolder.property);
                    return o19.a;
                case 2:
                    ShadowSpec shadowSpec = (ShadowSpec) this.target;
                    LayerProperties layer = (LayerProperties) obj;
                    float elevation = shadowSpec.elevation;
                    // Elevation is multiplied by the layer's current density, so elevation 4 at
                    // density 2.5 sets 10.
                    layer.setShadowElevation(layer.graphicsDensity.getDensity() * elevation);
                    layer.setShape(shadowSpec.shape);
                    // Clip is always turned off here, unlike kind 3, which takes it from the spec.
                    layer.setClip(false);
                    layer.setAmbientShadowColor(shadowSpec.ambientColor);
                    layer.setSpotShadowColor(shadowSpec.spotColor);
                    return o19.a;
                case 3:
                    LayerSpec layerSpec = (LayerSpec) this.target;
                    LayerProperties layer2 = (LayerProperties) obj;
                    layer2.setScaleX(layerSpec.scaleX);
                    layer2.setScaleY(layerSpec.scaleY);
                    layer2.setAlpha(layerSpec.alpha);
                    // Elevation is reset to 0 whatever the spec holds, so a layer earlier given a
                    // shadow by kind 2 loses it here.
                    layer2.setShadowElevation(0.0f);
                    float cameraDistance = layerSpec.cameraDistance;
                    // Camera distance, layer mode and layer effect are written to the fields
                    // directly. Each sets its own bit in dirtyFlags (2048, 524288, 1048576) only
                    // when the value differs, so an equal value leaves the flags untouched.
                    if (layer2.cameraDistance != cameraDistance) {
                        layer2.dirtyFlags |= 2048;
                        layer2.cameraDistance = cameraDistance;
                    }
                    layer2.setTranslationX(layerSpec.translationX);
                    layer2.setShape(layerSpec.shape);
                    layer2.setClip(layerSpec.clip);
                    layer2.setAmbientShadowColor(layerSpec.ambientColor);
                    layer2.setSpotShadowColor(layerSpec.spotColor);
                    byte layerMode = layerSpec.layerMode;
                    if (layer2.layerMode != layerMode) {
                        layer2.dirtyFlags |= 524288;
                        layer2.layerMode = layerMode;
                    }
                    LayerEffect layerEffect = layerSpec.layerEffect;
                    // areEqual treats two nulls as equal, so replacing a null effect with null
                    // raises no flag.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(layer2.layerEffect, layerEffect)) {
                        layer2.dirtyFlags |= 1048576;
                        layer2.layerEffect = layerEffect;
                    }
                    return o19.a;
                case 4:
                    return SingleProcessDataStore.a((SingleProcessDataStore) this.target, (Throwable) obj);
                case 5:
                    SubscriptionFlowManager flowManager = (SubscriptionFlowManager) this.target;
                    Subscription subscription = flowManager.subscription;
                    // getClass serves as a null check: a null subscription throws
                    // NullPointerException before any watch state changes.
                    subscription.getClass();
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(flowManager.subscription, subscription)) {
                        StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    // At most one of workingSoleWatchedObject and workingWatchSet is non-null.
                    // Example: adding A stores it in the slot; adding B moves A and B into a new
                    // set and clears the slot; adding C goes straight into that set.
                    WatchSet watchSet = flowManager.workingWatchSet;
                    Object soleWatched = flowManager.workingSoleWatchedObject;
                    if (watchSet == null) {
                        if (soleWatched == null) {
                            flowManager.workingSoleWatchedObject = obj;
                        } else {
                            // Second watched object: switch from the single slot to a set.
                            int capacity = SetDefaults.capacity;
                            WatchSet newWatchSet = new WatchSet();
                            newWatchSet.add(soleWatched);
                            newWatchSet.add(obj);
                            flowManager.workingWatchSet = newWatchSet;
                            flowManager.workingSoleWatchedObject = null;
                        }
                    } else {
                        if (soleWatched != null) {
                            // Reaching the set path with the slot still filled breaks the rule
                            // above and is reported through StateChecks.fail.
                            StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.add(obj);
                    }
                    return o19.a;
                case 6:
                    AdNetworkAdapter adNetworkAdapter = (TypedDelegate) this.target;
                    ConsentUpdate consentUpdate = (ConsentUpdate) obj;
                    consentUpdate.getClass();
                    // Acts only when LGPD applies; the SDK flag is true exactly when the adapter's
                    // network matches the update.
                    if (consentUpdate.lgpdApplies) {
                        SmaatoSdk.setLgpdConsentEnabled(adNetworkAdapter.matchesNetwork(consentUpdate));
                        Logger2 logger2 = AdsConsentModule.ADS_CONSENT;
                        Level level = Level.FINE;
                        // The message is concatenated only when the logger is loggable, so nothing
                        // is built at other levels.
                        if (logger2.loggable) {
                            Logger logger = logger2.logger;
                            logger.log(level, adNetworkAdapter.network + " setPrivacy: setLgpdConsentEnabled(" + adNetworkAdapter.matchesNetwork(consentUpdate) + ")");
                        }
                    }
                    return o19.a;
                case 7:
                    ReadObserver readObserver = (ReadObserver) this.target;
                    // All reads and writes of the current read map happen under readObserver.lock.
                    synchronized (readObserver.lock) {
                        ScopeReadMap scopeReadMap = readObserver.currentMap;
                        // Both currentMap and its currentScope must already be set; getClass
                        // throws NullPointerException otherwise.
                        scopeReadMap.getClass();
                        Object scope = scopeReadMap.currentScope;
                        scope.getClass();
                        int token = scopeReadMap.currentToken;
                        ReadCounts reads = scopeReadMap.currentReads;
                        // Read counts for the current scope are created on the first read and
                        // registered in scopeReads under that scope. Later reads in the same scope
                        // reuse them through currentReads.
                        if (reads == null) {
                            ReadCounts newReads = new ReadCounts();
                            scopeReadMap.currentReads = newReads;
                            scopeReadMap.scopeReads.put(scope, newReads);
                            reads = newReads;
                        }
                        // The token and the counts passed on are both read under the same lock as
                        // the scope.
                        scopeReadMap.recordRead(obj, token, scope, reads);
                    }
                    return o19.a;
                case 8:
                    AnrReporter anrReporter = (AnrReporter) this.target;
                    AnrInfo anrInfo = (AnrInfo) obj;
                    anrInfo.getClass();
                    Iterator it = ((Iterable) (List) anrReporter.adSources).iterator();
                    // First ad source that currently has a loaded ad.
                    LoadedAd loadedAd;
                    // Ends with loadedAd null when no source has a loaded ad; that case later
                    // writes no under the type key.
                    while (true) {
                        if (!it.hasNext()) {
                            loadedAd = null;
                            break;
                        }
                        loadedAd = ((AdSource) it.next()).getLoadedAd();
                        if (loadedAd != null) {
                            break;
                        }
                    }
                    RateEvent rateEvent = (RateEvent) anrReporter.dependencies;
                    AdEventParams adEventParams = null;
                    if (loadedAd != null) {
                        adEventParams = AdErrorMapper.toEventParams(loadedAd);
                    }
                    boolean stackTraceEnabled = ((StabilityConfig) anrReporter.config).anrStackTraceEnabled;
                    // Builds the ad_anr event from app and banner info, the ad's parameters, two
                    // disk stat sets, the thread count and visibility. The stack trace is added
                    // only when the config enables it, and the event then goes to the event sink.
                    AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_anr", false, false, 8);
                    ((AppInfoProvider) rateEvent.appInfo).addTo(analyticsEventBuilder);
                    ((BannerInfoProvider) rateEvent.bannerInfo).addTo(analyticsEventBuilder);
                    if (adEventParams != null) {
                        adEventParams.addTo(analyticsEventBuilder);
                    } else {
                        // putString takes the value before the key, so this stores no under type.
                        analyticsEventBuilder.putString("no", "type");
                    }
                    // One disk stat set comes from the configured source and a second from
                    // DiskStatsHolder.current().
                    Preconditions3.statsFor(((DiskStatsHolder) rateEvent.diskStats).source).addTo(analyticsEventBuilder);
                    DiskStatsHolder.current().addTo(analyticsEventBuilder);
                    analyticsEventBuilder.putInt(Thread.activeCount(), "thread_count");
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    // getMyMemoryState fills the supplied info for this process, and its
                    // importance decides the visible flag.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    int importance = runningAppProcessInfo.importance;
                    // 100 = foreground, 200 = visible
                    ((Bundle) analyticsEventBuilder.params).putBoolean("visible", importance == 100 || importance == 200);
                    if (stackTraceEnabled) {
                        // Encodes with the charset named by CharsetConstants.DEFAULT. encode can
                        // throw the checked UnsupportedEncodingException, which the outer catch
                        // rethrows unchanged.
                        String encodedStackTrace = URLEncoder.encode(anrInfo.stackTrace, CharsetConstants.DEFAULT.name());
                        encodedStackTrace.getClass();
                        analyticsEventBuilder.putString(encodedStackTrace, "stacktrace");
                    }
                    AnalyticsEvent analyticsEvent = analyticsEventBuilder.build();
                    ((EventSink) rateEvent.eventSink).send(analyticsEvent);
                    return o19.a;
                case 9:
                    AnalyticsData analyticsData = (AnalyticsData) obj;
                    analyticsData.getClass();
                    // String.valueOf turns a null description into the text null rather than
                    // throwing.
                    return String.valueOf(SuspendHelper.describe(analyticsData, (AnalyticsFormatter) this.target));
                case 10:
                    // The argument must be an ActivityEvent and the target an impression data
                    // listener; the result is whatever T8.c returns.
                    return T8.c((LevelPlayImpressionDataListener) this.target, (ActivityEvent) obj);
                case 11:
                    AdNetworkAdapter adNetworkAdapter2 = (TypedDelegate) this.target;
                    ConsentUpdate consentUpdate2 = (ConsentUpdate) obj;
                    consentUpdate2.getClass();
                    // Runs only when either consent regime applies; otherwise nothing is sent or
                    // logged.
                    if (consentUpdate2.consentApplies || consentUpdate2.lgpdApplies) {
                        // Consent is 1 when the adapter's network matches the update and 0
                        // otherwise. It is stored in the static TypedDelegate.sharedId before
                        // reaching the SDK, so that field keeps the last value this branch pushed.
                        int consent = adNetworkAdapter2.matchesNetwork(consentUpdate2) ? 1 : 0;
                        TypedDelegate.sharedId = consent;
                        PAGConfig.setPAConsent(consent);
                        Logger2 logger22 = SdkLogHolder.LOG;
                        Level level2 = Level.FINE;
                        if (logger22.loggable) {
                            Logger logger3 = logger22.logger;
                            logger3.log(level2, adNetworkAdapter2.network + " setPAConsent(" + consent + ")");
                        }
                    }
                    return o19.a;
                case 12:
                    ScreenHost screenHost = (ScreenHost) this.target;
                    ScreenConfig screenConfig = (ScreenConfig) obj;
                    // Wraps the target host in a new ScreenAction of kind 2.
                    return new ScreenAction(screenHost, (byte) 2);
                case 13:
                    return U3.b((ConcurrentHashMap) this.target, (String) obj);
                case 14:
                    return U7.a((Hg) this.target, (Ej) obj);
                case 15:
                    return UnityAdsModule.b((DiagnosticEventRepository) this.target, (Throwable) obj);
                case 16:
                    ((LifecycleHost) obj).getLifecycle().addObserver(new LifecycleBinding((LifecycleHost) obj, (LifecycleCallback) this.target));
                    return o19.a;
                case 17:
                    AdNetworkAdapter adNetworkAdapter3 = (TypedDelegate) this.target;
                    AdNetwork adNetwork = adNetworkAdapter3.network;
                    ConsentUpdate consentUpdate3 = (ConsentUpdate) obj;
                    consentUpdate3.getClass();
                    // The region ordinal picks the action. Ordinals 0, 1, 3 and 4 only log a skip,
                    // and 2 sets the do-not-sell flag. Any other ordinal calls a helper and
                    // returns null instead of o19.a.
                    int ordinal = consentUpdate3.region.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // Do-not-sell is the inverse of the match, so a matching network
                                // sends false.
                                boolean doNotSell = !adNetworkAdapter3.matchesNetwork(consentUpdate3);
                                MaticooAds.setDoNotSell(doNotSell);
                                Logger2 logger23 = AdsConsentModule.ADS_CONSENT;
                                Level level3 = Level.FINE;
                                if (logger23.loggable) {
                                    Logger logger4 = logger23.logger;
                                    logger4.log(level3, adNetwork + " setPrivacy: setDoNotSell(" + doNotSell + ")");
                                }
                                return o19.a;
                            }
                            // Ordinal 1 also reaches this test and falls out of the nested ifs to
                            // the shared skip log below.
                            if (ordinal != 3 && ordinal != 4) {
                                io.bidmachine.g.a();
                                return null;
                            }
                        }
                        Logger2 logger24 = AdsConsentModule.ADS_CONSENT;
                        Level level4 = Level.FINE;
                        if (logger24.loggable) {
                            Logger logger5 = logger24.logger;
                            logger5.log(level4, adNetwork + ", region=" + consentUpdate3.region + " setPrivacy: SKIP...");
                        }
                        return o19.a;
                    } else {
                        Logger2 logger25 = AdsConsentModule.ADS_CONSENT;
                        Level level5 = Level.FINE;
                        if (logger25.loggable) {
                            Logger logger6 = logger25.logger;
                            logger6.log(level5, adNetwork + ", region=" + consentUpdate3.region + " setPrivacy: SKIP...");
                        }
                        return o19.a;
                    }
                case 18:
                    // From here on, each branch only casts the target and the argument and returns
                    // the helper's result.
                    return com.inmobi.media.a0.a((com.inmobi.media.a0) this.target, (X) obj);
                case 19:
                    return com.chartboost.sdk.impl.b9.a((com.chartboost.sdk.impl.b9) this.target, (Throwable) obj);
                case 20:
                    // The target here is a plain Map rather than an instance of the helper's
                    // class; kind 21 likewise passes a LinkedHashMap.
                    return com.chartboost.sdk.impl.bl.a((Map) this.target, (com.chartboost.sdk.impl.wi) obj);
                case 21:
                    return com.chartboost.sdk.impl.ci.a((LinkedHashMap) this.target, (CachedAsset) obj);
                case 22:
                    return com.inmobi.media.df.a((com.inmobi.media.uf) this.target, (Short) obj);
                case 23:
                    return com.inmobi.media.hc.a((com.inmobi.media.ic) this.target, (X) obj);
                case 24:
                    return com.inmobi.media.hg.a((com.inmobi.media.hg) this.target, (Throwable) obj);
                case 25:
                    return com.inmobi.media.ib.a((com.inmobi.media.ib) this.target, (B6) obj);
                case 26:
                    return com.ogury.ad.internal.q8.a((com.ogury.ad.internal.q8) this.target, (com.ogury.ad.internal.dd) obj);
                case 27:
                    return com.chartboost.sdk.impl.q9.a((com.chartboost.sdk.impl.q9) this.target, (com.chartboost.sdk.impl.wb) obj);
                case 28:
                    return com.chartboost.sdk.impl.qd.a((com.chartboost.sdk.impl.qd) this.target, (Throwable) obj);
                default:
                    // Reached for every kind outside 0 to 28; the argument must then be a
                    // JSONObject.
                    return com.inmobi.media.r6.a((com.inmobi.media.r6) this.target, (JSONObject) obj);
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke as the same object rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the calls above without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown. The
        // method never returns; its return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
