package unnamed

/** The "ads.interstitial.ready" logger of the ads module. */
object ReadyCheckLog {
    @JvmField
    val instance = Logger2("ads.interstitial.ready")

    @JvmField
    val logger = instance
}
