package unnamed

import android.content.Intent

/**
 * Remembers the intent that launched the app, so the placement it came from (launcher, push,
 * deep link) can be read later.
 */
class PlacementStateTracker {
    @Volatile
    var launchIntent: Intent? = null
        private set

    fun trackIntent(intent: Intent?) {
        launchIntent = intent
    }

    companion object {
        @JvmField
        val instance = PlacementStateTracker()
    }
}
