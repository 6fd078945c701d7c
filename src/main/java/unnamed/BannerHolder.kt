package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import java.lang.ref.WeakReference

/** The banner on screen: its view, the content frame that holds it, and how it was placed there. */
class BannerHolder(
    activity: Activity,
    @JvmField val container: FrameLayout,
    @JvmField val view: MaxAdView,
    @JvmField val height: Int,
    @JvmField val offset: Int,
    @JvmField val position: BannerPosition
) {
    private val activityRef = WeakReference(activity)

    fun requireActivity(): Activity = activityRef.get() ?: throw IllegalStateException("Banner activity is gone")
}
