package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Replays a banner show that was asked for off the main thread, on the main looper. */
class ShowBannerRunnable(
    private val banner: BannerController,
    private val activity: Activity,
    private val offset: Int,
    private val position: BannerPosition,
    private val placement: String
) : Runnable {
    override fun run() {
        banner.activityRef = WeakReference(activity)
        if (banner.currentBanner != null) {
            banner.showCurrent(placement)
        } else {
            banner.createBanner(placement, activity, offset, position)
        }
        banner.attach(activity)
    }
}
