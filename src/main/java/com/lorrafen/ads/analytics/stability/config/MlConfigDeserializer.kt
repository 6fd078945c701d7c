/*
 * Reads the single flag ads.interstitial.inter_ml_enabled into an MlConfig. Any missing level in
 * that path gives false.
 */
package com.lorrafen.ads.analytics.stability.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import jsonutils.optJsonObject
import jsonutils.optNumber

import ml.MlConfig

internal class MlConfigDeserializer :
    JsonDeserializer<MlConfig> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MlConfig {
        val mlEnabled = json?.asJsonObject
            ?.optJsonObject("ads")
            ?.optJsonObject("interstitial")
            ?.optNumber("inter_ml_enabled")
            ?.toInt()
            ?.let { it == 1 } ?: false

        return MlConfig(
            mlEnabled = mlEnabled
        )
    }
}
