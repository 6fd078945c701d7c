/*
 * Reads the consent section of a config JSON object and builds a ConsentConfig whose e-privacy
 * validity comes from e_privacy_frequency, with 30 as the fallback.
 */
package com.lorrafen.consent2.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import consentconfig.ConsentConfig
import consentconfig.ConsentConfigImpl
import json.getObject
import java.lang.reflect.Type

internal class ConsentConfigAdapter : JsonDeserializer<ConsentConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConsentConfig {
        val jsonObject = json.asJsonObject

        // A missing section, a missing key or a value below 1 all give 30. For example, 0 gives 30
        // and 7 stays 7.
        val e_privacyFrequency =
            jsonObject?.getObject("consent")
                ?.A("e_privacy_frequency")
                ?.asInt
                ?.takeIf { it >= 1 }
                ?: 30


        return ConsentConfigImpl(
            ePrivacyValidity = e_privacyFrequency,
        )
    }
}
