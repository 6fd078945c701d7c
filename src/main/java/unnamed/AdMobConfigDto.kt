/*
 * Describes one ad configuration entry that Gson reads by the SerializedName keys. It has optional
 * pre-bid and post-bid blocks of the same shape. Each block carries per-format ad unit maps and
 * dynamic ad units, plus step, priority and pound values that it exposes through BidConfigSource.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.SortedMap

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and JSON keys absent
 * from the input keep those defaults; both bid blocks share the PostBidConfigDto shape.
 */
data class AdMobConfigDto(
	@SerializedName("sname") override val name: String = "",
	@SerializedName("stype") private val type: String = "",
	@SerializedName("prebid") val preBidConfig: PostBidConfigDto? = null,
	@SerializedName("postbid") val postBidConfig: PostBidConfigDto? = null
) : ServerItemType {
	/**
	 * The unit maps are SortedMaps, so Gson fills them with entries ordered by ascending Double
	 * key; every field is nullable and stays null when its key is missing.
	 */
	data class PostBidConfigDto(
		@SerializedName("banner_adunits") val bannerAdUnitIds: SortedMap<Double, String>? = null,
		@SerializedName("banner_native_adunits") val bannerNativeAdUnitIds: SortedMap<Double, String>? = null,
		@SerializedName("banner_native_template") val bannerNativeTemplate: String? = null,
		@SerializedName("banner_native_smart") val bannerNativeSmart: Int? = null,
		@SerializedName("inter_adunits") val interstitialAdUnitIds: SortedMap<Double, String>? = null,
		@SerializedName("rewarded_adunits") val rewardedAdUnitIds: SortedMap<Double, String>? = null,
		@SerializedName("banner_step") override val bannerStep: Double? = null,
		@SerializedName("banner_priority") override val bannerPriority: Int? = null,
		@SerializedName("inter_step") override val interStep: Double? = null,
		@SerializedName("inter_priority") override val interPriority: Int? = null,
		@SerializedName("rewarded_step") override val rewardedStep: Double? = null,
		@SerializedName("rewarded_priority") override val rewardedPriority: Int? = null,
		@SerializedName("dynamic") val dynamicEnabled: Int? = null,
		@SerializedName("banner_dynamic") val bannerDynamicAdUnit: String? = null,
		@SerializedName("inter_dynamic") val interDynamicAdUnit: String? = null,
		@SerializedName("rewarded_dynamic") val rewardedDynamicAdUnit: String? = null,
		@SerializedName("banner_pound") override val bannerPound: PoundValue? = null,
		@SerializedName("interstitial_pound") override val interPound: PoundValue? = null,
		@SerializedName("rewarded_pound") override val rewardedPound: PoundValue? = null,
	) : BidConfigSource {
	}

}
