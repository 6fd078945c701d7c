package unnamed

import android.content.Context

/** What the service locator is built from. */
internal class ServiceLocatorConfig(
    @JvmField val context: Context,
    @JvmField val lifecycleCallbacks: ActivityTracker,
    @JvmField val tracker: AppLifecycleObserver,
    @JvmField val sessionManager: SessionManager,
    @JvmField val clock: Clock2,
)
