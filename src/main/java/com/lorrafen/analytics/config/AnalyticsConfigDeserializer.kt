/*
 * Builds an AnalyticsConfig from the root's "analytics" object by reading server-side event and
 * segment settings from it separately, and returns AnalyticsConfig.default() when that key is
 * missing.
 */
package com.lorrafen.analytics.config

import core.common.utils.json.containsAndCheckNull
import core.common.utils.json.getIntOrDefault
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import rd.SegmentConfig
import unnamed.ServerEventsConfig as ServerSideEventsConfig
import java.lang.reflect.Type

internal class AnalyticsConfigDeserializer : JsonDeserializer<AnalyticsConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AnalyticsConfig {
        return json.asJsonObject.readAnalytics()
    }

    private fun JsonObject.readAnalytics(): AnalyticsConfig {
        return if (has("analytics")) {
            val json = getAsJsonObject("analytics")

            val serverSideEvents = json.readServerSideEvents()
            val segment = json.readSegment()

            AnalyticsConfig(
                serverSideEvents = serverSideEvents,
                segment = segment
            )
        } else {
            AnalyticsConfig.default()
        }
    }

    private fun JsonObject.readSegment(): SegmentConfig {
        // The helper's result for the "segment" key goes straight into SegmentConfig, and no
        // fields inside that key are read.
        return SegmentConfig(containsAndCheckNull("segment"))
    }

    private fun JsonObject.readServerSideEvents(): ServerSideEventsConfig {
        return if (has("server_side_events")) {
            val serverSideEvents = getAsJsonObject("server_side_events")
            // Only the value 1 turns events on, so 0, 2 or a missing key (default 0) all give
            // false.
            val isEnabled = serverSideEvents.getIntOrDefault("enabled", 0) == 1

            ServerSideEventsConfig(isEnabled)
        } else {
            // A missing "server_side_events" object is treated like an "enabled" value other than
            // 1.
            ServerSideEventsConfig(false)
        }
    }

}
