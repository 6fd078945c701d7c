package unnamed

/** The install's attribution as the attribution SDK reports it. */
data class AttributionUpdate(@JvmField val network: String, @JvmField val campaign: String?, @JvmField val costAmount: Double?)
