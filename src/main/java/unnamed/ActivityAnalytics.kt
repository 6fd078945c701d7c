package unnamed

import android.os.SystemClock

/**
 * The screen part of the ads analytics: when the game names a new screen, the time spent on the
 * previous one is sent as `ad_screen_time` (stays of one second or less are not sent).
 */
class ActivityAnalytics(
    @JvmField val deviceInfo: AdsDeviceInfo,
    @JvmField val activityTracker: AdsActivityTracker,
    private val sender: ActivityEventSender
) : ScreenNameController {

    @Volatile
    private var screen: String? = null
    private var lastChangeTime = 0L

    @Synchronized
    fun setScreen(screenName: String?) {
        if (screen == screenName) {
            return
        }
        val now = SystemClock.elapsedRealtime()
        val previous = screen
        if (previous != null && now - lastChangeTime > 1000L) {
            val event = EventBuilder("ad_screen_time", false, false, 8)
            event.put(previous, "screen")
            event.put(((now - lastChangeTime) / 1000L).toString(), "time_1s")
            sender.send(event.build())
        }
        lastChangeTime = now
        screen = screenName
    }
}
