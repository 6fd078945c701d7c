/*
 * Reads the "consumption" object and turns its "enabled" and "interval" keys into a
 * BatteryConsumptionConfig through a builder. Keys that yield nothing keep the builder defaults,
 * and "enabled" counts as on only when it equals 1.
 */
package com.lorrafen.battery.consumption.config

import battery.BatteryConsumptionConfig
import battery.BatteryConsumptionConfigImpl
import core.common.utils.json.getInt as getIntOrNull
import core.common.utils.json.getObject as getJsonObjectOrNull
import core.common.utils.json.getLong as getLongOrNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

internal class BatteryConsumptionConfigDeserializer : JsonDeserializer<BatteryConsumptionConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BatteryConsumptionConfig {
        val builder = BatteryConsumptionConfigImpl.Builder()
        (json as? JsonObject)?.also { config ->
            config.getJsonObjectOrNull("consumption")?.also { consumptionConfig ->
                consumptionConfig
                    .getIntOrNull("enabled")
                    ?.also { builder.enabled = it == 1 }
                // The interval arrives in seconds and is stored in milliseconds, so 30 becomes
                // 30000; TimeUnit saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of
                // overflowing.
                consumptionConfig
                    .getLongOrNull("interval")
                    ?.also { builder.trackingIntervalMillis = TimeUnit.SECONDS.toMillis(it) }
            }
        }
        return builder.build()
    }
}
