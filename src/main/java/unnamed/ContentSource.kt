package unnamed

/**
 * What ConsentActivity shows when it opens (intent extra "mode"): the consent flow, or one of the
 * privacy screens.
 */
enum class ContentSource {
    NORMAL,
    AD_PREFS,
    OPT_IN_PREFS,
    PRIVACY_SETTINGS,
    PRIVACY_SETTINGS_NEW_LINK,
    PRIVACY_POLICY,
    TERMS,
}
