package unnamed

/** The attribution adapter's settings: whether ad revenue goes to the SDK. */
data class AdjustOptions(@JvmField val revenueEnabled: Boolean)
