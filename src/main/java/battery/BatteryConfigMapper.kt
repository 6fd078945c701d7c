/*
 * Builds a battery consumption config from a remote config response that may be null. It starts
 * from the Builder defaults and overrides only the fields the battery values carry. A null config,
 * a missing battery section or missing values all give the defaults. map simply delegates to
 * parseConfig.
 */
package battery

import app.config.ResponseMapper
import app.config.model.ConfigResponse
import app.utils.toBoolean

import java.util.concurrent.TimeUnit

internal class BatteryConfigMapper : ResponseMapper<Any> {

    override fun map(config: ConfigResponse?): Any {
        return parseConfig(config)
    }

    companion object {
        fun parseConfig(config: ConfigResponse?): BatteryConsumptionConfigImpl {
            val builder = BatteryConsumptionConfigImpl.Builder()
            config
                ?.battery
                ?.values
                ?.let {
                    // If toBoolean yields null, the Builder keeps its default of false.
                    it.enabled?.toBoolean()?.let { enabled -> builder.enabled = enabled }
                    it.trackingSeconds?.let { value ->
                        val seconds = value.toLong()
                        // Seconds become milliseconds, e.g. 60 gives 60 000. build() then applies
                        // coerceAtLeast.
                        builder.trackingIntervalMillis = TimeUnit.SECONDS.toMillis(seconds)
                    }
                }
            return builder.build()
        }

    }
}
