package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrafen.analytics.ets.config.ets.EtsConfigDeserializer
import com.lorrafen.battery.config.BatteryConfigDeserializer
import com.lorrafen.config.unity.ExternalConfigDeserializerV2
import jc.EtsConfig
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import rateconfig.RateConfig
import zd.BatteryConfig
import java.util.logging.Level

/**
 * Hands the sections of a fetched remote config to the modules that observe them: the rate
 * dialog, the app update prompt, the A/B groups, the ETS events and the battery monitor. A section the config leaves out leaves its
 * module as it was; a failing module does not stop the others or the caller.
 */
internal object ConfigSections {

    /** The config's extended params as JSON text, for the engine (`ConfigPlugin`); null before a config. */
    val extendedParams = MutableStateFlow<String?>(null)

    @JvmStatic
    fun handOn(config: JSONObject) {
        val dto = Gson().fromJson(config.toString(), ConfigDto::class.java) ?: return
        if (config.has("extended_params")) {
            deliver("extended_params") { extendedParams.value = sectionsGson.fromJson(config.toString(), String::class.java) }
        }
        if (config.has("analytics")) {
            deliver("analytics.ets") { EtsComponent.configProvider.update(sectionsGson.fromJson(config.toString(), EtsConfig::class.java)) }
        }
        if (config.has("battery")) {
            deliver("battery") { BatteryMonitor.config.value = sectionsGson.fromJson(config.toString(), BatteryConfig::class.java) }
        }
        dto.rate?.let { rate -> deliver("rate") { RateManager.get().updateConfig(rate as RateConfig) } }
        dto.appUpdate?.let { update -> deliver("app_update") { AppUpdatePrompt.get().updateState.update(update) } }
        dto.abGroups?.let { tests ->
            val groups = LinkedHashMap<String, String>()
            for (test in tests) {
                val name = test.name ?: continue
                groups[name] = test.group ?: continue
            }
            deliver("ab_groups") { (AbTestManager.holder.getInstance() as AbTestManager).applyConfig(groups) }
        }
    }

    private val sectionsGson = GsonBuilder()
        .registerTypeAdapter(EtsConfig::class.java, EtsConfigDeserializer())
        .registerTypeAdapter(BatteryConfig::class.java, BatteryConfigDeserializer())
        .registerTypeAdapter(String::class.java, ExternalConfigDeserializerV2())
        .create()

    private inline fun deliver(section: String, block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeException) {
            val log = Logging2.log
            if (log.enabled) {
                log.logger.log(Level.WARNING, "Config section $section not handed on: ${e.message}", e)
            }
        }
    }
}
