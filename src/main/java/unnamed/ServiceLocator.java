/*
 * Holds app-wide services taken from a ServiceLocatorConfig, and static getters read them from the
 * instance returned by a shared InstanceHolder. That holder is given
 * ServiceLocatorFactory.INSTANCE as its factory when the class loads, before any getter can call
 * get().
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ServiceLocator {
    public static final InstanceHolder holder;
    public final ActivityTracker lifecycleCallbacks;
    public final AppLifecycleObserver tracker;
    public final SessionManager sessionManager;
    public final Clock2 clock;

    static {
        InstanceHolder tag = new InstanceHolder();
        tag.factory = ServiceLocatorFactory.INSTANCE;
        holder = tag;
    }

    public ServiceLocator(ServiceLocatorConfig config) {
        Context context = config.context;
        ActivityTracker callbacks = config.lifecycleCallbacks;
        // The context is swapped for the application context and cast to Application, so the
        // callbacks are registered app-wide; getClass() throws if that context is null.
        context = context.getApplicationContext();
        context.getClass();
        ((Application)context).registerActivityLifecycleCallbacks(callbacks);
        this.lifecycleCallbacks = callbacks;
        this.tracker = config.tracker;
        this.sessionManager = config.sessionManager;
        this.clock = config.clock;
    }

    /**
     * Each getter goes through holder.get() and casts the result to ServiceLocator.
     */
    public static ActivityTracker getLifecycleCallbacks() {
        return ((ServiceLocator) holder.get()).lifecycleCallbacks;
    }

    public static SessionManager getSessionManager() {
        return ((ServiceLocator)holder.get()).sessionManager;
    }
}
