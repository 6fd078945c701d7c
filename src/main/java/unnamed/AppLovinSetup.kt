package unnamed

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.lorrafen.block.puzzle.games.R
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level

/**
 * Starts the AppLovin SDK once, as the MAX mediator (AppLovinMaxAdapter.initializeSdk): the SDK key
 * from the `applovin_sdk_key` string, "max" as the mediation provider. [state]: 0 not started,
 * 1 starting, 2 started. Callers that need the SDK run through [whenStarted].
 */
object AppLovinSetup {
    @JvmField
    @Volatile
    var state: Int = 0

    private val pending = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun start(context: Context) {
        synchronized(this) {
            if (state != 0) {
                return
            }
            state = 1
        }
        val config = AppLovinSdkInitializationConfiguration.builder(context.getString(R.string.applovin_sdk_key), context)
            .setMediationProvider("max")
            .build()
        AppLovinSdk.getInstance(context).initialize(config, onStarted)
    }

    /** The SDK's init callback: runs what waited for the SDK. */
    @JvmField
    val onStarted = AppLovinSdk.SdkInitializationListener {
        val log = AdsManagerLog.logger
        if (log.isEnabled) {
            log.delegate.log(Level.INFO, "AppLovin SDK started")
        }
        state = 2
        pending.forEach { if (pending.remove(it)) it.run() }
    }

    /** Runs [action] now if the SDK has started, else once it has. */
    @JvmStatic
    fun whenStarted(action: Runnable) {
        if (state == 2) {
            action.run()
        } else {
            pending.add(action)
            if (state == 2 && pending.remove(action)) {
                action.run()
            }
        }
    }
}
