package unnamed

/** An event on its way to an adapter, with what it carries for that adapter. */
data class ResolvedAnalytics(@JvmField val event: AnalyticsEvent, @JvmField val revenue: RequestCallback)
