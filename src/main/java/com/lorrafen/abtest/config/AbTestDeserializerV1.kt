/*
 * Builds one AbTestImpl from a JSON object, reading "name", "group" and "custom_events". Any
 * absent key leaves that field at its AbTestImpl default. Custom events are parsed by
 * ServerEventDeserializerV1, which is registered on a Gson instance.
 */
package com.lorrafen.abtest.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import abtest.AbTest
import abtest.AbTestImpl
import abtest.ServerEvent

internal class AbTestDeserializerV1 : JsonDeserializer<AbTest> {

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(ServerEvent::class.java, ServerEventDeserializerV1())
            .create()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AbTest {
        val testObject = json.asJsonObject
        val test = AbTestImpl()

        if (testObject.has("name")) {
            // asString throws when the value is an object or an array rather than a primitive.
            test.name = testObject.get("name").asString
        }

        if (testObject.has("group")) {
            test.group = testObject.get("group").asString
        }

        if (testObject.has("custom_events")) {
            // A new Gson is built on each call that has "custom_events", not once per
            // deserializer.
            val events = createGson().fromJson(
                testObject.getAsJsonArray("custom_events"),
                Array<ServerEvent>::class.java
            )
            test.events = events.toList()
        }

        return test
    }
}
