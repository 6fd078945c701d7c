/*
 * Fills an EtsConfigImpl builder from the root's "analytics" object and its nested "ets" object,
 * then builds the result. Each setter runs only when its key yields a value. Absent keys, a
 * non-object root or a missing "analytics" all leave the builder's own defaults in place.
 */
package com.lorrafen.analytics.ets.config.ets

import core.common.utils.json.getInt as getIntOrNull
import core.common.utils.json.getObject as getJsonObjectOrNull
import core.common.utils.json.getLong as getLongOrNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import jc.EtsConfig
import jc.EtsConfigImpl
import java.lang.reflect.Type

internal class EtsConfigDeserializer : JsonDeserializer<EtsConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EtsConfig {
        val builder = EtsConfigImpl.Builder()
        (json as? JsonObject)?.also { config ->
            config.getJsonObjectOrNull("analytics")?.also { configAnalytics ->
                configAnalytics.getJsonObjectOrNull("ets")?.also { configEts ->
                    configEts.getIntOrNull("enabled")?.also {
                        // Only 1 enables, and any other integer disables.
                        builder.setEnabled(it == 1)
                    }
                    configEts.getIntOrNull("event_lt")?.also {
                        builder.setEventLt(it)
                    }
                    configEts.getLongOrNull("batch_tth")?.also {
                        builder.setBatchTth(it)
                    }
                    configEts.getIntOrNull("batch_th")?.also {
                        builder.setBatchTh(it)
                    }
                }
                // This key is read from "analytics" itself, outside the "ets" block, so it still
                // applies when "ets" is absent.
                configAnalytics.getIntOrNull("general_params_sending_enabled")?.also {
                    builder.setGeneralParamsSendingEnabled(it == 1)
                }
            }
        }
        return builder.build()
    }
}
