package unnamed

/** The ad formats, as the trackers and the config name them. */
enum class AdType(val key: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    PROMO_MAIN("promo_main"),
    NATIVE("native"),
    NO_AD("no_ad");

    companion object {
        /** The format with this key, ignoring case; NO_AD for any other name. */
        @JvmStatic
        fun fromName(name: String): AdType = entries.firstOrNull { it.key.equals(name, ignoreCase = true) } ?: NO_AD
    }
}
