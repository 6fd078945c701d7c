/*
 * Describes the banner part of a JSON config as Gson-mapped data classes, with nested types for
 * refresh steps, the mediator and click protection. Every property is nullable and defaults to
 * null, so Kotlin emits a no-arg constructor and a key missing from the JSON leaves its property
 * null instead of failing. On/off switches arrive as Int, not Boolean, so callers compare numbers.
 * The @field: target puts each SerializedName on the backing field, which is what Gson reads.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The key "1st_init_delay_s" starts with a digit, which no Kotlin name can, so SerializedName maps
 * it to firstInitDelaySec; prebid and postbid are both parsed into BannerPostBidConfig.
 */
data class BannerConfigDto(
    @field:SerializedName("enabled")
    val isEnabled: Int? = null,

    @field:SerializedName("placements")
    val placements: Set<String>? = null,

    @field:SerializedName("retry_strategy")
    val retryStrategy: List<Long>? = null,

    @field:SerializedName("refresh_strategy")
    val refreshStrategy: List<RefreshRateDto>? = null,

    @field:SerializedName("wait_postbid")
    val shouldWaitPostBid: Int? = null,

    @field:SerializedName("wait_mediator")
    val waitMediator: Int? = null,

    @field:SerializedName("needed_time")
    val neededTimeSeconds: Long? = null,

    @field:SerializedName("mediator")
    val mediatorConfig: MediatorConfigDto? = null,

    @field:SerializedName("postbid")
    val postBidConfig: BannerPostBidConfig? = null,

    @field:SerializedName("prebid")
    val preBidConfig: BannerPostBidConfig? = null,

    @field:SerializedName("thread_count_limit")
    val threadCountLimit: Int? = null,

    @field:SerializedName("auto_reuse")
    val autoReuse: Int? = null,

    @field:SerializedName("google_cc_protect")
    val googleCcProtectConfig: GoogleCcProtectConfigDto? = null,

    @field:SerializedName("1st_init_delay_s")
    val firstInitDelaySec: Int? = null
) {
    /**
     * One entry of refresh_strategy, where time_show_by_network maps a network name to its own
     * value beside the single time_show default.
     */
    data class RefreshRateDto(
        @field:SerializedName("time_show")
        val defaultTimeShowSeconds: Long? = null,

        @field:SerializedName("time_show_by_network")
        val timeShowByNetworkSeconds: Map<String, Long>? = null,

        @field:SerializedName("precache_time")
        val preCacheTimeSeconds: Long? = null,

        @field:SerializedName("switch_barrier")
        val switchBarrier: Int? = null
    )

    data class MediatorConfigDto(
        @field:SerializedName("enabled")
        val isEnabled: Int? = null,

        @field:SerializedName("network")
        val network: String? = null,

        @field:SerializedName("tmax")
        val timeout: Long? = null,

        @field:SerializedName("auction")
        val auctionConfig: MediatorAuctionConfigDto? = null,

        @field:SerializedName("adaptive")
        val adaptive: Int? = null,

        @field:SerializedName("mediator_step_percent")
        val mediatorStepPercent: Double? = null
    )

    /**
     * Unlike its sibling types this one uses var properties, so its values can be changed after
     * parsing.
     */
    data class GoogleCcProtectConfigDto(
        @field:SerializedName("enabled")
        var isEnabled: Int? = null,
        @field:SerializedName("hide_zone")
        var hideZone: HideZone? = null,
        @field:SerializedName("stop_click")
        var stopClick: Int? = null,
        @field:SerializedName("delay_click_ms")
        var delayClickTimeout: Int? = null,
    )

    data class HideZone(
        @field:SerializedName("place")
        val place: Int? = null,
        @field:SerializedName("zone")
        val zone: Int? = null,
    )
}
