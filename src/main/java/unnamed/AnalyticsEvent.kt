package unnamed

import android.os.Bundle

/** One analytics event of the ads module: its name and its parameters. */
class AnalyticsEvent(
    @JvmField val params: Bundle,
    @JvmField val name: String,
    @JvmField val immediate: Boolean,
    @JvmField val unique: Boolean
) {
    fun send(tracker: AdsEventTracker) {
        tracker.track(this)
    }

    override fun toString(): String =
        name + params.keySet().sorted().joinToString(",", "{", "}") { it + "=" + params.get(it) }
}
