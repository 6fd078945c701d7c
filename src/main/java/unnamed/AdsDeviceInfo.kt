package unnamed

import android.content.Context
import android.content.res.Configuration

/** The device facts that the ads read: whether the screen is a tablet's. */
class AdsDeviceInfo(context: Context) {
    @JvmField
    val isTablet: Boolean = (context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
