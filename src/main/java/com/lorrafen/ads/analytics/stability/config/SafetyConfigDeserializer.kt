/*
 * Builds a SafetyConfig from the ads.safety object of the JSON. It falls back to a default
 * SafetyConfig() when any level of that path is missing.
 */
package com.lorrafen.ads.analytics.stability.config

import jsonutils.optJsonObject

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import safety.SafetyConfig

import java.lang.reflect.Type

internal class SafetyConfigDeserializer :
    JsonDeserializer<SafetyConfig> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SafetyConfig {
        return json?.asJsonObject
            ?.optJsonObject("ads")
            ?.optJsonObject("safety")
            ?.let { safetyConfigObject ->
                gson.fromJson(
                    safetyConfigObject,
                    SafetyConfig::class.java
                )
            } ?: SafetyConfig()
    }
}
