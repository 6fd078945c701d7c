package unnamed

/** The "ads.banner" logger of the ads module. */
object BannerLog {
    @JvmField
    val instance = Logger2("ads.banner")

    @JvmField
    val logger = instance
}
