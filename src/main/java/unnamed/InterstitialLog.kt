package unnamed

/** The "ads.interstitial" logger of the ads module. */
object InterstitialLog {
    @JvmField
    val instance = Logger2("ads.interstitial")

    @JvmField
    val logger = instance
}
