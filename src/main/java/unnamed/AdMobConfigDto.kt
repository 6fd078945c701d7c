package unnamed

import java.util.SortedMap

/**
 * Every field has a default, so a payload missing any key still builds. The pre-bid and post-bid
 * configs stay null when absent.
 */
data class AdMobConfigDto(
	@pv7("sname") override val name: String = "",
	@pv7("stype") private val type: String = "",
	@pv7("prebid") val preBidConfig: PostBidConfigDto? = null,
	@pv7("postbid") val postBidConfig: PostBidConfigDto? = null
) : ServerItemType {
	/**
	 * The ad-unit maps are SortedMaps keyed by Double, so iterating them yields entries in
	 * ascending key order. Any map, step, priority or pound value may be null when not sent.
	 */
	data class PostBidConfigDto(
		@pv7("banner_adunits") val bannerAdUnitIds: SortedMap<Double, String>? = null,
		@pv7("banner_native_adunits") val bannerNativeAdUnitIds: SortedMap<Double, String>? = null,
		@pv7("banner_native_template") val bannerNativeTemplate: String? = null,
		@pv7("banner_native_smart") val bannerNativeSmart: Int? = null,
		@pv7("inter_adunits") val interstitialAdUnitIds: SortedMap<Double, String>? = null,
		@pv7("rewarded_adunits") val rewardedAdUnitIds: SortedMap<Double, String>? = null,
		@pv7("banner_step") override val bannerStep: Double? = null,
		@pv7("banner_priority") override val bannerPriority: Int? = null,
		@pv7("inter_step") override val interStep: Double? = null,
		@pv7("inter_priority") override val interPriority: Int? = null,
		@pv7("rewarded_step") override val rewardedStep: Double? = null,
		@pv7("rewarded_priority") override val rewardedPriority: Int? = null,
		@pv7("dynamic") val dynamicEnabled: Int? = null,
		@pv7("banner_dynamic") val bannerDynamicAdUnit: String? = null,
		@pv7("inter_dynamic") val interDynamicAdUnit: String? = null,
		@pv7("rewarded_dynamic") val rewardedDynamicAdUnit: String? = null,
		@pv7("banner_pound") override val bannerPound: PoundValue? = null,
		@pv7("interstitial_pound") override val interPound: PoundValue? = null,
		@pv7("rewarded_pound") override val rewardedPound: PoundValue? = null,
	) : BidConfigSource {
	}

}
