package unnamed

/** What the impression analytics need to send an impression event. */
class ImpressionHelper(
    @JvmField val screens: ActivityAnalyticsAdapter,
    @JvmField val contextState: StateHolder,
    @JvmField val eventTracker: AdsEventTracker,
    @JvmField val settings: ImpressionSettings,
    @Suppress("UNUSED_PARAMETER") kind: Int
)
