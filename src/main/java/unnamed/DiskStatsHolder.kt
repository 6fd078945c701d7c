package unnamed

import android.content.Context
import android.os.StatFs
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfigImpl
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import stabilityconfig.StabilityConfig

/**
 * The stability module: reads the free space of the storage that holds the app's files, anew on
 * each [stats] call, and writes the event tracker's events (from its creation on) to the crash
 * reporter's log while the stability config's crashlytics part enables analytics logs.
 */
class DiskStatsHolder(private val context: Context) {

    @JvmField
    val listener = DebugLogListener().apply { config = CrashlyticsConfigImpl.Builder().build() }

    init {
        val events = EventTracker.get().events
        events.drop(events.replayCache.size)
            .onEach { event -> runCatching { listener.onEvent(event) }.onFailure { log.log(Level.WARNING, "[Crashlytics] event not logged: $it") } }
            .launchIn(CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }

    fun stats(): DiskStats = DiskStats(StatFs(context.filesDir.absolutePath).availableBytes)

    /** A change of the analytics logs switch is logged; the new config is kept either way. */
    fun updateConfig(stability: StabilityConfig) {
        val config = stability.crashlytics
        if (listener.config != config) {
            log.log(Level.INFO, "[Crashlytics] analytics logs " + if (config.analyticsLogsEnabled) "enabled" else "disabled")
        }
        listener.config = config
    }

    companion object {
        private val log = Logger2("Crashlytics")

        @JvmField
        val holder = InstanceHolder().apply { factory = { context: Context -> DiskStatsHolder(context) } }

        @JvmStatic
        fun get(): DiskStatsHolder = holder.get() as DiskStatsHolder
    }
}

class DiskStats(@JvmField val availableBytes: Long)
