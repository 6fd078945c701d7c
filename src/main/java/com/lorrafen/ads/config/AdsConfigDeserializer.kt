/*
 * Reads ads settings from the "ads" object of a root JSON object with a plain Gson instance, and
 * falls back to a default AdsConfig when the lookup or Gson gives null.
 */
package com.lorrafen.ads.config

import af.getJsonObjectOrNull
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import p5.AdsConfig
import java.lang.reflect.Type

internal class AdsConfigDeserializer : JsonDeserializer<AdsConfig> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AdsConfig {
        val config = json.asJsonObject
        val ads = config.getJsonObjectOrNull("ads")
        return gson.fromJson(ads, AdsConfig::class.java) ?: AdsConfig()
    }
}
