package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import rateconfig.RateConfig as RateConfigDto

/**
 * Every section defaults to null, so a config may leave out any of them. The sections no module
 * in the build reads from here stay raw JSON (the ads module parses `ads` itself).
 */
internal data class ConfigDto(
    @field:SerializedName("ads") val ads: JsonObject? = null,
    @field:SerializedName("ab_groups") val abGroups: List<AbTestDto>? = null,
    @field:SerializedName("analytics") val analytics: JsonObject? = null,
    @field:SerializedName("stability") val stability: JsonObject? = null,
    @field:SerializedName("app_update") val appUpdate: AppUpdateConfigDto? = null,
    @field:SerializedName("battery") val battery: BatteryConfigDto? = null,
    @field:SerializedName("rate") val rate: RateConfigDto? = null,
    @field:SerializedName("extended_params") val extendedParams: JsonObject? = null,
    @field:SerializedName("triggers") val triggers: JsonObject? = null,
)
