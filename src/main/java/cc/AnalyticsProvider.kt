package cc

/** The analytics services that consent is asked for; [key] names each to the consent server. */
enum class AnalyticsProvider(val key: String) {
    ADJUST("adjust"),
    FIREBASE("firebase"),
    FACEBOOK("facebook"),
    ETS("ets"),
}
