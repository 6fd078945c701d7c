package unnamed

/** The "ads.sdk" logger of the ads module. */
object SdkLog {
    @JvmField
    val instance = Logger2("ads.sdk")

    @JvmField
    val logger = instance
}
