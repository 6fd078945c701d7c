package unnamed

/** The attribution adapter's states before any attribution arrives. */
enum class BannerCategory {
    INITIALIZING,
    NO_CONSENT,
}
