/*
 * Converts safety info to and from a flat JSON object with id, type, creative_id and network keys,
 * with serialize and deserialize using the same key names. Type and network travel as strings and
 * are looked up by name when read back.
 */
package com.lorrafen.ads.safety.model

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.analytics.ImpressionId
import unnamed.AdType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import core.common.utils.json.getString
import java.lang.reflect.Type

internal class SafetyInfoAdapterV1 : JsonSerializer<SafetyInfo>, JsonDeserializer<SafetyInfo> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SafetyInfo? {
        // A null or JSON null input yields null instead of an object, mirroring serialize, which
        // writes JSON null for a null source.
        if (json == null || json is JsonNull) {
            return null
        }

        // A non-object element, such as an array, makes asJsonObject throw.
        val jsonObject: JsonObject = json.asJsonObject

        // Where getString yields null, an empty string is used instead, so no null reaches the
        // constructors or lookups.
        val id = ImpressionId(jsonObject.getString("id") ?: "")
        val type = AdType.fromName(jsonObject.getString("type") ?: "")
        val creativeId = jsonObject.getString("creative_id") ?: ""
        val network = AdNetwork.fromName(jsonObject.getString("network") ?: "")

        return SafetyInfoImpl(
            id = id,
            adType = type,
            creativeId = creativeId,
            network = network
        )
    }

    /**
     * A null source becomes JSON null rather than an empty object.
     */
    override fun serialize(src: SafetyInfo?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) {
            return JsonNull.INSTANCE
        }

        return JsonObject().apply {
            addProperty("id", src.id.id)
            addProperty("type", src.adType.key)
            addProperty("creative_id", src.creativeId)
            addProperty("network", src.network.value)
        }
    }
}
