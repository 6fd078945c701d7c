/*
 * Implements IdProvider from a stored "FirebaseId" value, mode settings and app state tracking.
 * getFirebaseId forces lazyId on first use and casts its value to String, and
 * awaitInstallationToken suspends on a task built from this provider. The init block runs after
 * every field initializer, so the startup task handed to rz9.E with IdScopes.startupScope sees all
 * fields set.
 */
package unnamed

import android.app.Application
import android.content.Context

class FirebaseIdProvider(context: Context) : IdProvider {
    @JvmField
    val application = context.applicationContext as Application

    @JvmField
    val idStore = aw2(jl3(context, 1), 5)

    @JvmField
    val vpnAccess = VpnAccess()

    @JvmField
    val refreshTask = te4(this, null)

    @JvmField
    val syncTask = se4(this, null)

    @JvmField
    val setupTask: suspend () -> Unit = xe4(this, null)

    @JvmField
    val firebaseIdValue = StoredValue("FirebaseId").also {
        // The updates of the stored value are handed to rz9.E on IdScopes.storageScope as soon as
        // the value is built, before firebaseIdFlow reads its current value.
        rz9.E(IdScopes.storageScope, null, null, f32(it.updates, null, it, 20), 3)
    }

    @JvmField
    val firebaseIdFlow = rr8.m(firebaseIdValue.current)

    @JvmField
    val modeSettings = ModeSettings(context)

    @JvmField
    val modeState = modeSettings.state

    @JvmField
    val appStateTracker = AppStateTracker(application)

    @JvmField
    val appStateFlow = rr8.m(appStateTracker.changes)

    @JvmField
    val appState = appStateTracker.current

    @JvmField
    val lazyId = uj8(hh3(this, 10))

    init {
        rz9.E(IdScopes.startupScope, null, null, qe4(this, null), 3)
    }

    suspend fun runInitialSetup() {
        setupTask.invoke()
    }

    override fun getFirebaseId(): String {
        return lazyId.value as String
    }

    override suspend fun awaitInstallationToken(): String {
        return e81.s(ze4(this, null))
    }

    companion object {
        @JvmField
        val logger = LoggerDelegate().apply { factory = re4.d }
    }
}
