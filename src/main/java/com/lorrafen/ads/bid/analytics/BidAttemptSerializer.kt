/*
 * Writes a bid attempt as a Gson JSON object, always with names, start and delta, and with
 * success, cpm and issue only when they apply.
 */
package com.lorrafen.ads.bid.analytics

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class BidAttemptSerializer : JsonSerializer<BidAttempt> {

    override fun serialize(src: BidAttempt, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonObject().apply {
        addProperty("adgroup_name", src.adgroupName)
        addProperty("adunit_name", src.adUnitName)
        addProperty("start", src.start)
        addProperty("delta", src.delta)
        if (src.successful) {
            addProperty("successful", 1)
        }
        // A cpm of zero or below is left out, so an attempt with cpm 0 carries no cpm key at all.
        if (src.cpm > 0) {
            addProperty("cpm", src.cpm)
        }
        // The issue key appears only when hasIssue is set.
        if (src.hasIssue) {
            addProperty("issue", src.issue)
        }
    }
}
