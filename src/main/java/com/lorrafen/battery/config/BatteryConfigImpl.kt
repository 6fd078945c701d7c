package com.lorrafen.battery.config

import battery.BatteryConsumptionConfig
import battery.BatteryConsumptionConfigImpl
import zd.BatteryConfig

internal data class BatteryConfigImpl(override val consumption: BatteryConsumptionConfig) : BatteryConfig {

    /** Starts from the consumption defaults that stand while the config says nothing. */
    class Builder {
        private var consumption: BatteryConsumptionConfig = BatteryConsumptionConfigImpl.Builder().build()

        fun setConsumption(value: BatteryConsumptionConfig) = apply { consumption = value }

        fun build(): BatteryConfig = BatteryConfigImpl(consumption)
    }
}
