/*
 * Suspend block that takes a received AdsConfig and pushes its parts into the ad controllers and
 * event holders. create copies every dependency into a new instance bound to the config as its
 * scope, and invoke runs invokeSuspend on that instance straight through. invokeSuspend stores the
 * mediation network name and replaces the stats and analytics configs. For the banner,
 * interstitial and rewarded controllers it restarts a config job only when the new config differs
 * from the current one. It then updates the holders in a fixed order and ends by notifying the
 * event sink and the report controller.
 */
package unnamed;

import com.lorrafen.ads.analytics.AdsAnalyticsControllerImpl;

import java.util.logging.Level;

/** @noinspection rawtypes, unchecked */
public final class ConfigSyncAction extends SuspendBlock implements SuspendFunction {
    /**
     * Only its properties store is used, and it receives the mediation network name together with
     * the "mediation" label.
     */
    public final DataSource dataSource;
    /**
     * invokeSuspend casts each entry to a concrete controller type, so a bundle holding other
     * implementations fails with ClassCastException.
     */
    public final AdControllers controllers;
    public final InterstitialEventsHolder interstitialEvents;
    public final BannerEventsHolder bannerEvents;
    public final SettingsHolder settingsChanged;
    public final ConfigHolder rewardedEvents;
    public final SessionHolder sessionEvents;
    public final BidHolder bidEvents;
    public final NetworkHolder networkEvents;
    public final ConfigHolder priceEvents;
    public final PlacementHolder placementEvents;
    public final ConfigHolder impressionEvents;
    public final RewardHolder rewardEvents;
    public final RefreshHolder dataRefresh;
    /**
     * The AdsConfig this instance works on. create sets it, the constructor does not, so a
     * directly constructed instance has a null scope and invokeSuspend would fail on its first
     * field read.
     */
    public Object scope;

    /**
     * Stores references only; the continuation is passed on to the superclass.
     */
    public ConfigSyncAction(DataSource dataSource, AdControllers controllers, InterstitialEventsHolder interstitialEvents, BannerEventsHolder bannerEvents, SettingsHolder settingsChanged, ConfigHolder rewardedEvents, SessionHolder sessionEvents, BidHolder bidEvents, NetworkHolder networkEvents, ConfigHolder priceEvents, PlacementHolder placementEvents, ConfigHolder impressionEvents, RewardHolder rewardEvents, RefreshHolder dataRefresh, CoroutineContinuation continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
        this.controllers = controllers;
        this.interstitialEvents = interstitialEvents;
        this.bannerEvents = bannerEvents;
        this.settingsChanged = settingsChanged;
        this.rewardedEvents = rewardedEvents;
        this.sessionEvents = sessionEvents;
        this.bidEvents = bidEvents;
        this.networkEvents = networkEvents;
        this.priceEvents = priceEvents;
        this.placementEvents = placementEvents;
        this.impressionEvents = impressionEvents;
        this.rewardEvents = rewardEvents;
        this.dataRefresh = dataRefresh;
    }

