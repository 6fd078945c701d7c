/*
 * Describes one ad network configuration entry read from JSON through JsonName keys. Its name and
 * type are never null and default to empty strings. The app id, an integer firstPartyData and
 * separate prebid and postbid settings are optional. Both bid stages share the nested BidConfigDto
 * shape.
 */
package unnamed

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

data class AdSurgeConfigDto(
    @JsonName("sname")
    @NotNull
    override val name: String = "",
    @JsonName("stype")
    @NotNull
    val type: String = "",
    @JsonName("app_id")
    @Nullable
    val appId: String? = null,
    @JsonName("first_party_data")
    @Nullable
    val firstPartyData: Int? = null,
    @JsonName("prebid")
    @Nullable
    val preBidConfig: BidConfigDto? = null,
    @JsonName("postbid")
    @Nullable
    val postBidConfig: BidConfigDto? = null
) : ConfigEntry {

    /**
     * Holds placement ids plus step, priority and pound values for banner, interstitial and
     * rewarded ads, each defaulting to null, and exposes the last nine through BidConfigSource.
     * JSON keys differ in prefix: steps and priorities use inter_, while the placement id and
     * pound use interstitial_.
     */
    data class BidConfigDto(
        @JsonName("banner_placement_id")
        @Nullable
        val bannerPlacementId: String? = null,
        @JsonName("interstitial_placement_id")
        @Nullable
        val interstitialPlacementId: String? = null,
        @JsonName("rewarded_placement_id")
        @Nullable
        val rewardedPlacementId: String? = null,
        @JsonName("banner_step")
        @Nullable
        override val bannerStep: Double? = null,
        @JsonName("banner_priority")
        @Nullable
        override val bannerPriority: Int? = null,
        @JsonName("inter_step")
        @Nullable
        override val interStep: Double? = null,
        @JsonName("inter_priority")
        @Nullable
        override val interPriority: Int? = null,
        @JsonName("rewarded_step")
        @Nullable
        override val rewardedStep: Double? = null,
        @JsonName("rewarded_priority")
        @Nullable
        override val rewardedPriority: Int? = null,
        @JsonName("banner_pound")
        @Nullable
        override val bannerPound: PoundValue? = null,
        @JsonName("interstitial_pound")
        @Nullable
        override val interPound: PoundValue? = null,
        @JsonName("rewarded_pound")
        @Nullable
        override val rewardedPound: PoundValue? = null
    ): BidConfigSource
}
