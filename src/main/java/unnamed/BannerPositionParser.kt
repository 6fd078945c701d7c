package unnamed

import java.util.Locale

/** The engine names the banner position as text; anything but "top" puts it at the bottom. */
object BannerPositionParser {
    @JvmStatic
    fun fromString(position: String?): BannerPosition =
        if (position?.lowercase(Locale.ROOT) == "top") BannerPosition.TOP else BannerPosition.BOTTOM
}
