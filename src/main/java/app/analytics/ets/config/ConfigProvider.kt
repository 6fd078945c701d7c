package app.analytics.ets.config

import jc.EtsConfig
import jc.EtsConfigImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** The ETS config now and on each change: the defaults until the remote config brings its section. */
class ConfigProvider {
    val config: MutableStateFlow<EtsConfig> = MutableStateFlow(EtsConfigImpl.Builder().build())

    /** The batch limits, read anew for each decision. */
    val limits = Limits()

    inner class Limits {
        fun currentConfig(): EtsConfig = config.value
    }

    fun update(value: EtsConfig) {
        config.value = value
    }
}

/** Whether the ETS config is enabled, now and on each change. */
class ConfigFlow(private val provider: ConfigProvider) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        provider.config.collect { collector.emit(it.isEnabled) }
    }
}
