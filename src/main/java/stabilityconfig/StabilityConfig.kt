package stabilityconfig

import com.lorrafen.stability.crashlytics.config.CrashlyticsConfig

/** The stability section of the remote config. */
interface StabilityConfig {
    val crashlytics: CrashlyticsConfig
}
