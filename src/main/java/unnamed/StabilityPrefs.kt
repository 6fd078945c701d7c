package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The crash and ANR times that the stability tracker stores, in milliseconds, 0 when none. The
 * properties keep the indexes of AdsStabilityPreferences (21 and 22).
 */
class StabilityPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("ads_stability", Context.MODE_PRIVATE)

    @JvmField
    val lastCrashTimestamp = LongValue("last_crash_timestamp")

    @JvmField
    val lastAnrTimestamp = LongValue("last_anr_timestamp")

    val lastCrash: Long by lastCrashTimestamp
    val lastAnr: Long by lastAnrTimestamp

    inner class LongValue(private val key: String) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = prefs.getLong(key, 0L)
    }

    companion object {
        /** Only the slots 21 and 22 are read; the others stand for properties kept elsewhere. */
        @JvmField
        val properties: Array<KProperty<*>> = slots()

        private fun slots(): Array<KProperty<*>> {
            val crash: KProperty<*> = StabilityPrefs::lastCrash
            val anr: KProperty<*> = StabilityPrefs::lastAnr
            val slots = ArrayList<KProperty<*>>()
            for (i in 0 until 23) {
                slots.add(if (i == 22) anr else crash)
            }
            return slots.toTypedArray()
        }
    }
}
