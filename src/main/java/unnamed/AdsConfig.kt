package unnamed

import org.json.JSONObject

/**
 * The `ads` section of the remote config, read with the keys of AdsConfigDto and the per-format
 * DTOs: flags are numbers (1 = on), placements are string arrays. A format that the section does
 * not name is off.
 */
class AdsConfig(
    @JvmField val isEnabled: Boolean,
    @JvmField val banner: Banner,
    @JvmField val interstitial: Interstitial,
    @JvmField val rewarded: Rewarded,
    @JvmField val interDelaySeconds: Long,
    @JvmField val rewardedInitDelaySeconds: Int,
    @JvmField val interstitialInitDelaySeconds: Int,
    @JvmField val maxAdUnits: Map<AdType, String>,
    @JvmField val maxBidding: Map<AdType, MaxBidding> = emptyMap(),
    /** The attribution gate's settings (`ad_attribution`). */
    @JvmField val attribution: BidSettings = BidSettings.parse(null)
) {
    /**
     * A format's MAX load cycle: the mediator's ad-unit profiles in waterfall order, the
     * pre-bid and post-bid ad units (`prebid`/`postbid` `inter_adunit`, `rewarded_adunit` or
     * `banner_adunit` of the "max" network), the post-bid's floor step over the best price
     * (`inter_step`, `rewarded_step`, `banner_step`: percent), the mediator's extras, and the
     * pauses before the next cycle after cycles that filled nothing (the format's
     * `retry_strategy`, seconds, the last one repeating).
     */
    class MaxBidding(
        val profiles: List<AdProfile>,
        val preBidUnit: String?,
        val postBidUnit: String?,
        val postBidStepPercent: Double,
        val extraParams: Map<String, String>,
        val retryDelaysSeconds: List<Long> = emptyList()
    ) {
        /** The pause after [failedCycles] cycles in a row filled nothing; 10 s without a strategy. */
        fun retryDelayMillis(failedCycles: Int): Long =
            (retryDelaysSeconds.getOrNull(failedCycles - 1) ?: retryDelaysSeconds.lastOrNull() ?: 10L) * 1000L
    }

    class Banner(val enabled: Boolean, val placements: Set<String>, val reuseEnabled: Boolean)

    class Interstitial(
        val enabled: Boolean,
        val placements: Set<String>,
        val showCrossPromoWhileLoading: Boolean,
        val showWithoutConnection: Boolean,
        val firstShow: FirstShow
    )

    /** The first-show rules (`game_data`): until one interstitial was shown, the level attempt and placement gate it. */
    class FirstShow(val levelAttempt: Int, val firstPlacements: Set<String>, val strict: Boolean)

    class Rewarded(
        val enabled: Boolean,
        val placements: Set<String>,
        val showWithoutNetwork: Boolean,
        val crossPromoOnMediator: Boolean,
        val crossPromoOnPostBid: Boolean
    )

    companion object {
        /** [ads] is the `ads` object of the config; without one, ads are disabled. */
        @JvmStatic
        fun parse(ads: JSONObject?): AdsConfig {
            val banner = ads?.optJSONObject("banner")
            val interstitial = ads?.optJSONObject("interstitial")
            val rewarded = ads?.optJSONObject("rewarded")
            return AdsConfig(
                flag(ads, "enabled"),
                Banner(flag(banner, "enabled"), placements(banner), flag(banner, "auto_reuse")),
                Interstitial(
                    flag(interstitial, "enabled"),
                    placements(interstitial),
                    isOff(interstitial, "wait_postbid"),
                    flag(interstitial, "show_without_connection"),
                    interstitial?.optJSONObject("game_data").let {
                        FirstShow(it?.optInt("level_attempt", 0) ?: 0, placements(it, "first_placements"), flag(it, "strict_first_show"))
                    }
                ),
                Rewarded(
                    flag(rewarded, "enabled"),
                    placements(rewarded),
                    flag(rewarded, "show_without_connection"),
                    isOff(rewarded, "wait_mediator"),
                    isOff(rewarded, "wait_postbid")
                ),
                interstitial?.optLong("inter_delay", 0L) ?: 0L,
                rewarded?.optInt("1st_init_delay_s", 0) ?: 0,
                interstitial?.optInt("1st_init_delay_s", 0) ?: 0,
                maxAdUnits(ads),
                mapOf(
                    AdType.INTERSTITIAL to maxBidding(ads, AdType.INTERSTITIAL, "inter", interstitial),
                    AdType.REWARDED to maxBidding(ads, AdType.REWARDED, "rewarded", rewarded),
                    AdType.BANNER to maxBidding(ads, AdType.BANNER, "banner", banner)
                ),
                BidSettings.parse(ads?.optJSONObject("ad_attribution"))
            )
        }

        /**
         * The ad units of the MAX mediator: in the `networks` entry named "max", the first profile of
         * `mediator.adunit_profiles.<format>`.
         */
        private fun maxAdUnits(ads: JSONObject?): Map<AdType, String> {
            val networks = ads?.optJSONArray("networks") ?: return emptyMap()
            val max = (0 until networks.length()).mapNotNull { networks.optJSONObject(it) }
                .firstOrNull { it.optString("sname") == "max" } ?: return emptyMap()
            val profiles = max.optJSONObject("mediator")?.optJSONObject("adunit_profiles") ?: return emptyMap()
            val units = HashMap<AdType, String>()
            for (type in listOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED)) {
                val byProfile = profiles.optJSONObject(type.key) ?: continue
                val first = byProfile.keys().asSequence().firstOrNull() ?: continue
                val unit = byProfile.optJSONObject(first)?.optString("adunit").orEmpty()
                if (unit.isNotEmpty()) {
                    units[type] = unit
                }
            }
            return units
        }

        private fun maxBidding(ads: JSONObject?, type: AdType, prefix: String, format: JSONObject?): MaxBidding {
            val max = maxNetwork(ads)
            val mediator = max?.optJSONObject("mediator")
            val byProfile = mediator?.optJSONObject("adunit_profiles")?.optJSONObject(type.key)
            val profiles = byProfile?.keys()?.asSequence()?.mapNotNull { name ->
                byProfile.optJSONObject(name)?.let { AdProfile.parse(name, it) }
            }?.filter { it.adUnitId.isNotEmpty() }?.toList().orEmpty()
            val extras = HashMap<String, String>()
            mediator?.optJSONObject(prefix + "_extra_params")?.let { p -> p.keys().forEach { extras[it] = p.optString(it) } }
            val postBid = max?.optJSONObject("postbid")
            return MaxBidding(
                profiles,
                max?.optJSONObject("prebid")?.optString(prefix + "_adunit")?.takeIf { it.isNotEmpty() },
                postBid?.optString(prefix + "_adunit")?.takeIf { it.isNotEmpty() },
                postBid?.optDouble(prefix + "_step", 0.0) ?: 0.0,
                extras,
                format?.optJSONArray("retry_strategy")?.let { r -> (0 until r.length()).map { r.getLong(it) } }.orEmpty()
            )
        }

        private fun maxNetwork(ads: JSONObject?): JSONObject? {
            val networks = ads?.optJSONArray("networks") ?: return null
            return (0 until networks.length()).mapNotNull { networks.optJSONObject(it) }.firstOrNull { it.optString("sname") == "max" }
        }

        private fun flag(json: JSONObject?, key: String): Boolean = json?.optInt(key, 0) == 1

        /** A "wait" flag set to 0 lets cross-promo stand in while that step runs. */
        private fun isOff(json: JSONObject?, key: String): Boolean = json != null && json.has(key) && json.optInt(key, 1) == 0

        private fun placements(json: JSONObject?, key: String = "placements"): Set<String> {
            val array = json?.optJSONArray(key) ?: return emptySet()
            return (0 until array.length()).map { array.getString(it) }.toSet()
        }
    }
}
