package unnamed;

import android.content.Context;

import com.lorrafen.crosspromo.controller.CrossPromoControllerImpl;

/**
 * Builds the cross promo controller together with its dependencies.
 */
public final class CrossPromoControllerFactory {
    /**
     * Built once in the static block below, which sets CrossPromoControllerFactoryCreator.INSTANCE
     * as its factory.
     */
    public static final InstanceHolder HOLDER;

    public final CrossPromoControllerImpl controller;

    static {
        CrossPromoControllerFactoryCreator creator = CrossPromoControllerFactoryCreator.INSTANCE;
        InstanceHolder holder = new InstanceHolder();
        holder.factory = creator;
        HOLDER = holder;
    }

    /**
     * Builds the whole dependency graph in order, because each object takes ones created above it.
     * Only the finished controller is kept.
     */
    public CrossPromoControllerFactory(Context context) {
        final CrossPromoSettings settings = (CrossPromoSettings) CrossPromoSettingsProvider.HOLDER.get();
        final ContextSingletonHolder apiClientSource = ApiClientHolder.HOLDER;
        final ApiClientHolder apiClientHolder = (ApiClientHolder) apiClientSource.getOrCompute(context);
        final EventTracker eventTracker = (EventTracker) EventTracker.CONFIG.get();
        final ContextSingletonHolder locatorHolder = ServiceLocator.holder;
        final ServiceLocator activityLocator = (ServiceLocator) locatorHolder.get();
        final ActivityTracker activityTracker = ServiceLocator.getActivityTracker();
        final ServiceLocator sessionLocator = (ServiceLocator) locatorHolder.get();
        final SessionTracker sessionTracker = ServiceLocator.getSessionTracker();
        final FirebaseIdProvider firebaseIdProvider = (FirebaseIdProvider) FirebaseIdProvider.FACTORY_HOLDER.get();
        final AppInstalledChecker appInstalledChecker = new AppInstalledChecker(context);

        // This single context instance is shared by the storage, providers, loggers, repository,
        // action helper and both ad providers.
        final CrossPromoContext crossPromoContext = new CrossPromoContext(context, (byte) 3);
        final CrossPromoStorage storage = new CrossPromoStorage(context, (byte) 1);
        final CrossPromoProvider contextProvider = new CrossPromoProvider(crossPromoContext, (byte) 3);
        final CrossPromoProvider appProvider = new CrossPromoProvider(context, (byte) 0);
        final ConfigApi configApi = new ConfigApi(apiClientHolder);
        // The repository gets its own EventLogger. The config manager gets a second one built from
        // the same context and tracker.
        final EventLogger eventLogger = new EventLogger(crossPromoContext, eventTracker);
        final CrossPromoRepository repository = new CrossPromoRepository(crossPromoContext, eventLogger);
        final NetworkStatus networkStatus = new NetworkStatus(context, (byte) 0);
        // Network status is wrapped here so that the config loader receives it as an observable.
        final StatusObservable statusObservable = new StatusObservable(networkStatus, (byte) 23);
        final ConfigLoader configLoader = new ConfigLoader(configApi, statusObservable);
        final CrossPromoManager campaignManager = new CrossPromoManager(configLoader, storage, repository, apiClientHolder, (byte) 6);
        // This second repository instance sits on top of the first one and the config loader. Both
        // are passed to the campaign controller.
        final CrossPromoRepository cacheRepository = new CrossPromoRepository(appProvider, contextProvider, configLoader, repository);
        final ConfigObserver configObserver = new ConfigObserver(configLoader, (byte) 11);
        final CampaignController campaignController = new CampaignController(repository, configLoader, campaignManager, cacheRepository, configObserver);
        final CrossPromoProvider campaignProvider = new CrossPromoProvider(campaignController, (byte) 2);
        final CrossPromoProvider repositoryProvider = new CrossPromoProvider(repository, (byte) 1);
        final SettingsAdapter settingsAdapter = new SettingsAdapter(settings);
        final EventLogger configLogger = new EventLogger(crossPromoContext, eventTracker);
        final IdentifierAdapter identifierAdapter = new IdentifierAdapter(firebaseIdProvider, (byte) 8);
        final CrossPromoManager configManager = new CrossPromoManager(configLogger, configApi, identifierAdapter);
        final CrossPromoActionHelper actionHelper = new CrossPromoActionHelper(sessionTracker, appProvider, campaignProvider, repositoryProvider, contextProvider, appInstalledChecker, crossPromoContext);
        // The rewarded and interstitial providers share the same three providers and differ only
        // in their log tag, byte flag and state type.
        final CrossPromoAdProvider rewardedProvider = new CrossPromoAdProvider(crossPromoContext, "[RewardedProvider]", appProvider, campaignProvider, repositoryProvider, (byte) 1);
        final StatePolicy policy = StatePolicies.DEFAULT;
        final StateMode mode = StateMode.INITIAL;
        // Both states start not-ready with the default policy and initial mode. They are set
        // before the providers are handed to the controller.
        rewardedProvider.state = new RewardedState(false, policy, mode);
        final CrossPromoAdProvider interstitialProvider = new CrossPromoAdProvider(crossPromoContext, "[InterstitialProvider]", appProvider, campaignProvider, repositoryProvider, (byte) 0);
        interstitialProvider.state = new InterstitialState(false, policy, mode);
        final SessionObserver sessionObserver = new SessionObserver(activityTracker, sessionTracker);

        this.controller = new CrossPromoControllerImpl(actionHelper,
                rewardedProvider,
                interstitialProvider,
                settingsAdapter,
                crossPromoContext,
                campaignController,
                configManager,
                sessionObserver,
                sessionTracker,
                apiClientHolder, eventTracker);
    }
}
