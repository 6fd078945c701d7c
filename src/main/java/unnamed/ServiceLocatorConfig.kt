package unnamed

import android.content.Context
import io.reactivex.Observable
import session.Session

/** What the service locator is built from. */
internal class ServiceLocatorConfig(
    @JvmField val context: Context,
    @JvmField val lifecycleCallbacks: ActivityTracker,
    @JvmField val tracker: AppLifecycleObserver,
    @JvmField val sessionManager: Observable<Session>,
    @JvmField val clock: Clock2,
)
