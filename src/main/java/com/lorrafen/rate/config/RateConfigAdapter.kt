/*
 * Builds a RateConfig from a config JSON object. It first looks for a top-level rate section, then
 * for one nested under ads1, and otherwise uses a default RateConfig().
 */
package com.lorrafen.rate.config

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import rateconfig.RateConfig
import java.lang.reflect.Type

internal class RateConfigAdapter : JsonDeserializer<RateConfig> {

    private fun parseRate(jsonObject: JsonObject): RateConfig {
        // Uses a new Gson rather than the given context, so it maps fields by name without the
        // adapters registered on that context.
        return Gson().fromJson(jsonObject.getAsJsonObject("rate"), RateConfig::class.java)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RateConfig {
        val jsonObject = json.asJsonObject

        return when {
            jsonObject.has("rate") -> {
                parseRate(jsonObject)
            }

            // Checked only when the top level has no rate key. An ads1 object without rate also
            // yields the default.
            jsonObject.has("ads1") -> {
                val ads = jsonObject.getAsJsonObject("ads1")
                if (ads.has("rate")) {
                    parseRate(ads)
                } else {
                    RateConfig()
                }
            }

            else -> {
                RateConfig()
            }
        }
    }
}
