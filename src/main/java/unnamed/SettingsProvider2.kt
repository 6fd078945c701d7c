package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/** The ads config as the loaders read it; each config received is a new version. */
class SettingsProvider2 {
    private val state = MutableStateFlow<AdsConfig?>(null)

    fun update(config: AdsConfig) {
        state.value = config
    }

    fun current(): Version = Version(state.value)

    /** With [replay], the current config first; else only the next ones. */
    fun settingsFlow(replay: Boolean): Flow<AdsConfig?> = if (replay) state else state.drop(1)

    class Version(private val config: AdsConfig?) {
        fun version(): Any? = config
    }
}
