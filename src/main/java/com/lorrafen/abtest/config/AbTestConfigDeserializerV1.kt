/*
 * Turns the V1 A/B test config JSON into an AbTestConfigImpl. Each entry of the "ab_groups" array
 * is handed to AbTestDeserializerV1 through a private Gson instance that registers it for
 * AbTestImpl. When "ab_groups" is absent, abTests keeps whatever default AbTestConfigImpl gives
 * it.
 */
package com.lorrafen.abtest.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import abtest.AbTestConfig
import abtest.AbTestConfigImpl
import abtest.AbTestImpl

internal class AbTestConfigDeserializerV1 : JsonDeserializer<AbTestConfig> {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(AbTestImpl::class.java, AbTestDeserializerV1())
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AbTestConfig {
        val configObject = json.asJsonObject
        val config = AbTestConfigImpl()

        if (configObject.has("ab_groups")) {
            val tests = gson.fromJson(
                configObject.getAsJsonArray("ab_groups"),
                Array<AbTestImpl>::class.java
            )

            // Tests are keyed by name, and toMap keeps the last entry, so of two tests named "a"
            // only the second survives.
            config.abTests =
                tests
                    .map { it.name to it }
                    .toMap()
        }

        return config
    }
}
