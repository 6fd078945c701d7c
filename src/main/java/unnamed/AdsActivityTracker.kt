package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Collections

/**
 * Follows the app's activities and their lifecycle status: 100 created, 101 started, 102 resumed,
 * 200 paused, 201 stopped. The Application builds it at process start, so that it sees the first
 * activities too.
 */
class AdsActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    /** Status by activity, in the order the activities were created. */
    @JvmField
    val current: MutableMap<Activity, Int> = Collections.synchronizedMap(LinkedHashMap())

    @Volatile
    private var resumed: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun resumedActivity(): Activity? = resumed

    /** The resumed activity or, without one, the last one still started. */
    fun currentActivity(): Activity? = resumed ?: synchronized(current) { current.entries.lastOrNull { it.value == 101 }?.key }

    /** An activity that [filter] accepts, with one of the statuses of [order], the later statuses first. */
    fun findActivity(map: Map<Activity, Int>, order: IntArray, filter: (Activity) -> Boolean): Activity? {
        val entries = synchronized(map) { map.entries.toList() }
        for (status in order.reversed()) {
            val activity = entries.lastOrNull { it.value == status && filter(it.key) }?.key
            if (activity != null) {
                return activity
            }
        }
        return null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current[activity] = 100
    }

    override fun onActivityStarted(activity: Activity) {
        current[activity] = 101
    }

    override fun onActivityResumed(activity: Activity) {
        current[activity] = 102
        resumed = activity
    }

    override fun onActivityPaused(activity: Activity) {
        current[activity] = 200
        if (resumed === activity) {
            resumed = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        current[activity] = 201
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        current.remove(activity)
        if (resumed === activity) {
            resumed = null
        }
    }

    companion object {
        @JvmField val holder = InstanceHolder().also { it.factory = { context -> AdsActivityTracker(context as Application) } }
    }
}
