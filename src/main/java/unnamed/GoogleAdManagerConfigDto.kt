/*
 * Gson-mapped Google Ad Manager settings: a name and type plus optional prebid and postbid
 * sections, both of the same nested shape that also serves as a BidConfigSource.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.SortedMap

/**
 * Missing sname or stype keys leave empty strings rather than null.
 */
data class GoogleAdManagerConfigDto(
    @SerializedName("sname")
    override val name: String = "",
    @SerializedName("stype")
    val type: String = "",
    @SerializedName("prebid")
    val preBidConfig: PostBidConfigDto? = null,
    @SerializedName("postbid")
    val postBidConfig: PostBidConfigDto? = null,
) : ConfigEntry {
    /**
     * Gson parses each ad unit map's string keys into Double and builds a sorted map, so ad unit
     * ids iterate in ascending key order; the interstitial pound uses the key interstitial_pound,
     * unlike the inter_ prefix of its step and priority.
     */
    data class PostBidConfigDto(
        @SerializedName("banner_adunits")
        val bannerAdUnitIds: SortedMap<Double, String>? = null,
        @SerializedName("inter_adunits")
        val interstitialAdUnitIds: SortedMap<Double, String>? = null,
        @SerializedName("rewarded_adunits")
        val rewardedAdUnitIds: SortedMap<Double, String>? = null,
        @SerializedName("banner_step")
        override val bannerStep: Double? = null,
        @SerializedName("banner_priority")
        override val bannerPriority: Int? = null,
        @SerializedName("inter_step")
        override val interStep: Double? = null,
        @SerializedName("inter_priority")
        override val interPriority: Int? = null,
        @SerializedName("rewarded_step")
        override val rewardedStep: Double? = null,
        @SerializedName("rewarded_priority")
        override val rewardedPriority: Int? = null,
        @SerializedName("banner_pound")
        override val bannerPound: PoundValue? = null,
        @SerializedName("interstitial_pound")
        override val interPound: PoundValue? = null,
        @SerializedName("rewarded_pound")
        override val rewardedPound: PoundValue? = null,
    ) : BidConfigSource
}
