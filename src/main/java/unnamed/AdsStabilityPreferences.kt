package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The stability part of the ads store (the full counters store, AdsStabilityPreferences.java,
 * stays out): the crash and ANR times in milliseconds, 0 when none, the crash flags that the crash
 * handler leaves for the next start, and the ANR killer's daily count. The properties keep the
 * indexes of AdsStabilityPreferences (21 crash, 22 ANR, 23 daily ANR kills, 24 killed by the ANR
 * killer).
 */
class AdsStabilityPreferences(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("ads_stability", Context.MODE_PRIVATE)

    private val gson = GsonBuilder().registerTypeAdapter(AnrKillerConfig::class.java, AnrConfigAdapter()).create()

    @JvmField
    val lastCrashTimestamp = LongValue("last_crash_timestamp")

    @JvmField
    val lastAnrTimestamp = LongValue("last_anr_timestamp")

    @JvmField
    val wasKilledByAnrInterceptor = BooleanValue("terminated_by_anr_killer")

    val lastCrash: Long by lastCrashTimestamp
    val lastAnr: Long by lastAnrTimestamp
    val killedByAnr: Boolean by wasKilledByAnrInterceptor

    /** ANR kills of the current local day; a kill stores its time as the last ANR time. */
    var anrKillDailyEvents: Int
        get() {
            val now = System.currentTimeMillis()
            val offset = java.util.TimeZone.getDefault().getOffset(now)
            val last = preferences.getLong("last_anr_timestamp", -1L)
            return if ((now + offset) / 86400000L == (last + offset) / 86400000L) preferences.getInt("anr_daily_counter", 0) else 0
        }
        set(value) {
            preferences.edit().putLong("last_anr_timestamp", System.currentTimeMillis())
                .putInt("anr_daily_counter", value).putBoolean("terminated_by_anr_killer", true).commit()
        }

    /** The ANR killer's config as last stored; with none, the killer stays off. */
    val lastAnrKillerConfig: AnrKillerConfig
        get() = gson.fromJson(preferences.getString("last_anr_killer_config", null), AnrKillerConfig::class.java)
            ?: AnrKillerConfig(false, 0L, 0, false, StartMode.IMMEDIATE)

    fun getGson(): Gson = gson

    /** Read-and-remove of the load state that the crash left for [adType]. */
    fun popLoadState(adType: AdType): AdLoadState? {
        val key = if (adType == AdType.INTERSTITIAL) "inter_load_state" else adType.key + "_load_state"
        val state = gson.fromJson(preferences.getString(key, null), AdLoadState::class.java)
        preferences.edit().remove(key).commit()
        return state
    }

    inner class LongValue(private val key: String) : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = preferences.getLong(key, 0L)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            preferences.edit().putLong(key, value).commit()
        }
    }

    inner class BooleanValue(private val key: String) : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = preferences.getBoolean(key, false)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            preferences.edit().putBoolean(key, value).commit()
        }
    }

    companion object {
        /** Only the slots 21 to 24 are read; the others stand for properties kept elsewhere. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = slots()

        private fun slots(): Array<KProperty<*>> {
            val crash: KProperty<*> = AdsStabilityPreferences::lastCrash
            val slots = ArrayList<KProperty<*>>()
            for (i in 0 until 25) {
                slots.add(
                    when (i) {
                        22 -> AdsStabilityPreferences::lastAnr
                        23 -> AdsStabilityPreferences::anrKillDailyEvents
                        24 -> AdsStabilityPreferences::killedByAnr
                        else -> crash
                    }
                )
            }
            return slots.toTypedArray()
        }
    }
}
