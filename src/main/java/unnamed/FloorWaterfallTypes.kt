package unnamed

import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/** A floor price, in the CPM units of the mediator's bid floor. */
data class FloorPrice(val value: Double)

/** The floor of one request: [price] null means no floor; [isCustom] marks a floor that the loader set. */
data class FloorOption(val price: FloorPrice?, val isCustom: Boolean) {
    companion object {
        /** A request without a custom floor (the custom floors are off, or the fallback request). */
        @JvmField
        val NO_CUSTOM_FLOOR = FloorOption(null, false)

        /** The custom-floor cycle is over and no floor is pinned: a request without a floor. */
        @JvmField
        val UNPINNED = FloorOption(null, false)
    }
}

/** The floor sent with a request to [adSystem] (the ad unit); -1.0 when the request has none. */
data class FloorRequest(val adSystem: String, val price: Double)

/** One pre-bid floor step: its floor and the pause after it fails. */
data class PlacementItem(val delayMs: Long, val floor: Double)

class PlacementStorage(val steps: List<PlacementItem>, val fallbackDelay: kotlin.time.Duration)

/** A floor that can be sent: a finite positive price. */
fun Double.isValidPrice(): Boolean = isFinite() && this > 0.0

/** After a full custom-floor cycle: [ReuseLastFloor] keeps the last floor until the config changes. */
enum class PriorityOrder { ReuseLastFloor, RestartCycle }

/** A profile's custom floors (`config` of the MAX ad-unit profile), tried from the first on. */
class CustomFloorConfig(
    val isEnabled: Boolean,
    val isFallbackEnabled: Boolean,
    val floors: List<Double>,
    val delays: List<Long>,
    val priorityOrder: PriorityOrder
) {
    override fun toString() = "CustomFloorConfig(floors=$floors, fallback=$isFallbackEnabled, order=$priorityOrder)"
}

/**
 * A profile's pre-bid floors (`prebid` of the MAX ad-unit profile): the pre-bid price raised by
 * the factor of [priceFactors] (percent, by price threshold) plus [floorShift], then one step per
 * [stepPercents] entry.
 */
class PrebidFloorConfig(
    val isEnabled: Boolean,
    val isFallbackEnabled: Boolean,
    val priceFactors: Map<String, Double>,
    val floorShift: FloorPrice,
    val stepPercents: List<Double>,
    val delays: List<Long>
) {
    override fun toString() = "PrebidFloorConfig(factors=$priceFactors, shift=${floorShift.value}, steps=$stepPercents)"
}

/** One MAX ad-unit profile of a format (`mediator.adunit_profiles.<format>.<name>`). */
class AdProfile(
    val name: String,
    val adUnitId: String,
    val customFloorConfig: CustomFloorConfig,
    val prebidFloorConfig: PrebidFloorConfig
) {
    companion object {
        /** Reads a profile with the keys of MaxConfigDto.AdUnitProfile; `delay_time` is in seconds. */
        @JvmStatic
        fun parse(name: String, json: JSONObject): AdProfile {
            val delays = longs(json, "delay_time").map { it * 1000L }
            val config = json.optJSONObject("config")
            val floors = doubles(config, "custom_floors")
            val custom = CustomFloorConfig(
                floors.isNotEmpty(),
                config?.optInt("fallback_enabled", 0) == 1,
                floors,
                delays,
                if (config?.optInt("config_floor_reuse", 0) == 1) PriorityOrder.ReuseLastFloor else PriorityOrder.RestartCycle
            )
            val prebid = json.optJSONObject("prebid")
            val factors = HashMap<String, Double>()
            prebid?.optJSONObject("price_floor_p")?.let { p -> p.keys().forEach { factors[it] = p.optDouble(it, 0.0) } }
            val prebidFloors = PrebidFloorConfig(
                prebid != null,
                prebid?.optInt("fallback_enabled", 0) == 1,
                factors.toSortedMap(compareBy { it.toDouble() }),
                FloorPrice(prebid?.optDouble("price_floor_step", 0.0) ?: 0.0),
                doubles(prebid, "custom_floors_steps"),
                delays
            )
            return AdProfile(name, json.optString("adunit"), custom, prebidFloors)
        }

        private fun doubles(json: JSONObject?, key: String): List<Double> {
            val array = json?.optJSONArray(key) ?: return emptyList()
            return (0 until array.length()).map { array.getDouble(it) }
        }

        private fun longs(json: JSONObject?, key: String): List<Long> {
            val array = json?.optJSONArray(key) ?: return emptyList()
            return (0 until array.length()).map { array.getLong(it) }
        }
    }
}

/** Where a loader is in its profile's custom-floor cycle. */
class CustomFloorState(loader: FloorWaterfallLoader) {
    private val profile = loader.profile

    val configSource = loader.settingsProvider

    val logger = loader.debugLogger

    @Volatile
    var configVersion: Any? = null

    /** The config version whose cycle ran to its end (ReuseLastFloor). */
    val completedCycleVersion = AtomicReference<Any?>(null)

    @Volatile
    var floorIndex = 0

    @Volatile
    var isCycling = false

    fun config(): CustomFloorConfig = profile.customFloorConfig

    fun restart(config: CustomFloorConfig) {
        floorIndex = 0
        isCycling = config.isEnabled
    }
}
