/*
 * Holds one mediation configuration entry that is read from JSON, with each property bound to the
 * key named in its `@JsonName`. Every field has a default, so a missing key yields an empty string
 * or null. Nested `MediatorConfig` carries ad unit ids per format, and `PostBidConfig` adds step,
 * priority and pound values per format through `BidConfigSource`. The overridden `toString`
 * methods print every field under "Dto" labels.
 */
package unnamed

/**
 * `name` comes from "sname" and satisfies `ConfigEntry`; it defaults to an empty string when the
 * key is absent.
 */
data class LevelPlayConfig2(
    @JsonName("sname")
    override val name: String = "",
    @JsonName("stype")
    val type: String = "",
    @JsonName("app_key")
    val appKey: String? = null,
    @JsonName("mediator")
    val mediatorConfig: MediatorConfig? = null,
    @JsonName("prebid")
    val preBidConfig: PostBidConfig? = null,
    @JsonName("postbid")
    val postBidConfig: PostBidConfig? = null,
    @JsonName("adquality")
    val adQualityEnabled: Int? = null
) : ConfigEntry
{
    // Log output labels this object as `LevelPlayConfigDto`, not by the class name.
    override fun toString(): String =
        "LevelPlayConfigDto(name=$name, type=$type, appKey=$appKey, mediatorConfig=$mediatorConfig, " +
            "preBidConfig=$preBidConfig, postBidConfig=$postBidConfig, adQualityEnabled=$adQualityEnabled)"

    // Each field holds one format's ad unit id; banner, interstitial and rewarded map to their own
    // keys.
    data class MediatorConfig(
        @JsonName("banner_adunit")
        val bannerAdUnit: String? = null,
        @JsonName("inter_adunit")
        val interAdUnit: String? = null,
        @JsonName("rewarded_adunit")
        val rewardedAdUnit: String? = null
    ) {
        /**
         * Field labels here carry an "Id" suffix that the property names lack.
         */
        override fun toString(): String =
            "MediatorConfigDto(bannerAdUnitId=$bannerAdUnit, interAdUnitId=$interAdUnit, " +
                "rewardedAdUnitId=$rewardedAdUnit)"
    }

    // Both the "prebid" and "postbid" keys deserialize into this type. The interstitial pound is
    // read from "interstitial_pound", while the other interstitial keys use the "inter_" prefix.
    data class PostBidConfig(
        @JsonName("banner_adunit")
        val bannerAdUnit: String? = null,
        @JsonName("inter_adunit")
        val interAdUnit: String? = null,
        @JsonName("rewarded_adunit")
        val rewardedAdUnit: String? = null,
        @JsonName("banner_step")
        override val bannerStep: Double? = null,
        @JsonName("banner_priority")
        override val bannerPriority: Int? = null,
        @JsonName("inter_step")
        override val interStep: Double? = null,
        @JsonName("inter_priority")
        override val interPriority: Int? = null,
        @JsonName("rewarded_step")
        override val rewardedStep: Double? = null,
        @JsonName("rewarded_priority")
        override val rewardedPriority: Int? = null,
        @JsonName("banner_pound")
        override val bannerPound: PoundValue? = null,
        @JsonName("interstitial_pound")
        override val interPound: PoundValue? = null,
        @JsonName("rewarded_pound")
        override val rewardedPound: PoundValue? = null
    ) : BidConfigSource {
        /**
         * All twelve fields are printed, in the order the constructor declares them.
         */
        override fun toString(): String =
            "PostBidConfigDto(bannerAdUnit=$bannerAdUnit, interAdUnit=$interAdUnit, " +
                "rewardedAdUnit=$rewardedAdUnit, bannerStep=$bannerStep, bannerPriority=$bannerPriority, " +
                "interStep=$interStep, interPriority=$interPriority, rewardedStep=$rewardedStep, " +
                "rewardedPriority=$rewardedPriority, bannerPound=$bannerPound, interPound=$interPound, " +
                "rewardedPound=$rewardedPound)"
    }
}
