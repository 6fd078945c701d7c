package com.lorrafen.ads

/** The ad networks as the config and the safety data name them. */
enum class AdNetwork(val value: String) {
    AdMob("admob"),
    GoogleAdManager("google_ad_manager"),
    APPLOVIN("applovin"),
    HYPRMX("hyprmx"),
    MYTARGET("mytarget"),
    VERIZON("verizon"),
    YANDEX("yandex"),
    CROSSPROMO("crosspromo"),
    UNKNOWN("unknown");

    companion object {
        /** The network with this value, ignoring case; UNKNOWN for any other name. */
        @JvmStatic
        fun fromName(name: String): AdNetwork = entries.firstOrNull { it.value.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
