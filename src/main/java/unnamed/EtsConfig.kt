package unnamed

import android.content.Context

/** The ETS module's settings: the app context and id, and the ETS section of the remote config. */
internal class EtsConfig(val context: Context, val appId: String, val remoteConfig: EtsRemoteConfig)

internal fun interface EtsRemoteConfig {
    fun load(): EtsRemoteSettings
}

/** The ETS remote-config values the sender reads; null when the config does not say. */
internal class EtsRemoteSettings(val zstdDisabled: Boolean?)
