/*
 * Generic Gson deserializer that walks down a list of keys and maps the object it reaches onto a
 * model class with a fresh Gson. It first checks by reflection that the class has a usable
 * no-argument constructor.
 */
package com.lorrafen.config.adapters

import bf.Logger
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Base class for config parsing to model: parses [modelClass] from the object that [keyPath] leads to.
 */
open class ConfigAdapter<T>(
    private val modelClass: Class<T>,
    private val keyPath: List<String>
) : JsonDeserializer<T> {

    @Suppress("TooGenericExceptionCaught")
    private fun createInstance(clazz: Class<T>): T? {
        return try {
            val constructor = clazz.getDeclaredConstructor().apply {
                isAccessible = true
            }
            constructor.newInstance()
        } catch (e: Exception) {
            //it means that it cannot be instantiated => exception thrown
            Logger.d("Error on create ConfigAdapter. Have you declared default constructor?", e)
            null
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T {
        // The created instance is discarded, and a null from createInstance only turns into an
        // IllegalArgumentException.
        createInstance(modelClass) ?: throw IllegalArgumentException("Wrong config class type provided")
        var workJson = json.asJsonObject
        // Keys missing at the current level are skipped. For path [a, b] on {"b":{...}}, the walk
        // stays at the root for a and then enters b.
        keyPath.forEach { key ->
            if (workJson.has(key)) {
                workJson = workJson.getAsJsonObject(key)
            }
        }
        return Gson().fromJson(workJson, modelClass)
    }
}
