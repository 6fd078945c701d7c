/*
 * Returns the root's "extended_params" object as JSON text, or the literal "{}" when that key is
 * absent; a root that is not an object makes asJsonObject throw.
 */
package com.lorrafen.config.unity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ExternalConfigDeserializerV2 : JsonDeserializer<String> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String {
        return if (!json.asJsonObject.has("extended_params")) {
            "{}"
        } else {
            json.asJsonObject.getAsJsonObject("extended_params").toString()
        }
    }
}
