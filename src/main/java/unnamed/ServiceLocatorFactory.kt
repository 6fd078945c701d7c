/*
 * Wires the service locator from the application context. A single activity tracker feeds the
 * lifecycle observer, and that observer and one session store are shared between the locator
 * config and the session manager's lifecycle tracker.
 */
package unnamed

import android.content.Context

/** Builds the service locator once, with the application context. */
object ServiceLocatorFactory : Function1<Context, Any> {
    override fun invoke(context: Context): Any {
        val activityTracker = ActivityTracker()
        val appState = AppLifecycleObserver(context, activityTracker)
        val sessionStore = SessionStore(context)
        return ServiceLocator(
            ServiceLocatorConfig(
                context,
                activityTracker,
                appState,
                SessionManager(
                    LaunchStats(context),
                    AppLifecycleTracker(sessionStore, appState),
                    AdjustInfoHolder(),
                    sessionStore,
                    EventTracker.CONFIG,
                ),
                Clock2(),
            )
        )
    }
}
