package unnamed

import android.app.Application
import android.content.Context

/** What the ads manager takes from the app before its config is known. */
class CoreComponent(@JvmField val application: Application) {
    @JvmField
    val context: Context = application

    @JvmField
    val configModule: Any = ConfigModuleImpl()

    @JvmField
    val trackingStorage = application.getSharedPreferences("ads_tracking", Context.MODE_PRIVATE)

    @JvmField
    val eventTracker = AdsEventTracker.instance

    @JvmField
    val deviceInfo = AdsDeviceInfo(application)

    @JvmField
    val activityTracker = AdsActivityTracker.holder.get() as AdsActivityTracker

    @JvmField
    val sessionTracker = AppSessions(application)

    @JvmField
    val stateModule = StateModule()

    @JvmField
    val settings = AdsSettings(application)

    @JvmField
    val readinessModule = ReadinessModule(application)

    @JvmField
    val impressionSettings = ImpressionSettings()

    /** The one interstitial controller: the ads manager's interstitial job and, once configured, the format. */
    @JvmField
    val interstitial = InterstitialController(this)

    /** The app runs no start-up step before the ads, so the start-up is complete from the beginning. */
    @JvmField
    val startup = AppStartup().also { it.completion.complete(Unit) }
}
