/*
 * Runs banner requests over a shared pool. The constructor pulls its collaborators out of a
 * ComponentHolder, builds the MediatorPool and hands it to the controller. register must run
 * before requestBanner, which otherwise answers with a not-registered result; register attaches
 * the banner container to the pool once. Each request resizes the pool, starts a fresh
 * WaterfallAuction stored in strategy, and passes the continuation handle on to it. unregister
 * clears the registration, the pool's container and entries, and launches a reset coroutine.
 */
package unnamed;

import android.app.Activity;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

public final class MediatorBannerManager implements ActivityRegistrar
{
    public final AppLovinMaxAdapter analytics;
    public final MediatorController config;
    public final AdAttemptReporter mediator;
    public final MediatorPool mediatorPool;
    public final MediatorProfileCache pool;
    public final AnalyticsEvents registry;
    public boolean registered;
    public WaterfallAuction strategy;
    
    public MediatorBannerManager(final ComponentHolder componentHolder) {
        this.analytics = (AppLovinMaxAdapter) componentHolder.primary;
        final AdDispatcher dispatcher = (AdDispatcher) ((DispatchHolder) componentHolder.tertiary).second;
        this.config = (MediatorController) componentHolder.secondary;
        this.registry = (AnalyticsEvents) componentHolder.quinary;
        this.mediator = (AdAttemptReporter) componentHolder.quaternary;
        this.pool = (MediatorProfileCache) componentHolder.senary;
        this.mediatorPool = new MediatorPool(this.analytics, dispatcher);
        // The controller holds this same pool instance, so the capacity and container set here are
        // visible through it too.
        this.config.pool = this.mediatorPool;
    }
    
    @Override
    public final boolean isInitialized() {
        return this.analytics.isInitialized();
    }
    
    @Override
    public final boolean isReady() {
        // Readiness uses the same check as initialization; no separate ready state is kept.
        return this.analytics.isInitialized();
    }
    
    @Override
    public final InitStatusFlow getStateFlow() {
        return this.analytics.stateFlow;
    }
    
    @Override
    public final void register(final Activity activity, final BannerContainer bannerContainer) {
        // A repeated register keeps the first container and only logs a warning, and only if the
        // logger is enabled.
        if (this.registered) {
            final AdsLogger log = BannerLogger.INSTANCE;
            final Level level = Level.WARNING;
            if (!log.enabled) {
                return;
            }
            log.output.log(level, "MediatorManager already registered");
            return;
        }
        this.mediatorPool.container = bannerContainer;
        this.registered = true;
    }
    
    @Override
    public final boolean isRegistered() {
        return this.registered;
    }
    
    @Override
    public final Object requestBanner(final Activity activity, final BannerRequest bannerRequest, final ContinuationHandle continuation) {
        // A request proceeds only when the adapter is initialized and the request's policy is
        // enabled. Otherwise the code below returns NotLoaded for an uninitialized adapter, or
        // NoAd when the policy is off.
        if (this.analytics.isInitialized() && bannerRequest.policy.isEnabled()) {
            if (!this.registered) {
                return new RequestResult(NotRegisteredReason.INSTANCE, null, null);
            }
            // size counts the distinct non-null profiles in the request.
            final int size = CollectionHelpers.toSet(CollectionHelpers.distinct(IterableHelpers.filterNotNull((Iterable) bannerRequest.profileProvider.getProfiles()))).size();
            final MediatorProfileCache mediatorProfileCache = this.pool;
            final List profiles = bannerRequest.profileProvider.getProfiles();
            int size2;
            synchronized (mediatorProfileCache.lock) {
                final Set profileSet = CollectionHelpers.toMutableSet(IterableHelpers.filterNotNull((Iterable) profiles));
                final Iterable keys = (Iterable) mediatorProfileCache.entries.keySet();
                size2 = 0;
                // counts cached profiles that are no longer requested
                if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
                    for (final ProfileKey value : (Iterable<ProfileKey>) keys) {
                        final String key = value.key;
                        // The check ++size2 < 0 detects int overflow of the count and throws.
                        if (!profileSet.contains(value) && ++size2 < 0) {
                            CollectionFactory.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            final MediatorPool mediatorPool = this.mediatorPool;
            // Capacity covers every requested profile plus every stale cached one plus one more,
            // with a floor of 2. For example, 3 requested and 1 stale give 5, while no profiles
            // give 1, which is raised to 2.
            int capacity = size + size2 + 1;
            if (capacity < 2) {
                capacity = 2;
            }
            // The pool is changed, and the change logged at CONFIG level, only when the new value
            // differs from the current one.
            if (capacity != mediatorPool.capacity) {
                final AdsLogger log = BannerLogger.INSTANCE;
                final Level level = Level.CONFIG;
                if (log.enabled) {
                    log.output.log(level, StringFormatter.formatChange(mediatorPool.capacity, capacity, "[MainBanner] pool capacity changed: ", " -> "));
                }
                mediatorPool.capacity = capacity;
            }
            final BannerLogger logger = BannerLogger.INSTANCE;
            // The step factory receives a reference to createMediatorResult, which turns a
            // successful profile result into a banner result.
            final StepFactory stepFactory = new StepFactory("[BannerStep]", this.config, this.pool,
                    new RequestDispatcher(1, this, MediatorBannerManager.class, "createMediatorResult",
                    "createMediatorResult(Lcom/lorrafen/ads/networks/max/mediator/AdUnitProfileResult$Success;)Lcom/lorrafen/ads/mediator/banner/BannerMediatorResult;",
                    0, (byte) 9), this.registry, (byte) 26);
            // Every request replaces any earlier auction in strategy. failedResult is handed over
            // as a supplier for the auction to call.
            final WaterfallAuction waterfallAuction = this.strategy = new WaterfallAuction("[BannerStrategy]", logger, AdType.BANNER, bannerRequest.profileProvider, this.pool, stepFactory, this.mediator);
            return waterfallAuction.runAuction(activity, bannerRequest, bannerRequest.options,
                    new MapSupplier(0, this, MediatorBannerManager.class, "failedResult",
                    "failedResult()Lcom/lorrafen/ads/mediator/banner/BannerMediatorResult;", 0, (byte) 11), continuation);
        }
        if (!this.analytics.isInitialized()) {
            return new RequestResult(NotLoadedReason.INSTANCE, null, null);
        }
        return new RequestResult(NoAdReason.INSTANCE, null, null);
    }
    
    @Override
    public final void unregister() {
        this.registered = false;
        final MediatorPool mediatorPool = this.mediatorPool;
        // The pool task is posted to the main thread, but container and entries are cleared right
        // away on the calling thread, so they may already be empty when the task runs.
        MainThreadUtils.runOnMainThread(new SwitchSupplier(mediatorPool, (byte) 26));
        mediatorPool.container = null;
        mediatorPool.entries.clear();
        // The reset coroutine is launched in the app-wide scope and is not awaited here.
        CoroutineLauncher.launch(AppCoroutines.scope, null, null, new ResetCoroutine(this, null, (byte) 14), 3);
    }
}
