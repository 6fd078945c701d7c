/*
 * Builds and holds the single ad manager that owns the banner, rewarded and interstitial
 * controllers, feeds them configuration, and relays app, session, activity and connectivity state
 * changes to them. init creates the instance once through double-checked locking. The constructor
 * wires everything in a fixed order: crash storage and install time first, then the network
 * registry and controllers, then the impression, crash, config, session, connection and uptime
 * subscriptions. applyConfig is the one place where the shared config field and all three
 * controllers' configs change together. Crash and ANR reports are sent to Analytics from pending
 * events taken from the controllers or kept in CrashStorage.
 */
package com.lorrafen.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.lorrafen.ads.analytics.config.AnalyticsConfig;
import com.lorrafen.ads.anr.AnrDetector;
import com.lorrafen.ads.banner.AdsController;
import com.lorrafen.ads.banner.BannerController;
import com.lorrafen.ads.banner.BannerControllerImpl;
import com.lorrafen.ads.banner.BannerPlacement;
import com.lorrafen.ads.config.AdsConfig;
import com.lorrafen.ads.config.AdsConfigDeserializerV1;
import com.lorrafen.ads.config.DefaultAdsConfig;
import com.lorrafen.ads.crash.CrashStorage;
import com.lorrafen.ads.interstitial.AdsEventListener;
import com.lorrafen.ads.interstitial.InterstitialController;
import com.lorrafen.ads.interstitial.impl.InterstitialControllerImpl;
import com.lorrafen.ads.lifecycle.AdsLifecycleObserver;
import com.lorrafen.ads.networks.AdNetworkRegistry;
import com.lorrafen.ads.params.AdsParams;
import com.lorrafen.ads.rewarded.AdsStateProvider;
import com.lorrafen.ads.rewarded.RewardedController;
import com.lorrafen.ads.rewarded.impl.RewardedControllerImpl;
import com.lorrafen.ads.tracking.AdsEvent;
import com.lorrafen.ads.tracking.EventParam;
import com.lorrafen.ads.tracking.ScreenInfo;
import com.lorrafen.ads.tracking.SpentTimeTracker;
import com.lorrafen.ads.tracking.abtest.AbTestWaterfallController;
import com.lorrafen.ads.tracking.abtest.AbTestWaterfallLogger;
import com.lorrafen.ads.tracking.impression.ImpressionTracker;
import com.lorrafen.ads.tracking.storage.TrackingStorage;
import com.lorrafen.analytics.Analytics;
import com.lorrafen.analytics.event.Event;
import com.lorrafen.lifecycle.session.Session;
import com.mopub.network.ImpressionData;

import common.base.abtest.AbTestManager;
import common.base.config.ConfigManager;
import common.base.connectivity.ConnectivityState;
import common.base.lifecycle.AppLifecycle;
import common.base.network.NetworkState;
import common.base.settings.SettingsManager;
import common.base.util.Option;

import f.b.d0.a_2;
import f.b.d0.b_2;
import f.b.g0.k_2;
import f.b.r;
import f.b.x;

import h.g_2;

import java.util.concurrent.TimeUnit;

public final class AdsManager implements AdsController, AdsStateProvider, AdsEventListener {

    @Keep
    private SpentTimeTracker mSpentTimeTracker;

    @Keep
    private AbTestWaterfallController mAbTestWaterfallController;

    /**
     * Declared volatile so a thread that sees a non-null value in init's unlocked first check also
     * sees the fully constructed object.
     */
    private static volatile AdsManager instance;

    /**
     * Source of the connected flag and its change stream, which observeConnection relays to the
     * controllers.
     */
    private NetworkState sessionInfo;
    private final ConnectivityState connectivity;

    private ImpressionTracker impressionTracker;

    /**
     * Holds the one live connection subscription. It is disposed and nulled on every
     * application-tracker state and recreated only on state 101.
     */
    private b_2 connectionDisposable;
    /**
     * Collects the ANR subscriptions started by trackNoAdEvents. observeSession adds to it and
     * calls a() on it when its flag turns false.
     */
    private a_2 disposables = new a_2();

    private BannerController bannerController;
    private RewardedController rewardedController;
    private InterstitialController interstitialController;
    private CrashStorage crashStorage;

    private AdNetworkRegistry adNetworkRegistry;

    private AdsParams params;
    /**
     * The config most recently passed to applyConfig. It is read back by loadConfig and
     * getAnalyticsConfig.
     */
    private AdsConfig config;

    /**
     * Only the first call constructs the manager. Later calls return without effect, so a
     * different context or params passed to them is ignored.
     */
    public static void init(Context context, AdsParams params) {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager(context, params);
                }
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static AdsManager getInstance() {
        return instance;
    }

