package unnamed

/** The "ads.manager" logger of the ads module. */
object AdsManagerLog {
    @JvmField
    val instance = Logger2("ads.manager")

    @JvmField
    val logger = instance
}
