package unnamed

import android.content.Context
import lifecycle.AppLifecycle

/** Builds the service locator once, with the application context. */
object ServiceLocatorFactory : Function1<Context, Any> {
    override fun invoke(context: Context): Any {
        val activityTracker = ActivityTracker()
        return ServiceLocator(
            ServiceLocatorConfig(
                context,
                activityTracker,
                AppLifecycleObserver(context, activityTracker),
                AppLifecycle.observeSessions(),
                Clock2(),
            )
        )
    }
}
