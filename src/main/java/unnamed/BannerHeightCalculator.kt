package unnamed

import android.content.Context
import android.util.TypedValue

/** The banner's height in pixels: 50 dp, 90 dp on tablets; 0 when it does not fit the height given. */
class BannerHeightCalculator {
    fun getHeight(context: Context, availableHeight: Int): Int {
        val height = heightPx(context)
        return if (availableHeight > 0 && height > availableHeight) 0 else height
    }

    fun heightPx(context: Context): Int {
        val dp = if (AdsDeviceInfo(context).isTablet) 90f else 50f
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
