package unnamed

/** The "ads" logger of the ads module. */
object AdsLog {
    @JvmField
    val instance = Logger2("ads")

    @JvmField
    val logger = instance
}
