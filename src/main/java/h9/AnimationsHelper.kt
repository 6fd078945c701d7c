package h9

import android.view.View

/**
 * Shows (a) and hides (c) the privacy page, fading it in.
 */
class c {
    fun a(view: View) {
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(250L).start()
        }
    }

    fun c(view: View) {
        view.animate().cancel()
        view.visibility = View.INVISIBLE
    }
}
