package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The last server time with the device's boot clock and wall clock at the moment it arrived, kept
 * in preferences so that the estimate survives a restart.
 */
class TimeState(context: Context) {
    @JvmField val preferences = TimePreferences(context.getSharedPreferences("com.lorrafen.config.time", Context.MODE_PRIVATE))

    private val serverDates = MutableSharedFlow<Long>(replay = 1)

    /** Server time in whole seconds, each time a new one arrives. */
    val serverDateUpdates: SharedFlow<Long> = serverDates.asSharedFlow()

    fun uptimeProvider(): Long = SystemClock.elapsedRealtime()

    fun wallClockProvider(): Long = System.currentTimeMillis()

    /** The three values describe one moment, so they are written together and at once. */
    fun save(serverTimeMillis: Long) {
        preferences.prefs.edit()
            .putLong("server_time_millis", serverTimeMillis)
            .putLong("uptime_millis", uptimeProvider())
            .putLong("wall_clock_millis", wallClockProvider())
            .commit()
        serverDates.tryEmit(serverTimeMillis / 1000L)
    }
}

class TimePreferences(@JvmField val prefs: SharedPreferences) {
    fun preference(key: String) = StoredLong(prefs, key, 0L)

    fun getLong(default: Long, key: String) = StoredLong(prefs, key, default)
}

class StoredLong(private val prefs: SharedPreferences, private val key: String, private val default: Long) {
    fun isSet(): Boolean = prefs.contains(key)

    fun get(): Long = prefs.getLong(key, default)
}

class TimeSnapshot(
    @JvmField val serverTimeMillis: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val wallClockMillis: Long,
)

class TimeResult(@JvmField val timestamp: Long, @JvmField val isReliable: Boolean)
