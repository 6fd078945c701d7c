package unnamed

/** The ad formats, as the trackers and the config name them. */
enum class AdType(val key: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    PROMO_MAIN("promo_main")
}
