package com.lorrafen.stability.crashlytics.config

/** The crash reporter part of the stability config: whether analytics logs go to the reports. */
interface CrashlyticsConfig {
    val analyticsLogsEnabled: Boolean
}

internal data class CrashlyticsConfigImpl(override val analyticsLogsEnabled: Boolean) : CrashlyticsConfig {

    class Builder {
        private var analyticsLogsEnabled = false

        fun analyticsLogsEnabled(enabled: Boolean) = apply { analyticsLogsEnabled = enabled }

        fun build() = CrashlyticsConfigImpl(analyticsLogsEnabled)
    }
}
