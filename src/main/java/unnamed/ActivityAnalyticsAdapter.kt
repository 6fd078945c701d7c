package unnamed

/** Hands the screen analytics to another analytics part; the kind tells which part holds it. */
class ActivityAnalyticsAdapter(@JvmField val analytics: ActivityAnalytics, @JvmField val kind: Int)
