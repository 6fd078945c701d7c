/*
 * Builds the app's shared component graph from a Context and exposes reactive chains and a region
 * query over consent state. The constructor reads lazily held singletons and passes them into a
 * StepFactory. Later methods read the factory's secondary, tertiary and quaternary slots, so they
 * depend on the constructor having finished. The source field wraps the dispatcher and a consent
 * event tracker fed by the bundle's banner and priority providers. createPipeline, createStream
 * and createLoader each build a new chain of flow wrappers around the ConsentManager2 held by the
 * controller on every call.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class AppComponents {
    /**
     * Set once in the static initializer to a holder whose defaults are AppDefaults.DEFAULT.
     */
    public static final InstanceHolder DEFAULT_OPTIONS;
    public final ActivityTracker executor;
    public final ApiClientHolder environment;
    public final StepFactory controller;
    public final TaggedHolder dispatcher;
    public final EventsHost source;
    public final EventsHost sharedSource;
    public final EventSubject subject;

    static {
        AppDefaults defaults = AppDefaults.DEFAULT;
        InstanceHolder options = new InstanceHolder();
        options.defaults = defaults;
        DEFAULT_OPTIONS = options;
    }

    public AppComponents(Context context) {
        LazyValue locatorHolder = ServiceLocator.HOLDER;
        ServiceLocator locator = (ServiceLocator) locatorHolder.getValue();
        this.executor = ServiceLocator.getLifecycleCallbacks();
        LazyValue environmentHolder = ApiClientHolder.HOLDER;
        // Unlike the other holders, which are read with getValue, this one is given the context so
        // it can compute its value on first use.
        this.environment = (ApiClientHolder) environmentHolder.getOrCompute(context);
        FullAdapter fullAdapter = (FullAdapter) FullAdapter.HOLDER.getValue();
        ServiceLocator dependencies = (ServiceLocator) locatorHolder.getValue();
        AppLifecycleObserver lifecycle = ((ServiceLocator) locatorHolder.getValue()).tracker;
        ServiceLocator dependencies2 = (ServiceLocator) locatorHolder.getValue();
        AdScope adScope = ServiceLocator.getOrCreateBinder();
        AnalyticsTracker analytics = new AnalyticsTracker(context);
        LazyValue trackerHolder = EventTracker.CONFIG;
        EventTracker eventTracker = (EventTracker) trackerHolder.getValue();
        SharedPreferencesStore store = (SharedPreferencesStore) (PreferencesStore) PreferencesStores.INSTANCE.getValue();
        // The factory receives this while dispatcher, source, sharedSource and subject are still
        // null, because they are only assigned below.
        this.controller = new StepFactory(context, this, this.environment, fullAdapter, lifecycle, this.executor, adScope, eventTracker, analytics, store);
        this.dispatcher = new TaggedHolder((byte) 26);
        Object obj = EventsHost.instance;
        ComponentBundle e = (ComponentBundle) this.controller.tertiary;
        // The two providers from the controller's tertiary bundle form the set behind the
        // CompositeSource that the consent event tracker reads.
        Set set = SetUtil.setOf(new NavigationTarget[]{(BannerInfoProvider) e.bannerInfoProvider, (PriorityProvider) e.priorityProvider});
        CompositeSource compositeSource = new CompositeSource(set);
        EventTracker eventTracker2 = (EventTracker) trackerHolder.getValue();
        ConsentEventTracker consentEventTracker = new ConsentEventTracker(compositeSource, eventTracker2);
        this.source = new EventsHost(this.dispatcher, consentEventTracker);
        // sharedSource is the same object as source, not a second instance.
        this.sharedSource = this.source;
        this.subject = new EventSubject();
    }

    /**
     * Merges seven streams into one. They are the privacy consent subject, the pending region
     * mapped through a ToFlowMapper and ActionFlow, the GDPR, CCPA and opt-in subjects, a freshly
     * built consent flow and the pending flow. The merged stream is filtered with a
     * ConsentActionHelper and then passed through four TransformFlow stages. Each stage adds
     * another helper or action bound to the same ConsentManager2.
     */
    public final ToFlowMapper createPipeline() {
        ConsentManager2 consentManager2 = (ConsentManager2) this.controller.quaternary;
        EventSubject reader = (EventSubject) ((StateHolder) consentManager2.privacyConsent).subject;
        ToFlowMapper pendingRegion = ((ConsentRegionStore) consentManager2.regionDetector).pendingRegion;
        ToFlowMapper toFlowMapper = new ToFlowMapper(pendingRegion, (byte) 2);
        ValueProvider valueProvider = new ValueProvider((byte) 15);
        ActionFlow actionFlow = new ActionFlow(valueProvider, (byte) 10);
        DataStream merged = DataStream.merge((Iterable) ArrayUtil.listOf(new DataStream[]{reader, new TransformFlow(toFlowMapper, actionFlow, (byte) 3),
                (EventSubject) ((ConsentSyncController) consentManager2.gdprConsent).subject,
                (EventSubject) ((CcpaSyncController) consentManager2.ccpaConsent).subject,
                (EventSubject) ((PersistentHolder) consentManager2.optInConsent).subject,
                consentManager2.buildConsentFlow(), (PendingFlow) consentManager2.pendingFlow}));
        ConsentActionHelper helper = new ConsentActionHelper(consentManager2, (byte) 2);
        FilterFlow filterFlow = new FilterFlow(merged, helper, (byte) 1);
        ValueProvider valueProvider2 = new ValueProvider((byte) 3);
        RecycleHolder recycleHolder = new RecycleHolder(valueProvider2, (byte) 26);
        TransformFlow transformFlow = new TransformFlow(filterFlow, recycleHolder, (byte) 4);
        ConsentActionHelper helper2 = new ConsentActionHelper(consentManager2, (byte) 3);
        TransformFlow transformFlow2 = new TransformFlow(transformFlow, helper2, (byte) 3);
        ConsentAction2 action = new ConsentAction2(consentManager2, (byte) 0);
        RecycleHolder recycleHolder2 = new RecycleHolder(action, (byte) 28);
        // AppUtils.wrap is applied only to the third transform stage; the fourth stage is built on
        // top of its result.
        TransformFlow transformFlow3 = AppUtils.wrap(new TransformFlow(transformFlow2, recycleHolder2, (byte) 3));
        ConsentAction2 action2 = new ConsentAction2(consentManager2, (byte) 1);
        RecycleHolder recycleHolder3 = new RecycleHolder(action2, (byte) 29);
        TransformFlow transformFlow4 = new TransformFlow(transformFlow3, recycleHolder3, (byte) 3);
        return new ToFlowMapper(transformFlow4, (byte) 0);
    }

    /**
     * Takes a new consent flow from the manager, filters it, and wraps the result in a RetryFlow
     * and then a ModuleState.
     */
    public final ModuleState createStream() {
        FlowSource iu = ((ConsentManager2) this.controller.quaternary).buildConsentFlow();
        ValueProvider valueProvider = new ValueProvider((byte) 14);
        ReflectionErrors cj = new ReflectionErrors(valueProvider, (byte) 10);
        FilterFlow filterFlow = new FilterFlow(iu, cj, (byte) 0);
        RetryFlow av = new RetryFlow(filterFlow, (byte) 1);
        return new ModuleState(av, (byte) 3);
    }

    public final SettingsSource getConfig() {
        return (SettingsSource) ((ComponentBundle) this.controller.tertiary).settingsSource;
    }

    public final ModuleState createLoader() {
        ConsentManager2 consentManager2 = (ConsentManager2) this.controller.quaternary;
        // startWith(Unit) makes the chain emit once right away, before the consent state subject
        // sends anything.
        PrefixedStream g = ((EventSubject) ((ConsentStateHolder) consentManager2.consentState).subject).startWith(kotlin.Unit.INSTANCE);
        ConsentAction2 action = new ConsentAction2(consentManager2, (byte) 2);
        ActionFlow actionFlow = new ActionFlow(action, (byte) 0);
        TransformFlow transformFlow = new TransformFlow(g, actionFlow, (byte) 3);
        ValueProvider valueProvider = new ValueProvider((byte) 10);
        ActionFlow actionFlow2 = new ActionFlow(valueProvider, (byte) 1);
        FilterFlow filterFlow = new FilterFlow(transformFlow, actionFlow2, (byte) 0);
        RetryFlow av = new RetryFlow(filterFlow, (byte) 1);
        return new ModuleState(av, (byte) 3);
    }

    /**
     * A stored region is used only when it is known and either came from the server or the
     * environment reports EU. Otherwise the environment flag alone decides. For example, a stored
     * OTHER from a non-server source with isInEu false falls through and returns OTHER. The same
     * stored OTHER with isInEu true is returned as stored. A stored UNKNOWN with isInEu true
     * returns EU.
     */
    public final ConsentRegion getRegion() {
        ConsentRegionStore d = (ConsentRegionStore) this.controller.secondary;
        boolean c = this.environment.isInEu();
        if (d.region() != ConsentRegion.UNKNOWN && (d.regionSource() == SourceType.SERVER || c)) {
            return d.region();
        }
        return c ? ConsentRegion.EU : ConsentRegion.OTHER;
    }
}
