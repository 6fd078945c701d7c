/*
 * Reads the Firebase setting from remote config JSON by walking analytics, then firebase_config,
 * then enabled, and builds a config that is enabled only when that value equals 1.
 */
package com.lorrafen.config.firebase.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import core.common.utils.json.getInt
import core.common.utils.json.getObject
import java.lang.reflect.Type

internal class FirebaseRemoteConfigDeserializerV1 : JsonDeserializer<FirebaseConfig> {

    companion object {
        private const val ANALYTICS_TAG = "analytics"
        private const val CONFIG_TAG = "firebase_config"
        private const val ENABLE_TAG = "enabled"
        private const val ENABLED = 1
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FirebaseConfig {
        val jsonObject = json.asJsonObject

        // Any missing level ends the safe-call chain with null, which counts as 0; so an absent
        // analytics object or an enabled value of 2 both give false.
        val isEnabled: Boolean = jsonObject.getObject(ANALYTICS_TAG)
            ?.getObject(CONFIG_TAG)
            ?.getInt(ENABLE_TAG)
            .let { (it ?: 0) == ENABLED }

        return FirebaseConfigImpl(
            enabled = isEnabled
        )
    }
}
