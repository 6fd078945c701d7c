package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/** The device facts that the ads analytics report. */
class AdsDeviceInfo(context: Context) {
    @JvmField
    val model: String = Build.MODEL ?: ""

    @JvmField
    val osVersion: Int = Build.VERSION.SDK_INT

    @JvmField
    val isTablet: Boolean = (context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
