package unnamed

/**
 * Every field is nullable and defaults to null, so an absent value stays distinct from zero or
 * empty.
 */
data class BannerConfigDto(
    @field:pv7("enabled")
    val isEnabled: Int? = null,

    @field:pv7("placements")
    val placements: Set<String>? = null,

    @field:pv7("retry_strategy")
    val retryStrategy: List<Long>? = null,

    @field:pv7("refresh_strategy")
    val refreshStrategy: List<RefreshRateDto>? = null,

    @field:pv7("wait_postbid")
    val shouldWaitPostBid: Int? = null,

    @field:pv7("wait_mediator")
    val waitMediator: Int? = null,

    @field:pv7("needed_time")
    val neededTimeSeconds: Long? = null,

    @field:pv7("mediator")
    val mediatorConfig: MediatorConfigDto? = null,

    @field:pv7("postbid")
    val postBidConfig: BannerPostBidConfig? = null,

    @field:pv7("prebid")
    val preBidConfig: BannerPostBidConfig? = null,

    @field:pv7("thread_count_limit")
    val threadCountLimit: Int? = null,

    @field:pv7("auto_reuse")
    val autoReuse: Int? = null,

    @field:pv7("google_cc_protect")
    val googleCcProtectConfig: GoogleCcProtectConfigDto? = null,

    @field:pv7("1st_init_delay_s")
    val firstInitDelaySec: Int? = null
) {
    data class RefreshRateDto(
        @field:pv7("time_show")
        val defaultTimeShowSeconds: Long? = null,

        @field:pv7("time_show_by_network")
        val timeShowByNetworkSeconds: Map<String, Long>? = null,

        @field:pv7("precache_time")
        val preCacheTimeSeconds: Long? = null,

        @field:pv7("switch_barrier")
        val switchBarrier: Int? = null
    )

    data class MediatorConfigDto(
        @field:pv7("enabled")
        val isEnabled: Int? = null,

        @field:pv7("network")
        val network: String? = null,

        @field:pv7("tmax")
        val timeout: Long? = null,

        @field:pv7("auction")
        val auctionConfig: MediatorAuctionConfigDto? = null,

        @field:pv7("adaptive")
        val adaptive: Int? = null,

        @field:pv7("mediator_step_percent")
        val mediatorStepPercent: Double? = null
    )

    /**
     * Unlike the other types, these fields are var. Changing one alters equals and hashCode, which
     * breaks lookups in hash-based collections holding the object.
     */
    data class GoogleCcProtectConfigDto(
        @field:pv7("enabled")
        var isEnabled: Int? = null,
        @field:pv7("hide_zone")
        var hideZone: HideZone? = null,
        @field:pv7("stop_click")
        var stopClick: Int? = null,
        @field:pv7("delay_click_ms")
        var delayClickTimeout: Int? = null,
    )

    data class HideZone(
        @field:pv7("place")
        val place: Int? = null,
        @field:pv7("zone")
        val zone: Int? = null,
    )
}
