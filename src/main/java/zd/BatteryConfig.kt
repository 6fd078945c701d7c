package zd

import battery.BatteryConsumptionConfig

/** The `battery` section of the remote config. */
interface BatteryConfig {
    val consumption: BatteryConsumptionConfig
}
