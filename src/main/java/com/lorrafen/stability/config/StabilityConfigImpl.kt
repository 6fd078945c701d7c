/*
 * Builds the stability config. Without a crashlytics call, the builder uses a Crashlytics config
 * with analytics logs off.
 */
package com.lorrafen.stability.config

import com.lorrafen.stability.crashlytics.config.CrashlyticsConfig
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfigImpl
import stabilityconfig.StabilityConfig

internal data class StabilityConfigImpl(override val crashlytics: CrashlyticsConfig) : StabilityConfig {

    class Builder {
        private var crashlytics: CrashlyticsConfig = CrashlyticsConfigImpl.Builder().build()

        /**
         * Returns the same builder, so calls can be chained.
         */
        fun crashlytics(config: CrashlyticsConfig) = apply { crashlytics = config }

        fun build() = StabilityConfigImpl(crashlytics)
    }
}
