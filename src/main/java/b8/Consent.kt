package b8

import android.content.Context
import android.preference.PreferenceManager
import app.consent.migration.ConsentPrefsMigrator
import consent.ConsentSync
import c9.ConsentLogger
import consent.lat.LatProvider
import consent.lat.LatSettings
import lifecycle.ApplicationTracker
import storage.ValueStorage
import store.Store
import d9.ConsentRequestNavigator
import i9.ResourceProvider
import unnamed.NavigationStack
import unnamed.ProxyBufferedNavigator

/**
 * The consent module: its manager, its stores and the navigation that the consent screens share.
 * Built once for the process by [ConsentInitializer].
 */
class Consent private constructor(context: Context) {
    // The legacy preferences move in before anything reads the settings.
    val settings = ConsentSettings(context).also { ConsentPrefsMigrator(context, app.consent.ConsentSettings(it)).migrateIfNeeded() }
    @Suppress("DEPRECATION")
    val tcfStorage = TcfStorage(PreferenceManager.getDefaultSharedPreferences(context))
    val consentManager = ConsentManager(context, settings, tcfStorage)
    val config = ResourceProvider(context)
    val eventLogger = ConsentLogger()
    val navigationStack = NavigationStack()
    val proxyNavigator = ProxyBufferedNavigator(navigationStack)
    val navigator = ConsentRequestNavigator(proxyNavigator)
    val launcher = consentapi.ConsentLauncher(consentManager, navigator)
    val latProvider = LatProvider(ApplicationTracker(), LatSettings(Store(settings.preferences)), ValueStorage(context))
    val sync = ConsentSync(context, consentManager)
    val syncSubscription = sync.start()
    val adSdkConsent = consent.AdSdkConsent(context, consentManager, sync).start()

    companion object {
        @Volatile
        private var instance: Consent? = null

        /** Called once at process start. */
        @JvmStatic
        fun init(context: Context): Consent = synchronized(this) {
            // A second start (a new Application in the same process, as under tests) replaces the first module.
            instance?.let { it.syncSubscription.dispose(); it.adSdkConsent.dispose() }
            Consent(context.applicationContext).also {
                instance = it
                CurrentActivityTracker.attach(context.applicationContext as android.app.Application)
                ConsentManager.holder.state = it.consentManager
            }
        }

        /** Throws IllegalArgumentException when the module was not started. */
        @JvmStatic
        fun getInstance(): Consent = requireNotNull(instance) { "Consent is not initialized" }
    }
}
