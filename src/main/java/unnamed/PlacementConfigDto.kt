/*
 * Gson-mapped placement settings: an optional integer enabled flag and an optional campaign list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlacementConfigDto(
    @SerializedName("enabled")
    val enabled: Int? = null,
    @SerializedName("campaigns")
    var campaigns: List<out CampaignConfig>? = null
)
