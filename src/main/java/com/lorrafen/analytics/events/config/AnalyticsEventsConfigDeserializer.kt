/*
 * Maps the whole root JSON element onto AnalyticsEventsConfig with a plain Gson instance and
 * ignores the supplied context; if Gson returns null, a default-constructed AnalyticsEventsConfig
 * is used.
 */
package com.lorrafen.analytics.events.config

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ed.AnalyticsEventsConfig
import java.lang.reflect.Type

internal class AnalyticsEventsConfigDeserializer : JsonDeserializer<AnalyticsEventsConfig> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsEventsConfig {
        return gson.fromJson(json, AnalyticsEventsConfig::class.java)
            ?: AnalyticsEventsConfig()
    }
}