    private AdsManager(Context context, AdsParams params) {
        this.params = params;
        this.sessionInfo = NetworkState.getInstance(context);
        this.connectivity = ConnectivityState.getInstance();

        this.crashStorage = CrashStorage.getInstance();
        if (this.crashStorage.isFirstLaunch()) {
            this.crashStorage.setInstallTime(System.currentTimeMillis());
        }

        this.adNetworkRegistry = new AdNetworkRegistry(context);

        // The rest of the constructor relies on this being a BannerControllerImpl, because
        // trackAdCrash casts it to reach observeCrashEvent.
        this.bannerController = new BannerControllerImpl(context, adNetworkRegistry, params);
        this.rewardedController = new RewardedControllerImpl(context, params, AppLifecycle.getActivityTracker(), adNetworkRegistry);
        this.interstitialController = new InterstitialControllerImpl(context, params, AppLifecycle.getActivityTracker());
        // The observer is created here with this manager as an argument. Its reference is not kept
        // in any field of this class.
        new AdsLifecycleObserver(this, connectivity, SettingsManager.getInstance());
        impressionTracker = new ImpressionTracker(context, crashStorage.getInstallTime());
        // The three controllers' impression observables are passed to r.a. Each ImpressionData
        // that reaches the lambda is forwarded to the single shared ImpressionTracker.
        r.a(bannerController.asImpressionObservable(),
                rewardedController.asImpressionObservable(),
                interstitialController.asImpressionObservable())
                .b((final ImpressionData data) -> impressionTracker.onImpression(data))
                .k();

        TrackingStorage storage = new TrackingStorage(context);
        mSpentTimeTracker = new SpentTimeTracker(AppLifecycle.getSessionTracker(), storage, Analytics.getInstance());

        // These calls run after all controllers and the impression tracker exist, because each of
        // them dereferences those fields.
        trackAdCrash();
        loadConfig();
        observeSession();
        observeConnection();
        trackUptime();

        mAbTestWaterfallController = new AbTestWaterfallController(
            AbTestManager.getInstance(),
            AppLifecycle.getSessionTracker(),
            new AbTestWaterfallLogger(Analytics.getInstance()),
            storage
        );
    }

    /**
     * Requires a non-null config, since every line dereferences it. The field and all three
     * controllers receive sections of the same object, and each controller also gets the common
     * section.
     */
    private void applyConfig(final AdsConfig config) {
        AdsManager.this.config = config;

        adNetworkRegistry.setConfig(config.getNetworksConfig());
        bannerController.setConfig(config.getBannerConfig(), config.getCommonConfig());
        rewardedController.setConfig(config.getRewardedConfig(), config.getCommonConfig());
        interstitialController.setConfig(config.getInterstitialConfig(), config.getCommonConfig());
    }

    private void loadConfig() {
        r<AdsConfig> baseConfig = ConfigManager.getInstance()
                .asObservable(AdsConfig.class, new AdsConfigDeserializerV1())
                .b(f.b.m0.b_2.a())
                .d(config != null
                        ? config
                        : DefaultAdsConfig.create())
                .g()
                .b(2);

        baseConfig.c(1L)
                .a(f.b.c0.b.a_2.a())
                .b((AdsConfig config) -> applyConfig(config))
                .k();

        // The chain is given a one-second span and a DefaultAdsConfig fallback, and its result is
        // applied right away. This makes config non-null before the constructor returns, so
        // getAnalyticsConfig has a value to read.
        AdsConfig defaultConfig = baseConfig
                .d(1L, TimeUnit.SECONDS)
                .d(DefaultAdsConfig.create())
                .b();
        applyConfig(defaultConfig);
    }

