package l9

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the activity whose consent screen is in front. */
object ScreenTracker {
    private var current = WeakReference<Activity>(null)

    fun track(activity: Activity) {
        current = WeakReference(activity)
    }
}