    @Override
    public final CoroutineContinuation create(Object scope, CoroutineContinuation continuation) {
        // Each call builds a fresh instance, so separate runs never share one scope field.
        ConfigSyncAction action = new ConfigSyncAction(dataSource, controllers, interstitialEvents, bannerEvents, settingsChanged, rewardedEvents, sessionEvents, bidEvents, networkEvents, priceEvents, placementEvents, impressionEvents, rewardEvents, dataRefresh, continuation);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on a fresh instance and ignores what it returns. invoke always returns
        // kotlin.Unit.INSTANCE.
        ConfigSyncAction instance = (ConfigSyncAction) create((AdsConfig) scope, (CoroutineContinuation) continuation);
        // Unit is passed as the prior result, and invokeSuspend hands it to throwOnFailure before
        // doing any other work.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The scope is read once, and every later step uses this local.
        AdsConfig syncData = (AdsConfig) scope;
        ResultChecks.throwOnFailure(result);
        MediationInfo mediation = syncData.mediation;
        // This getClass call and the similar calls below throw NullPointerException on a null
        // value before that value is used.
        mediation.getClass();
        ((PropertyStore) dataSource.properties).set(mediation.adNetwork.getNetworkName(), "mediation");
        AdControllers controllersHolder = controllers;
        AdsAnalyticsControllerImpl analyticsController = (AdsAnalyticsControllerImpl) controllersHolder.analytics;
        StatsHolder statsHolder = (StatsHolder) controllersHolder.stats;
        InterstitialConfig interstitialConfig = syncData.interstitialConfig;
        StatsConfig statsConfig = syncData.statsConfig;
        statsHolder.getClass();
        // The stats config is written through the holder's delegated property, with entry 0 of its
        // PROPERTIES table as the property descriptor.
        statsHolder.statsDelegate.setValue(statsHolder, StatsHolder.PROPERTIES[0], statsConfig);
        // The interstitial events holder gets its config and extra wrapped in one update object,
        // and the banner holder below gets the same pairing.
        InterstitialEventsUpdate interstitialUpdate = new InterstitialEventsUpdate(syncData.interstitialEventsConfig, syncData.interstitialEventsExtra);
        interstitialEvents.update(interstitialUpdate);
        BannerEventsUpdate bannerUpdate = new BannerEventsUpdate(syncData.bannerEventsConfig, syncData.bannerEventsExtra);
        bannerEvents.update(bannerUpdate);
        BannerController bannerController = (BannerController) controllersHolder.banner;
        BannerConfig bannerConfig = syncData.bannerConfig;
        bannerController.getClass();
        // The banner reload runs only on a real change; an equal config leaves the running load
        // job alone.
        if(!EqualityUtils.areEqual(bannerController.config, bannerConfig)) {
            // Banner is the only controller whose config field is assigned directly here. The
            // interstitial and rewarded branches hand their config only to their ConfigApplyTask.
            bannerController.config = bannerConfig;
            AdLogger logger = BannerLog.LOGGER;
            Level level = Level.CONFIG;
            level.getClass();
            if(logger.enabled) {
                logger.delegate.log(level, "Controller: New config received. Wait for banner load cycles to finish..");
            }
            LaunchedJob loadJob = bannerController.loadJob;
            // Any earlier load job is cancelled before its replacement is launched, so the new
            // task takes over. A null job means none was launched yet.
            if(loadJob != null) {
                loadJob.cancel(null);
            }
            // The new job runs ConfigApplyTask on the default dispatcher. Its handle is kept so
            // that the next config change can cancel it.
            bannerController.loadJob = CoroutineLauncher.launch(AdDispatchers.DEFAULT, null, null, new ConfigApplyTask(bannerController, bannerConfig, null), 3);
        }
        InterstitialController interstitialController = (InterstitialController) controllersHolder.interstitial;
        interstitialController.getClass();
        // Interstitial uses the same change check. On a change its config job is replaced, and a
        // state update carrying the new stateParams is emitted right after the launch.
        if(!EqualityUtils.areEqual(interstitialController.config, interstitialConfig)) {
            AdLogger logger = LogHolder2.LOGGER;
            Level level = Level.CONFIG;
            level.getClass();
            if(logger.enabled) {
                logger.delegate.log(level, "Controller: New config received. Wait for interstitial to close..");
            }
            LaunchedJob configJob = interstitialController.configJob;
            if(configJob != null) {
                configJob.cancel(null);
            }
            interstitialController.configJob = CoroutineLauncher.launch(AdDispatchers.DEFAULT, null, null, new ConfigApplyTask(interstitialController, interstitialConfig, null, (byte)3), 3);
            interstitialController.stateEvents.emit(new InterstitialStateUpdate(null, interstitialConfig.stateParams, null, 5));
        }
        RewardedController rewardedController = (RewardedController) controllersHolder.rewarded;
        RewardedConfig rewardedConfig = syncData.rewardedConfig;
        rewardedController.getClass();
        // Rewarded follows the same pattern with its own config job but emits no state update.
        if(!EqualityUtils.areEqual(rewardedController.config, rewardedConfig)) {
            AdLogger logger = EasyRewardedNetwork.EASY_REWARDED;
            Level level = Level.CONFIG;
            level.getClass();
            if(logger.enabled) {
                logger.delegate.log(level, "Controller: New config received. Wait for rewarded to close..");
            }
            LaunchedJob configJob = rewardedController.configJob;
            if(configJob != null) {
                configJob.cancel(null);
            }
            rewardedController.configJob = CoroutineLauncher.launch(AdDispatchers.DEFAULT, null, null, new ConfigApplyTask(rewardedController, rewardedConfig, null, (byte)7), 3);
        }
        AnalyticsConfig analyticsConfig = syncData.analyticsConfig;
        analyticsController.getClass();
        // Analytics receives its config through entry 0 of its PROPERTIES table, and its report
        // controller then gets the mediation info directly.
        analyticsController.configDelegate.setValue(analyticsController, AdsAnalyticsControllerImpl.PROPERTIES[0], analyticsConfig);
        ReportController reportController = analyticsController.reportController;
        MediationInfo currentMediation = syncData.mediation;
        currentMediation.getClass();
        reportController.mediation = currentMediation;
        // Each holder takes its own slice of the config in this fixed order. If one update throws,
        // the holders after it and the final notifications keep their old state.
        settingsChanged.update(syncData.settingsConfig);
        rewardedEvents.update(syncData.rewardedEventsConfig);
        sessionEvents.update(syncData.sessionConfig);
        bidEvents.update(syncData.bidConfig);
        networkEvents.update(syncData.networkConfig);
        priceEvents.update(syncData.priceConfig);
        placementEvents.update(syncData.placementConfig);
        impressionEvents.update(syncData.impressionConfig);
        rewardEvents.update(syncData.rewardConfig);
        // After the last holder, the event sink gets the interstitial eventParams and the report
        // controller gets the whole config.
        dataRefresh.update(syncData.refreshConfig);
        ((InterstitialEventSink) controllersHolder.eventSink).emit(new InterstitialEventUpdate(interstitialConfig.eventParams));
        ((ReportController) controllersHolder.report).onConfig(syncData);
        // Unit is the only result, and invoke discards it.
        return kotlin.Unit.INSTANCE;
    }
}
