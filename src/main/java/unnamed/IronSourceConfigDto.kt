/*
 * Holds an ad network's config as deserialized, with each SerializedName giving the JSON key. The
 * outer entry has a name, a type and an optional app key, plus pre-bid and post-bid blocks that
 * share one nested type.
 */
package unnamed

import java.util.NavigableMap

internal data class IronSourceConfigDto(
    @SerializedName(value = "sname") override val name: String = "",
    @SerializedName(value = "stype") val type: String = "",
    @SerializedName(value = "app_key") val appKey: String? = null,
    @SerializedName(value = "prebid") val preBidConfig: PostBidConfigDto? = null,
    @SerializedName(value = "postbid") val postBidConfig: PostBidConfigDto? = null
) : ConfigEntry{
    /**
     * For each ad format this holds instance IDs keyed by Double in a NavigableMap, which keeps
     * keys sorted and supports nearest-key lookups, along with that format's step, priority and
     * pound value; every field may be null.
     */
    internal data class PostBidConfigDto(
        @SerializedName(value = "inter_instance_ids") val interstitialInstanceIds: NavigableMap<Double, String>? = null,
        @SerializedName(value = "rewarded_instance_ids") val rewardedInstanceIds: NavigableMap<Double, String>? = null,
        @SerializedName(value = "banner_instance_ids") val bannerInstanceIds: NavigableMap<Double, String>? = null,
        @SerializedName(value = "banner_step") override val bannerStep: Double? = null,
        @SerializedName(value = "banner_priority") override val bannerPriority: Int? = null,
        @SerializedName(value = "inter_step") override val interStep: Double? = null,
        @SerializedName(value = "inter_priority") override val interPriority: Int? = null,
        @SerializedName(value = "rewarded_step") override val rewardedStep: Double? = null,
        @SerializedName(value = "rewarded_priority") override val rewardedPriority: Int? = null,
        @SerializedName(value = "banner_pound") override val bannerPound: PoundValue? = null,
        @SerializedName(value = "interstitial_pound") override val interPound: PoundValue? = null,
        @SerializedName(value = "rewarded_pound") override val rewardedPound: PoundValue? = null
    ) : BidConfigSource
}
