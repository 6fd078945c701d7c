/*
 * Maps a compact server event object into a ServerEvent using the keys "n", "s" and "p". Only "n"
 * is required. Missing "s" or "p" leave those fields at their ServerEvent defaults.
 */
package com.lorrafen.abtest.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import abtest.ServerEvent

internal class ServerEventDeserializerV1 : JsonDeserializer<ServerEvent> {

    private fun parseServerEvent(serverEventObject: JsonObject): ServerEvent {
        val serverEvent = ServerEvent()

        // Name
        if (!serverEventObject.has("n")) {
            // A missing "n" aborts the parse of the whole event and propagates up through Gson to
            // the calling deserializer.
            throw JsonParseException(
                "Server event must contain '${"n"}' field"
            )
        }
        serverEvent.name = serverEventObject.get("n").asString

        // Service
        if (serverEventObject.has("s")) {
            serverEvent.service = serverEventObject.get("s").asString
        }

        // Params
        if (serverEventObject.has("p")) {
            // Every value in "p" is read with asString, so a nested object or array as a value
            // throws, while numbers and booleans become their text.
            serverEvent.params =
                serverEventObject.getAsJsonObject("p").entrySet()
                    .associate { it.key to it.value.asString }
        }

        return serverEvent
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServerEvent {
        val serverEventObject = json.asJsonObject
        return parseServerEvent(serverEventObject)
    }
}
