/*
 * Builds a small object graph in the constructor. The context, the list and the ad provider are
 * wrapped as fixed holders, and every other dependency is a LazyScopedProvider built on those
 * holders. The banner provider sits on a hub that takes the network provider, the list, the ad
 * provider and a delegating provider over a dispatcher made from the context holder.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DependencyGraph {

    public final Context context;
    public final DependencyProvider bannerLazy;
    public final DependencyProvider loggerLazy;
    public final DependencyProvider networkLazy;
    public final DependencyProvider configLazy;
    public final PayloadHolder callbackProvider;
    public final PayloadHolder listsProvider;
    public final PayloadHolder preferences;
    public final AdProvider adProvider;

    public DependencyGraph(Context context, List list, AdProvider adProvider) {
        this.adProvider = adProvider;
        this.context = context;
        preferences = PayloadHolder.of(context);
        configLazy = LazyScopedProvider.wrap(new ConfigProvider(this.preferences, (byte)1));
        networkLazy = LazyScopedProvider.wrap(new NetworkProvider(preferences, (byte)3));
        listsProvider = PayloadHolder.of(list);
        callbackProvider = PayloadHolder.of(adProvider);
        PayloadHolder holder = this.preferences;
        // The dispatcher and its value factory are both built on the same context holder, so they
        // read the one wrapped context.
        ValueFactory valueFactory = new ValueFactory(holder, (byte)11);
        DependencyProvider dispatcher = LazyScopedProvider.wrap(new DispatchHolder2(holder, valueFactory, (byte)0));
        DependencyProvider delegating = LazyScopedProvider.wrap(new DelegatingProvider(dispatcher, (byte)0));
        DependencyProvider hub = LazyScopedProvider.wrap(new ObfuscatedHub(
                networkLazy, listsProvider, callbackProvider, delegating, (byte)23
        ));
        bannerLazy = LazyScopedProvider.wrap(new DelegatingProvider(hub, (byte)1));
        loggerLazy = LazyScopedProvider.wrap(FlowFactory.DEFAULT);
    }
}
