package unnamed

import android.app.Activity

/** Accepts an activity that can still host an ad view: not finishing and not destroyed. */
class ActivityFilter(@Suppress("UNUSED_PARAMETER") kind: Int) : (Activity) -> Boolean {
    override fun invoke(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
