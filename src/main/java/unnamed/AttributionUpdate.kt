package unnamed

/** The install's attribution as the attribution SDK reports it. */
data class AttributionUpdate(val network: String, val campaign: String?, val costAmount: Double?)
