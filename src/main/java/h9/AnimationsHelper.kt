package h9

import android.view.View

/**
 * Shows and hides the privacy page, fading it in.
 */
class AnimationsHelper {
    fun show(view: View) {
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(250L).start()
        }
    }

    fun hide(view: View) {
        view.animate().cancel()
        view.visibility = View.INVISIBLE
    }
}
