package unnamed

import android.view.Gravity

/** Where the banner sits in the activity's content frame. */
enum class BannerPosition(val gravity: Int) {
    TOP(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
    BOTTOM(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
}
