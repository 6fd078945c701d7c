/*
 * Builds a CrashlyticsConfig from an object holding a crashlytics section. It sets
 * analyticsLogsEnabled from that section's analytics_logs_enabled number.
 */
package com.lorrafen.stability.crashlytics.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import core.common.utils.json.getNumber
import core.common.utils.json.getObject
import java.lang.reflect.Type

internal class CrashlyticsConfigDeserializer : JsonDeserializer<CrashlyticsConfig> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CrashlyticsConfig {
        return CrashlyticsConfigImpl.Builder()
            .apply {
                (json as? JsonObject)
                    ?.getObject(tag = "crashlytics")
                    ?.run {
                        getNumber(tag = "analytics_logs_enabled")?.let {
                            // Only 1 enables the logs: 1 gives true, while 0 or 2 give false. When
                            // the key is missing, nothing is set on the builder.
                            analyticsLogsEnabled(it.toInt() == 1)
                        }
                    }
            }
            .build()
    }
}
