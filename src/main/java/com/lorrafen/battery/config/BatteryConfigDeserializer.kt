/*
 * Builds a BatteryConfig by handing the root's "battery" object to
 * BatteryConsumptionConfigDeserializer, which looks for "consumption" inside it, so the data read
 * sits at battery.consumption. If the root is not an object or has no "battery", setConsumption is
 * never called and the builder's defaults stand.
 */
package com.lorrafen.battery.config

import core.common.utils.json.getObject as getJsonObjectOrNull
import com.lorrafen.battery.consumption.config.BatteryConsumptionConfigDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import zd.BatteryConfig
import java.lang.reflect.Type

internal class BatteryConfigDeserializer(
    private val batteryConsumptionConfigDeserializer: BatteryConsumptionConfigDeserializer = BatteryConsumptionConfigDeserializer()
) : JsonDeserializer<BatteryConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BatteryConfig {
        val builder = BatteryConfigImpl.Builder()
        (json as? JsonObject)?.also { config ->
            config.getJsonObjectOrNull("battery")?.also { batteryConfig ->
                builder.setConsumption(
                    batteryConsumptionConfigDeserializer.deserialize(batteryConfig, typeOfT, context)
                )
            }
        }
        return builder.build()
    }
}
