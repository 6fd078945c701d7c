package unnamed

/**
 * Every section defaults to null, so a config may leave out any of them.
 */
internal data class ConfigDto(
    @field:pv7("ads") val ads: AdsConfigDto? = null,
    @field:pv7("ab_groups") val abGroups: List<AbTestDto>? = null,
    @field:pv7("analytics") val analytics: AnalyticsConfigDto? = null,
    @field:pv7("stability") val stability: StabilityDto? = null,
    @field:pv7("app_update") val appUpdate: AppUpdateConfigDto? = null,
    @field:pv7("battery") val battery: BatteryConfigDto? = null,
    @field:pv7("rate") val rate: RateConfigDto? = null,
    @field:pv7("extended_params") val extendedParams: yy4? = null,
    @field:pv7("triggers") val triggers: TriggersDto? = null,
)
