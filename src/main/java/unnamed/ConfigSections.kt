package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrafen.analytics.config.AnalyticsConfig
import com.lorrafen.analytics.config.AnalyticsConfigDeserializer
import com.lorrafen.analytics.ets.config.ets.EtsConfigDeserializer
import com.lorrafen.analytics.events.config.AnalyticsEventsConfigDeserializer
import com.lorrafen.battery.config.BatteryConfigDeserializer
import com.lorrafen.config.firebase.config.FirebaseConfig
import com.lorrafen.config.firebase.config.FirebaseRemoteConfigDeserializerV1
import com.lorrafen.config.unity.ExternalConfigDeserializerV2
import com.lorrafen.stability.config.StabilityConfigDeserializer
import ed.AnalyticsEventsConfig
import jc.EtsConfig
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import rateconfig.RateConfig
import stabilityconfig.StabilityConfig
import zd.BatteryConfig
import java.util.logging.Level

/**
 * Hands the sections of a fetched remote config to the modules that observe them: the rate
 * dialog, the app update prompt, the A/B groups, the ETS events, the FairFax tracker, the battery monitor and the crash
 * reporter's analytics logs (stability). A section the config leaves out leaves its
 * module as it was; a failing module does not stop the others or the caller.
 */
internal object ConfigSections {

    /** The config's extended params as JSON text, for the engine (`ConfigPlugin`); null before a config. */
    val extendedParams = MutableStateFlow<String?>(null)

    /** Sections that no module in the build reads (README): the last one parsed of each. */
    val analytics = MutableStateFlow<AnalyticsConfig?>(null)
    val analyticsEvents = MutableStateFlow<AnalyticsEventsConfig?>(null)
    val firebase = MutableStateFlow<FirebaseConfig?>(null)

    @JvmStatic
    fun handOn(config: JSONObject) {
        val dto = Gson().fromJson(config.toString(), ConfigDto::class.java) ?: return
        if (config.has("extended_params")) {
            deliver("extended_params") { extendedParams.value = sectionsGson.fromJson(config.toString(), String::class.java) }
        }
        if (config.has("analytics")) {
            deliver("analytics.ets") { EtsComponent.configProvider.update(sectionsGson.fromJson(config.toString(), EtsConfig::class.java)) }
            deliver("analytics") { analytics.value = sectionsGson.fromJson(config.toString(), AnalyticsConfig::class.java) }
            dto.analytics?.let { section -> deliver("analytics.fairfax") { AnalyticsAdapters.fairfax.updateConfig(section) } }
            deliver("analytics.firebase_config") { firebase.value = sectionsGson.fromJson(config.toString(), FirebaseConfig::class.java) }
        }
        deliver("analytics events") { analyticsEvents.value = sectionsGson.fromJson(config.toString(), AnalyticsEventsConfig::class.java) }
        if (config.has("stability")) {
            deliver("stability") { DiskStatsHolder.get().updateConfig(sectionsGson.fromJson(config.toString(), StabilityConfig::class.java)) }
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
        .registerTypeAdapter(AnalyticsConfig::class.java, AnalyticsConfigDeserializer())
        .registerTypeAdapter(AnalyticsEventsConfig::class.java, AnalyticsEventsConfigDeserializer())
        .registerTypeAdapter(FirebaseConfig::class.java, FirebaseRemoteConfigDeserializerV1())
        .registerTypeAdapter(StabilityConfig::class.java, StabilityConfigDeserializer())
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
