/*
 * Builds a BatteryConfig from an API response, parsing it with BatteryConfigMapper only when it
 * carries a batteryConfig, and otherwise using a freshly built BatteryConsumptionConfigImpl.
 */
package app.config2

import api.ApiResponse
import app.config.ResponseMapper
import battery.BatteryConfigMapper
import battery.BatteryConsumptionConfigImpl

internal class ConfigMapper : ResponseMapper<Any> {
    override fun map(response: ApiResponse?): Any {
        val builder = BatteryConfig.Builder()
        if (response != null) {
            if (response.batteryConfig != null) {
                builder.config = BatteryConfigMapper.parseConfig(response)
            }
        }
        // A null response, a missing batteryConfig or a null parse result all end in the freshly
        // built default config.
        return BatteryConfig(
            config = builder.config
                ?: BatteryConsumptionConfigImpl.Builder().build()
        )
    }
}
