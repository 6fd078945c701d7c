/*
 * Builds a StabilityConfig by taking the stability section of a config JSON object and passing
 * that section to the crashlytics deserializer.
 */
package com.lorrafen.stability.config

import com.lorrafen.stability.crashlytics.config.CrashlyticsConfigDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import core.common.utils.json.getObject
import stabilityconfig.StabilityConfig
import java.lang.reflect.Type

internal class StabilityConfigDeserializer(
    private val crashlyticsConfigDeserializer: CrashlyticsConfigDeserializer = CrashlyticsConfigDeserializer()
) : JsonDeserializer<StabilityConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): StabilityConfig {

        // If the input is not a JSON object or has no stability section, build runs without
        // crashlytics ever being set.
        return StabilityConfigImpl.Builder()
            .apply {
                (json as? JsonObject)
                    ?.getObject(tag = "stability")
                    ?.run {
                        // The stability object itself is passed in, and the crashlytics
                        // deserializer then looks for its own crashlytics key inside it.
                        crashlytics(crashlyticsConfigDeserializer.deserialize(this, typeOfT, context))
                    }
            }
            .build()
    }
}
