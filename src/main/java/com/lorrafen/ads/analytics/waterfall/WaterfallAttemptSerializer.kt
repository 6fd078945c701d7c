/*
 * Turns a waterfall attempt into a flat Gson JSON object for analytics, copying its names, cpm and
 * timing under snake_case keys.
 */
package com.lorrafen.ads.analytics.waterfall

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import core.common.waterfall.WaterfallAttempt
import java.lang.reflect.Type

internal class WaterfallAttemptSerializer : JsonSerializer<WaterfallAttempt> {

    override fun serialize(src: WaterfallAttempt, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("adgroup_name", src.adgroupName)
            addProperty("adunit_name", src.adUnitName)
            addProperty("cpm", src.cpm)
            addProperty("start", src.start)
            addProperty("delta", src.delta)
            // The successful key is written as 1 only for a successful attempt; a failed attempt
            // simply has no such key rather than a 0.
            if (src.successful) {
                addProperty("successful", 1)
            }
        }
    }
}
