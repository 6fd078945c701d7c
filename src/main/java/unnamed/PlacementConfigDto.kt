package unnamed

/**
 * Both fields default to null, so the no-argument form leaves them unset.
 */
data class PlacementConfigDto(
    @pv7("enabled")
    val enabled: Int? = null,
    @pv7("campaigns")
    var campaigns: List<out CampaignConfig>? = null
)
