package navigation

import androidx.fragment.app.FragmentActivity

/**
 * Back navigation of a consent screen: it goes through the host activity's back dispatcher, so
 * the screen's own back handling runs first.
 */
class Router(private val activity: FragmentActivity) {
    fun onBackPressed() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
