package unnamed

/** Where a controller's events go, and the parameters each of them carries. */
class ControllerAnalytics(@JvmField val commonParams: Map<String, String>, @JvmField val tracker: AdsEventTracker)
