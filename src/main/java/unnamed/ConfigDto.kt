package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as pv7
import rateconfig.RateConfig as RateConfigDto

/**
 * Every section defaults to null, so a config may leave out any of them. The sections no module
 * in the build reads from here stay raw JSON (the ads module parses `ads` itself).
 */
internal data class ConfigDto(
    @field:pv7("ads") val ads: JsonObject? = null,
    @field:pv7("ab_groups") val abGroups: List<AbTestDto>? = null,
    @field:pv7("analytics") val analytics: JsonObject? = null,
    @field:pv7("stability") val stability: JsonObject? = null,
    @field:pv7("app_update") val appUpdate: AppUpdateConfigDto? = null,
    @field:pv7("battery") val battery: BatteryConfigDto? = null,
    @field:pv7("rate") val rate: RateConfigDto? = null,
    @field:pv7("extended_params") val extendedParams: JsonObject? = null,
    @field:pv7("triggers") val triggers: JsonObject? = null,
)
