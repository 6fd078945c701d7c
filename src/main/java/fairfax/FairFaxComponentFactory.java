/*
 * Function0 that assembles a FairFaxTracker from the dependencies held by a KeyLoadTask and a
 * given AnalyticsConfig. It first builds an EventSender from the context, the AppServices
 * instance, the config repository and the worker dispatcher. It then passes the sender, along with
 * the session manager, event store, app-info provider and store settings, to the tracker.
 */
package fairfax;

import android.content.Context;

import configs.ConfigRepository;
import dispatch.WorkerDispatcher;
import analytics.AnalyticsConfig;
import services.AppServices;
import tracker.FairFaxTracker;
import transport.EventSender;

import kotlin.jvm.functions.Function0;

public final class FairFaxComponentFactory implements Function0 {
    public final AnalyticsConfig analyticsConfig;
    public final KeyLoadTask dependencies;

    public FairFaxComponentFactory(KeyLoadTask dependencies, AnalyticsConfig analyticsConfig) {
        this.dependencies = dependencies;
        this.analyticsConfig = analyticsConfig;
    }

    @Override
    public final Object invoke() {
        Context appContext = this.dependencies.context;
        ConfigRepository configRepository = this.dependencies.configRepository;
        WorkerDispatcher workerDispatcher = this.dependencies.workerDispatcher;
        EventSender eventSender = new EventSender(appContext, AppServices.Companion.getInstance(), this.dependencies.configRepository, this.dependencies.workerDispatcher);
        // A new sender and tracker are built on every invoke, and the dependency fields are read
        // at call time, so they must already be set.
        return new FairFaxTracker(appContext, configRepository, workerDispatcher, eventSender, this.dependencies.sessionManager, this.analyticsConfig, this.dependencies.eventStore, this.dependencies.appInfoProvider, this.dependencies.storeSettings);
    }
}
