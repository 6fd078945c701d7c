/*
 * Maps a JSON config item by its `JsonKey` names, with "" for missing strings and null for missing
 * sections. The pre-bid and post-bid sections share one nested type.
 */
package unnamed

data class BidMachineConfigDto(
    @field:JsonKey("sname") override val name: String = "",
    @field:JsonKey("stype") val type: String = "",
    @field:JsonKey("prebid") val preBidConfig: PostBidConfigDto? = null,
    @field:JsonKey("postbid") val postBidConfig: PostBidConfigDto? = null,
) : ServerItemType {


    /**
     * Holds a step, a priority and a pound value for each of banner, interstitial and rewarded.
     * Each is null when its key is absent.
     */
    data class PostBidConfigDto(
        @field:JsonKey("banner_step") override val bannerStep: Double? = null,
        @field:JsonKey("banner_priority") override val bannerPriority: Int? = null,
        @field:JsonKey("inter_step") override val interStep: Double? = null,
        @field:JsonKey("inter_priority") override val interPriority: Int? = null,
        @field:JsonKey("rewarded_step") override val rewardedStep: Double? = null,
        @field:JsonKey("rewarded_priority") override val rewardedPriority: Int? = null,
        @field:JsonKey("banner_pound") override val bannerPound: PoundValue? = null,
        @field:JsonKey("interstitial_pound") override val interPound: PoundValue? = null,
        @field:JsonKey("rewarded_pound") override val rewardedPound: PoundValue? = null,
    ) : BidConfigSource
}
