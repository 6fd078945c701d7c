package unnamed

import org.json.JSONObject

/**
 * The `ad_attribution` section of the ads config: whether the ads init waits for the install
 * attribution on a first start (`enabled`, 1 = on) and how long (`timeout`, seconds); the networks
 * and campaigns under which the loaded config stands (`networks`, `campaigns`; no campaigns: any);
 * the networks stored as excluded (`exclude`); the value stored with the fallback attribution (`value`).
 */
class BidSettings(
    @JvmField val enabled: Boolean,
    @JvmField val timeoutMs: Long,
    @JvmField val trackingKeys: Set<String>,
    @JvmField val parameters: List<String>,
    @JvmField val excludedKeys: Set<String>,
    @JvmField val value: Double?
) {
    companion object {
        @JvmStatic
        fun parse(json: JSONObject?): BidSettings = BidSettings(
            json?.optInt("enabled", 0) == 1,
            (json?.optLong("timeout", 10L) ?: 10L) * 1000L,
            names(json, "networks").toSet(),
            names(json, "campaigns"),
            names(json, "exclude").toSet(),
            json?.optDouble("value")?.takeUnless { it.isNaN() }
        )

        private fun names(json: JSONObject?, key: String): List<String> =
            json?.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it).lowercase() } }.orEmpty()
    }
}
