package consent

import android.content.Context
import android.content.SharedPreferences
import b8.ConsentManager
import com.applovin.sdk.AppLovinPrivacySettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Applies the consent to the ad SDKs in the build (AppLovin) now, on every change of the stored
 * consent states and on every `consent_ads` answer of the consent server.
 */
class AdSdkConsent(
    private val context: Context,
    private val consentManager: ConsentManager,
    private val sync: ConsentSync,
) {
    /** The SDKs are one per process: a consent module started again replaces the earlier applier. */
    fun start(): Disposable = Observable.combineLatest(changes(), sync.consentAds.startWith(emptyMap<String, Any>())) { _: Unit, ads: Map<String, Any> -> ads }
        .map { ConsentAds(it, consentManager.settings.controller.consentState.adsState.apply { refresh() }.flow.value, consentManager.ccpa.state) }
        .doOnSubscribe { running?.dispose() }
        .subscribe(::apply)
        .also { running = it }

    private fun apply(consentAds: ConsentAds) {
        AppLovinPrivacySettings.setHasUserConsent(consentAds.hasConsent(APPLOVIN), context)
        AppLovinPrivacySettings.setDoNotSell(consentAds.doNotSell(), context)
    }

    /** One value now, then one per change of a stored consent state. */
    private fun changes(): Observable<Unit> = Observable.create { emitter ->
        val preferences = consentManager.settings.preferences
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> emitter.onNext(Unit) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(Unit)
    }

    private companion object {
        @Volatile
        var running: Disposable? = null

        /** The network's key in the `consent_ads` answer. */
        const val APPLOVIN = "applovin"
    }
}
