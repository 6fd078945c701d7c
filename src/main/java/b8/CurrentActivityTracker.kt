/*
 * Tracks the front activity through Application lifecycle callbacks: creation and resume record
 * it, destruction clears it, other callbacks do nothing. Only a WeakReference is held, so a gone
 * activity can still be collected.
 */
package b8

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** The activity in front, for the screens the engine opens; attached once the process starts. */
object CurrentActivityTracker : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<Activity>(null)

    fun attach(application: Application) {
        // Unregistering first keeps a repeated Consent.init from registering the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun currentActivity(): Activity? = current.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity after a newer one resumed keeps the newer
        // one.
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