    private void observeSession() {
        // Every session state goes to all three controllers. State 101 also starts a new
        // impression session and 104 resets AdActivityUtils. States 101 and 103 then map to true,
        // and the boolean decides whether ANR tracking is added or disposables.a() is called.
        AppLifecycle.observeSession()
                .d(Session::observeState)
                .b((final Integer sessionId) -> {
                    bannerController.onSessionStateChanged(sessionId);
                    rewardedController.onSessionStateChanged(sessionId);
                    interstitialController.onSessionStateChanged(sessionId);

                    switch (sessionId) {
                        case 101: {
                            impressionTracker.onNewSession();
                            break;
                        }
                        case 104:
                            AdActivityUtils.reset();
                            break;
                        default:
                            break;
                    }
                })
                .h((Integer sessionId) -> sessionId == 101
                        || sessionId == 103)
                .c()
                .b((final Boolean fg) -> {
                    // When true, a fresh ANR subscription from trackNoAdEvents is added to
                    // disposables.
                    if (fg) {
                        disposables.b(trackNoAdEvents());
                    } else {
                        disposables.a();
                    }
                })
                .k();

        // Application states 100 and 101 call onBackground and onForeground on all three
        // controllers. Any other state is ignored here.
        AppLifecycle.getApplicationTracker()
                .asObservable(true)
                .b((final Integer sessionId) -> {
                    switch (sessionId) {
                        case 100: {
                            bannerController.onBackground();
                            rewardedController.onBackground();
                            interstitialController.onBackground();
                            break;
                        }
                        case 101: {
                            bannerController.onForeground();
                            rewardedController.onForeground();
                            interstitialController.onForeground();
                            break;
                        }
                    }
                })
                .k();

        /* Activity interstitial lifecycle callbacks */
        AppLifecycle.observeActivityEvents()
                .a((g_2<Integer, Activity> pair) -> AdActivityUtils.isAdActivity(pair.d()))
                .b((final g_2<Integer, Activity> pair) -> {
                    // Only activities accepted by AdActivityUtils.isAdActivity reach this switch.
                    // Codes 100 to 102 map to create, start and resume, 200 to 202 map to pause,
                    // stop and destroy, and other codes do nothing.
                    switch (pair.c()) {
                        case 100:
                            interstitialController.onCreate(pair.d());
                            break;
                        case 101:
                            interstitialController.onStart(pair.d());
                            break;
                        case 102:
                            interstitialController.onResume(pair.d());
                            break;

                        case 200:
                            interstitialController.onPause(pair.d());
                            break;
                        case 201:
                            interstitialController.onStop(pair.d());
                            break;
                        case 202:
                            interstitialController.onDestroy(pair.d());
                            break;
                    }
                })
                .k();
    }

    /**
     * On each value from AnrDetector, the pending event of each of the three controllers is looked
     * up and empty Options are dropped. Each remaining event's data becomes an ad_anr builder. A
     * separate ad_anr builder typed NO_AD is passed to anrStream.a. The resulting builder gets
     * device and screen parameters, is built, and is sent to Analytics. The returned handle is
     * what observeSession stores in disposables.
     */
    private b_2 trackNoAdEvents() {
        return AnrDetector.observeAnr()
                .b(f.b.m0.b_2.a())
                .b((Integer integer) -> {
                    x<Event.Builder> anrStream = r.a(
                            bannerController,
                            rewardedController,
                            interstitialController
                    )
                            .h(AdEventUtils::getPendingEvent)
                            .a((k_2<Option<Event>>) adEvent -> !adEvent.isEmpty())
                            .h((Option<Event> adEvent) ->
                                    new Event.Builder(
                                            AdsEvent.ad_anr.name(),
                                            adEvent.get().getData()))
                            .e();

                    Event.Builder eventBuilder = new Event.Builder(AdsEvent.ad_anr.name());
                    eventBuilder.put(EventParam.type, AdType.NO_AD);

                    anrStream.a(eventBuilder)
                            .e((Event.Builder builder) -> {
                                builder.put(EventParam.device, Build.DEVICE);
                                builder.put(EventParam.screen, ScreenInfo.getScreen());
                                return builder.build();
                            })
                            .c()
                            .send(Analytics.getInstance());
                })
                .k();
    }

    /**
     * Uses the same 101-or-103 mapping as observeSession and stores its negation as the crash
     * storage's background flag. trackAdCrash checks that flag before sending.
     */
    private void observeAdCrashRecovery() {
        AppLifecycle.observeSession()
                .d(Session::observeState)
                .a(f.b.m0.b_2.a())
                .c(AppLifecycle.getSessionTracker().isSessionStarted() ? 0L : 1L)
                .h((Integer sessionId) -> sessionId == 101
                        || sessionId == 103)
                .c()
                .b((final Boolean fg) -> crashStorage.setBackground(!fg))
                .k();
    }

    /**
     * Teardown runs before the state-101 filter, so any non-101 state also stops the previous
     * connection subscription.
     */
    private void observeConnection() {
        AppLifecycle.getApplicationTracker()
                .asObservable(true)
                .b((Integer sessionState) -> {
                    if (connectionDisposable != null) {
                        connectionDisposable.dispose();
                        connectionDisposable = null;
                    }
                })
                .a((Integer sessionState) -> {
                    return sessionState == 101;
                })
                .b((Integer sessionState) -> {
                    // The new subscription logs each connected flag and passes it to all three
                    // controllers.
                    connectionDisposable = sessionInfo.observeConnected()
                            .c(sessionInfo.isConnected() ? 1L : 0L)
                            .a(f.b.c0.b.a_2.a())
                            .b((Boolean isConnected) -> {
                                AdsLog.info(LogTag.SDK,
                                        "Connection state changed: " + (isConnected ? "Connected" : "Disconnected"));
                                bannerController.onConnectionChanged(isConnected);
                                rewardedController.onConnectionChanged(isConnected);
                                interstitialController.onConnectionChanged(isConnected);
                            })
                            .k();
                })
                .k();
    }

