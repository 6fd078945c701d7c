/*
 * Base class for per-network ad adapters that ties an adapter to one AdNetwork. If preloading is
 * enabled, it launches a preload coroutine on the given scope during construction. It also builds
 * a retry task bound to itself. Subclasses override the hooks that return defaults here: null
 * sources and actions, unsupported, and a buffer size of 128. matchesNetwork checks a consent
 * update against the network's name.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AdNetworkAdapter {
    public final AdNetwork network;
    public final boolean preloadEnabled;
    public final DispatchingFunction retryTask;
    public final AtomicReference listenerRef;

    public AdNetworkAdapter(AdNetwork network, Context context, boolean preloadEnabled, CoroutineScope scope) {
        this.network = network;
        this.preloadEnabled = preloadEnabled;
        this.listenerRef = new AtomicReference<>(null);
        // Launched only when preloadEnabled is true; this happens before retryTask is assigned, so
        // the launched work may still see that field unset.
        if (preloadEnabled) {
            BodyReader.launch(scope, null, null, new SuspendTaskLambda2(this, null, (byte) 12), 3);
        }
        this.retryTask = new DispatchingFunction(this, (byte) 19);
    }

    public AdNetworkAdapter(AdNetwork network, Context context) {
        // Convenience form with preloading turned off and the default scope.
        this(network, context, false, AppScopes4.defaultScope);
    }

    public int getBufferSize(AdUnitSettings settings) {
        return 128;
    }

    public SuspendFunction2 createAction() {
        return null;
    }

    public ConsentStepAction getSource() {
        return null;
    }

    public ConsentStepAction getDefaultSource() {
        return null;
    }

    public boolean isSupported() {
        return false;
    }

    public final boolean matchesNetwork(ConsentUpdate update) {
        return update.matches(this.network.getNetworkName());
    }
}
