package unnamed

/** The "ads.rewarded" logger of the ads module. */
object RewardedLog {
    @JvmField
    val instance = Logger2("ads.rewarded")

    @JvmField
    val logger = instance
}
