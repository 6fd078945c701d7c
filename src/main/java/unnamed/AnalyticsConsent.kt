package unnamed

/** The consent sent to the attribution SDK: EEA user, and ad personalisation / user data. */
data class AnalyticsConsent(val eea: String, val adPersonalization: String)
