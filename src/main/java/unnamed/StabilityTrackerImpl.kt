package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The impression and stability part of the ads analytics; its [preferences] hold the crash and ANR
 * times, which its crash monitor, started with it at the ads init, and its ANR killer, armed by the
 * ads manager (StateBlock kind 8), store.
 */
class StabilityTrackerImpl(
    @JvmField val configModule: Any,
    @JvmField val deviceInfo: AdsDeviceInfo,
    @JvmField val trackers: List<AdTypeTracker>,
    @JvmField val settings: AdsSettings,
    @JvmField val helper: ImpressionHelper,
    @JvmField val trackingStorage: SharedPreferences,
    @JvmField val impressionSettings: ImpressionSettings,
    context: Context
) : StabilityTracker {
    @JvmField
    val preferences: Any = settings.stabilityPrefs

    @JvmField
    val crashMonitor = CrashMonitor(settings.stabilityPrefs, CrashReporter(helper.eventTracker), MutableStateFlow(null))

    @JvmField
    val anrKiller = AnrKiller(context, { settings.stabilityPrefs.lastAnrKillerConfig }, settings.stabilityPrefs)

    init {
        crashMonitor.start()
    }
}
