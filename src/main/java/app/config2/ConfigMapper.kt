package app.config2

import app.config.ResponseMapper
import battery.BatteryConfigMapper
import battery.BatteryConsumptionConfigImpl
import response.ConfigResponse

internal class ConfigMapper : ResponseMapper {
    override fun map(response: ConfigResponse?): Any {
        val builder = BatteryConfig.Builder()
        if (response != null) {
            if (response.batteryConfig != null) {
                builder.config = BatteryConfigMapper.parseConfig(response)
            }
        }
        // A null response, a missing batteryConfig or a null parse result falls back to a
        // default-built battery config.
        return BatteryConfig(
            config = builder.config
                ?: BatteryConsumptionConfigImpl.Builder().build()
        )
    }
}
