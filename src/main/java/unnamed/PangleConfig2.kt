/*
 * Holds ad-network settings read from the keys named in each ConfigField annotation, with separate
 * prebid and postbid placement settings. Every field has a default, so a missing key leaves an
 * empty name or type, or null. PostBidConfig keeps placement ids in sorted maps keyed by Double.
 * Through BidConfigSource it supplies step, priority and pound values for banner, interstitial and
 * rewarded formats.
 */
package unnamed

import java.util.SortedMap

/**
 * name implements ConfigEntry, while type is private and shows up only in toString.
 */
data class PangleConfig2(
    @ConfigField("sname")
    override val name: String = "",
    @ConfigField("stype")
    private val type: String = "",
    @ConfigField("id")
    val id: String? = null,
    @ConfigField("first_party_data")
    val firstPartyData: Int? = null,
    @ConfigField("tt_app_id")
    val ttAppId: String? = null,
    @ConfigField("app_secret")
    val appSecret: String? = null,
    @ConfigField("prebid")
    val preBid: PostBidConfig? = null,
    @ConfigField("postbid")
    val postBid: PostBidConfig? = null
) : ConfigEntry {

    /**
     * Replaces the generated data-class text and prints PangleConfigDto with the labels
     * preBidConfig and postBidConfig in place of the property names.
     */
    override fun toString(): String =
        "PangleConfigDto(name=$name, type=$type, id=$id, firstPartyData=$firstPartyData, ttAppId=$ttAppId, " +
            "appSecret=$appSecret, preBidConfig=$preBid, postBidConfig=$postBid)"

    /**
     * One type serves both the prebid and postbid fields. Each SortedMap iterates its placement
     * ids from the smallest Double key upward.
     */
    data class PostBidConfig(
        @ConfigField("banner_placement_ids")
        val bannerPlacementIds: SortedMap<Double, String>? = null,
        @ConfigField("inter_placement_ids")
        val interPlacementIds: SortedMap<Double, String>? = null,
        @ConfigField("rewarded_placement_ids")
        val rewardedPlacementIds: SortedMap<Double, String>? = null,
        @ConfigField("banner_step")
        override val bannerStep: Double? = null,
        @ConfigField("banner_priority")
        override val bannerPriority: Int? = null,
        @ConfigField("inter_step")
        override val interStep: Double? = null,
        @ConfigField("inter_priority")
        override val interPriority: Int? = null,
        @ConfigField("rewarded_step")
        override val rewardedStep: Double? = null,
        @ConfigField("rewarded_priority")
        override val rewardedPriority: Int? = null,
        @ConfigField("banner_pound")
        override val bannerPound: PoundValue? = null,
        @ConfigField("interstitial_pound")
        override val interstitialPound: PoundValue? = null,
        @ConfigField("rewarded_pound")
        override val rewardedPound: PoundValue? = null
    ) : BidConfigSource {

        /**
         * Prints shorter labels such as bannerSpots and interPound in place of the property names.
         */
        override fun toString(): String =
            "PostBidConfigDto(bannerSpots=$bannerPlacementIds, interstitialSpots=$interPlacementIds, " +
                "rewardedSpots=$rewardedPlacementIds, bannerStep=$bannerStep, bannerPriority=$bannerPriority, " +
                "interStep=$interStep, interPriority=$interPriority, rewardedStep=$rewardedStep, " +
                "rewardedPriority=$rewardedPriority, bannerPound=$bannerPound, interPound=$interstitialPound, " +
                "rewardedPound=$rewardedPound)"
    }
}
