package unnamed

import com.lorrafen.battery.config.BatteryConfigImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import lifecycle.AppLifecycle
import zd.BatteryConfig

/**
 * Measures the battery's consumption while the app is in the foreground: each tracking interval of
 * the remote config's `battery.consumption` section, the level drop since the last reading goes out
 * as an event. Nothing is measured in the background or while consumption is disabled, and a
 * period that starts or ends on the charger is not reported.
 */
internal class BatteryMonitor(
    private val statusSource: BatteryStatusSources,
    lifecycleTracker: AppLifecycleObserver,
    private val clock: Clock2,
    private val contextProvider: ContextProvider,
    private val eventLogger: EventLoggerBridge,
) {
    private class Reading(val state: BatteryState, val time: Long)

    init {
        UnityScope.launch(start = CoroutineStart.UNDISPATCHED) {
            combine(lifecycleTracker.appState, config) { state, battery ->
                battery.consumption.takeIf { (state as Number).toInt() == AppLifecycle.FOREGROUND && it.isEnabled }
            }.distinctUntilChanged().collectLatest { consumption ->
                // A change of the app state or the config ends the running measurement.
                if (consumption != null) measure(consumption.trackingIntervalMillis)
            }
        }
    }

    private suspend fun measure(intervalMillis: Long) {
        var last = read()
        while (true) {
            delay(intervalMillis)
            val now = read()
            if (!last.state.isCharging && !now.state.isCharging) {
                eventLogger.log(
                    "battery",
                    mapOf(
                        "consumption" to last.state.level - now.state.level,
                        "interval" to (now.time - last.time) / 1000,
                    )
                )
            }
            last = now
        }
    }

    private fun read() = Reading(statusSource.read(contextProvider.get()), clock.elapsedRealtime())

    companion object {
        /** The remote config's battery section; its defaults until the config brings one. */
        @JvmField
        val config = MutableStateFlow<BatteryConfig>(BatteryConfigImpl.Builder().build())
    }
}
