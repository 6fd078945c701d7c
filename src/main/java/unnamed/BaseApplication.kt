package unnamed

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.lorrafen.battery.BatteryManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.logging.Level

/** The base of the game's Application: it starts the modules that the program uses. */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The module singletons are built with the application context.
        InstanceHolder.appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        startCrashReporting()
        // The core services, with the activity tracker and the sessions, the ads' activity tracker
        // and the event tracker, before the first activity is created.
        ServiceLocator.holder.get()
        AdsActivityTracker.holder.state = AdsActivityTracker(this)
        EventTracker.CONFIG.get()
        EtsComponent.start(this)
        AnalyticsAdapters.start(this)
        BatteryManager(this)
        LogConfigurator.log.log(
            Level.INFO,
            "[Application] started: session tracking on, crash reporting " +
                if (ErrorReporter.initialized.get()) "on" else "off (no Firebase app)"
        )
    }

    /**
     * The crash reporter takes reports once Firebase's own provider has set up its app at process
     * start (set up here from the same settings where no provider ran, as under Robolectric); its
     * collection switch decides the rest.
     */
    private fun startCrashReporting() {
        FirebaseApp.initializeApp(this) ?: return
        ErrorReporter.enabled.set(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        ErrorReporter.initialized.set(true)
    }
}
