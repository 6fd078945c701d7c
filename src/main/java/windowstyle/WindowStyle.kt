package windowstyle

import android.app.Activity
import android.graphics.drawable.Drawable

object WindowStyle {
    /** Sets the window background of a full-screen consent screen; null keeps the theme's. */
    fun setUp(activity: Activity, windowBackground: Drawable?) {
        if (windowBackground != null) {
            activity.window.setBackgroundDrawable(windowBackground)
        }
    }
}
