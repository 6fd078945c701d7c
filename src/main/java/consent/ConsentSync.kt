/*
 * Waits until the consent preferences have been still for DEBOUNCE_MS, then builds a
 * ConsentSyncRequest on the scheduler's thread from device IDs, the session, the GPP section IDs
 * and a ConsentDto snapshot. It sends the request and parses the reply with ConsentAdsParser. The
 * parsed map goes to consentAds and into syncPreferences, so a later instance starts from it.
 * Nothing is sent until start() is subscribed, and a failed sync is logged and then retried on the
 * next change.
 */
package consent

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import app.suppliers.EditSession
import b8.ConsentManager
import b8.TcfStorage
import com.google.gson.Gson
import com.lorrafen.consent2.sync.dto.ConsentDto
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import la.Identification
import network.ConnectionManager
import org.json.JSONObject
import p8.ConsentLogs
import unnamed.ManifestUtils
import unnamed.ServiceLocator

/**
 * Keeps the consent server up to date: every change of the stored consent states, once they have
 * been still for a second, posts the whole state ([ConsentSyncRequest]); the server's
 * `consent_ads` answer ([ConsentAdsParser]) is kept for the ad networks.
 */
class ConsentSync(
    private val context: Context,
    private val consentManager: ConsentManager,
    private val scheduler: Scheduler = Schedulers.io(),
) {
    private val dependencies = SyncDependencies(context, ConnectionManager(context), Gson())
    private val identification = Identification(context)

    @Suppress("DEPRECATION")
    private val tcfPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** The sync's own record: the server's last `consent_ads` answer. */
    private val syncPreferences = context.getSharedPreferences("com.lorrafen.consent.SYNC", Context.MODE_PRIVATE)

    /** The server's latest `consent_ads` object. */
    val consentAds = BehaviorSubject.create<Map<String, Any>>().also { subject ->
        // The last answer kept holds until the server answers again.
        syncPreferences.getString(KEY_CONSENT_ADS, null)?.let { JSONObject(it) }?.let { json -> subject.onNext(json.keys().asSequence().associateWith(json::get)) }
    }

    /**
     * With a debounce of 1000 ms, five writes within 300 ms give one sync, a second after the last
     * write. switchMapMaybe drops a sync that is still running when a newer change arrives.
     * onErrorComplete turns a failure into no value, so the stream keeps running. Disposing the
     * result unregisters the preference listener.
     */
    fun start(): Disposable = changes()
        .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS, scheduler)
        .switchMapMaybe { sync().toMaybe().onErrorComplete() }
        .subscribe { ads ->
            consentAds.onNext(ads)
            // The answer is stored as a JSON string so that the consentAds seeding can rebuild the
            // map after a restart.
            syncPreferences.edit().putString(KEY_CONSENT_ADS, JSONObject(ads).toString()).apply()
        }

    /** One value now, then one per change of a stored consent state. */
    private fun changes(): Observable<Unit> = Observable.create { emitter ->
        val preferences = consentManager.settings.preferences
        // Any key written to these preferences fires the listener, not only consent keys; the
        // debounce folds those writes together.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            emitter.onNext(Unit)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        // This value is emitted after registering, so a sync runs once at start even when nothing
        // changes.
        emitter.onNext(Unit)
    }

    /**
     * fromCallable runs on the subscribing thread, which here is the debounce scheduler's, so the
     * blockingGet calls wait there. A missing ad ID, app ID or GPP value is sent as an empty
     * string, and use closes the response once it is parsed.
     */
    private fun sync(): Single<Map<String, Any>> = Single.fromCallable {
        val adInfo = identification.advertisingInfoSingle().blockingGet()
        ConsentSyncRequest(
            dependencies,
            identification.instanceIdSingle().blockingGet(),
            adInfo.id.orEmpty(),
            ManifestUtils.getMetaData(context, "com.lorrafen.EasyAppId").orEmpty(),
            TcfStorage.CMP_SDK_VERSION,
            ServiceLocator.getSessionManager().state.id,
            payload(adInfo.id.orEmpty(), adInfo.isLimitAdTrackingEnabled),
            tcfPreferences.getString("IABGPP_GppSID", null).orEmpty(),
        )
    }.flatMap { Single.create(it) }
        .map { response -> response.use(ConsentAdsParser(dependencies)) }
        .doOnError { ConsentLogs.e("Consent sync failed", it) }

    /**
     * The settings are read at call time, so the snapshot is the state after the debounce. Partner
     * consents become 1 or 0 (true gives 1), and a null map stays null. The CCPA flag is 1 only in
     * US_CA, and optStatus is 1 when limit ad tracking is on.
     */
    private fun payload(advertisingId: String, limitAdTracking: Boolean): ConsentDto {
        val settings = consentManager.settings
        val region = settings.region
        return ConsentDto(
            purpose = ConsentDto.Purpose(settings.easyConsent.value, iso8601(Date())),
            consent = ConsentDto.Consent(
                gdpr = ConsentDto.Consent.Gdpr(
                    settings.gdprConsent.value,
                    TcfStorage.CMP_SDK_ID,
                    tcfPreferences.getString("IABTCF_TCString", null),
                    tcfPreferences.getString("IABTCF_PurposeConsents", null),
                    settings.analyticsPartnerConsent?.mapValues { if (it.value) 1 else 0 },
                ),
                ccpa = ConsentDto.Consent.Ccpa(
                    if (region == EditSession.US_CA) 1 else 0,
                    consentManager.ccpa.state.value,
                ),
                ePrivacy = settings.ePrivacyConsent.value,
                region = region.id,
                optStatus = if (limitAdTracking) 1 else 0,
            ),
            advertisingId = advertisingId,
            instanceId = identification.instanceIdSingle().blockingGet(),
            packageName = context.packageName,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            osVersion = Build.VERSION.RELEASE.orEmpty(),
        )
    }

    private companion object {
        const val DEBOUNCE_MS = 1000L
        const val KEY_CONSENT_ADS = "consentAds"

        /**
         * Locale.US and UTC with a literal Z, so Date(0) gives 1970-01-01T00:00:00Z; a new
         * formatter per call shares no SimpleDateFormat across threads.
         */
        fun iso8601(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }
}