    private void trackAdCrash() {
        // Reads the stored ad_crash event and continues only when the crash storage is not flagged
        // as background. An empty Option produces a builder typed NO_AD. A stored event is rebuilt
        // under the ad_crash name with its data. Either builder gets the device, is built and is
        // sent, and observeAdCrashRecovery is then passed to a.
        x.b(() -> crashStorage.getEvent(AdsEvent.ad_crash.name()))
                .b(f.b.m0.b_2.a())
                .a((Option<Event> adEvent) -> !crashStorage.isBackground())
                .b((Option<Event> adEvent) -> {
                    if (adEvent.isEmpty()) {
                        Event.Builder eventBuilder = new Event.Builder(AdsEvent.ad_crash.name());
                        eventBuilder.put(EventParam.type, AdType.NO_AD);
                        return eventBuilder;
                    }
                    return new Event.Builder(AdsEvent.ad_crash.name(), adEvent.get().getData());
                })
                .b((Event.Builder eventBuilder) -> {
                    eventBuilder.put(EventParam.device, Build.DEVICE);
                    return eventBuilder.build();
                })
                .b((Event event) -> Analytics.getInstance().send(event))
                .c()
                .a(this::observeAdCrashRecovery)
                .d();

        ((BannerControllerImpl) bannerController).observeCrashEvent()
                .a(f.b.m0.b_2.b())
                .b((Option<Event> adEvent) -> {
                    if (adEvent.isEmpty()) {
                        crashStorage.removeEvent(AdsEvent.ad_crash.name());
                    } else {
                        crashStorage.saveEvent(AdsEvent.ad_crash.name(), adEvent.get());
                    }
                })
                .k();
    }

    // Uptimes of state 5 events of both ad types are passed to the rewarded controller
    private void trackUptime() {
        // Only values equal to 5 pass. Each one is replaced by the uptime at the moment it
        // arrives.
        rewardedController
                .asRewardedVideoObservable()
                .a((final Integer sessionId) -> sessionId == 5)
                .h((Integer sessionId) -> SystemClock.uptimeMillis())
                .b((final Long uptime) -> rewardedController.setLastRewardedTime(uptime))
                .k();

        // The interstitial stream's uptimes are recorded through setLastInterstitialTime on the
        // rewarded controller, not the interstitial one.
        interstitialController
                .asInterstitialObservable()
                .a((final Integer sessionId) -> sessionId == 5)
                .h((Integer sessionId) -> SystemClock.uptimeMillis())
                .b((final Long uptime) -> rewardedController.setLastInterstitialTime(uptime))
                .k();
    }

    /**
     * The overrides below each forward to one controller and add no logic of their own.
     */
    @Override
    public void enableInterstitial() {
        interstitialController.enableInterstitial();
    }

    @Override
    public void hideBanner() {
        bannerController.hideBanner();
    }

    @Override
    public void disableInterstitial() {
        interstitialController.disableInterstitial();
    }

    @Override
    public int getBannerHeight() {
        return bannerController.getBannerHeight();
    }

    @Override
    public void enableRewardedVideo() {
        rewardedController.enableRewardedVideo();
    }

    @Override
    public r<Integer> asRewardedVideoObservable() {
        return rewardedController.asRewardedVideoObservable();
    }

    @Override
    public void enableBanner() {
        bannerController.enableBanner();
    }

    @Override
    public r<Integer> asInterstitialObservable() {
        return interstitialController.asInterstitialObservable();
    }

    @Override
    public void disableRewardedVideo() {
        rewardedController.disableRewardedVideo();
    }

    @Override
    public void disableBanner() {
        bannerController.disableBanner();
    }

    @Override
    public boolean isRewardedVideoReady() {
        return rewardedController.isRewardedVideoReady();
    }

    @Override
    public void showBanner(BannerPlacement placement, FrameLayout container) {
        bannerController.showBanner(placement, container);
    }

    public AnalyticsConfig getAnalyticsConfig() {
        return config.getAnalyticsConfig();
    }

    @Override
    public boolean showRewardedVideo(String placement) {
        return rewardedController.showRewardedVideo(placement);
    }

    @Override
    public boolean showInterstitial(String placement) {
        return interstitialController.showInterstitial(placement);
    }

    @Override
    public boolean isInterstitialReady(String placement) {
        return interstitialController.isInterstitialReady(placement);
    }
}
