/*
 * Sends app events and daily-revenue events to Firebase Analytics, cutting each parameter bundle
 * down to 25 entries, and turns consent state into Firebase consent settings and the collection
 * switch. One FirebaseAnalytics instance, built lazily from the constructor context, serves every
 * method except deleteAnalyticsData, which fetches the instance for the context it is given.
 * Disabling denies consent, stops collection and resets stored data.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await
import java.util.EnumMap
import java.util.logging.Level

class FirebaseAnalyticsTracker(
    context: Context,
) : AdapterBase2(EventType.FIREBASE) {
    /**
     * Kotlin's default lazy is synchronized, so the instance is created once, on the first
     * getAnalytics call.
     */
    val analyticsHolder = lazy { FirebaseAnalytics.getInstance(context) }

    override fun disable() {
        super.disable()
        // Consent is denied and collection switched off before resetAnalyticsData clears what was
        // stored.
        updateConsent(false, false)
        getAnalytics().resetAnalyticsData()
    }

    /**
     * Clears stored analytics data, then suspends until the Firebase installation is deleted on the
     * installations' background executor.
     */
    override suspend fun deleteAnalyticsData(context: Context): Any {
        val analytics = AnalyticsLog.INSTANCE
        val logLevel: Level = Level.FINE
        if (analytics.enabled) {
            val logger = analytics.logger
            LogUtils.logTagged(logTag, ": deleteAnalyticsData", logger, logLevel)
        }
        FirebaseAnalytics.getInstance(context).resetAnalyticsData()
        // await suspends until the delete task finishes and rethrows its failure, so Unit is
        // returned only after a successful delete.
        FirebaseInstallations.getInstance().delete().await()
        return Unit
    }

    override fun onConsent(state: ConsentInfo) {
        // A vendor missing from vendorConsents or mapped to null counts as not granted; e.g. no
        // entry and hasConsent true gives collection off with consent types granted.
        val consentGranted: Boolean = state.vendorConsents[adapterConfig] == true
        val personalizedConsent: Boolean = state.hasConsent(adapterConfig)
        updateConsent(consentGranted, personalizedConsent)
    }

    override fun handleRequest(
        request: AnalyticsEvent,
        callback: RequestCallback,
    ) {
        val analytics = AnalyticsLog.INSTANCE
        val logLevel: Level = Level.FINE
        if (analytics.enabled) {
            val logger = analytics.logger
            LogUtils.logTagged(logTag, ": sendEvent", logger, logLevel)
        }
        // The event name is sent unchanged; only the bundle passes through trimParams.
        val requestParams: Bundle = request.data
        val firebaseAnalytics: FirebaseAnalytics = getAnalytics()
        val requestName: String = request.name
        val params: Bundle = trimParams(requestParams, request.name)
        firebaseAnalytics.logEvent(requestName, params)
    }

    fun trimParams(
        params: Bundle,
        eventName: String,
    ): Bundle {
        val maxParams: Int = 25
        // Bundles of 25 or fewer entries are returned as the same object, untrimmed.
        if (params.size() <= maxParams) {
            return params
        }
        val trimmedParams = Bundle()
        var index: Int = 0
        for (key in params.keySet()) {
            // index is checked before it increments: the first key sees 0, the 26th sees 25 and
            // stops the loop, so 30 params keep the first 25 in keySet order.
            if (index++ >= maxParams) {
                break
            }
            val value: Any? = params[key]
            when (value) {
                is String -> trimmedParams.putString(key, value)
                is Double -> trimmedParams.putDouble(key, value)
                is Float -> trimmedParams.putFloat(key, value)
                is Short -> trimmedParams.putShort(key, value)
                is Boolean -> trimmedParams.putBoolean(key, value)
                is Long -> trimmedParams.putLong(key, value)
                else -> trimmedParams.putString(key, value?.toString())
            }
        }
        val analytics = AnalyticsLog.INSTANCE
        val logLevel: Level = Level.INFO
        if (analytics.enabled) {
            val logger = analytics.logger
            val logMessage: String =
                "$logTag Event $eventName contains ${params.size()} params, trimming to ${maxParams}: ${trimmedParams}"
            logger.log(logLevel, logMessage)
        }
        return trimmedParams
    }

    override fun handleResponse(
        revenue: RevenueEvent,
        callback: RequestCallback,
    ) {
        val analytics = AnalyticsLog.INSTANCE
        val logLevel: Level = Level.FINE
        if (analytics.enabled) {
            val logger = analytics.logger
            LogUtils.logTagged(logTag, ": sendRevenueEvent", logger, logLevel)
        }
        // Revenue events of any other type are logged and then dropped.
        if (revenue.type == RevenueEventType.DAILY_REVENUE) {
            val firebaseParams = Bundle()
            // currency and value are put after the event data, so they replace same-named keys
            // from it; if the total passes 25, trimParams keeps whichever 25 keys come first in
            // keySet order.
            firebaseParams.putAll(revenue.data)
            firebaseParams.putString("currency", revenue.currency)
            firebaseParams.putDouble("value", revenue.revenue)
            val firebaseAnalytics: FirebaseAnalytics = getAnalytics()
            val revenueName: String = revenue.name
            val params: Bundle = trimParams(firebaseParams, revenueName)
            firebaseAnalytics.logEvent(revenueName, params)
        }
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analyticsHolder.value
    }

    fun updateConsent(
        enabled: Boolean,
        personalized: Boolean,
    ) {
        val analytics = AnalyticsLog.INSTANCE
        val logLevel: Level = Level.CONFIG
        if (analytics.enabled) {
            val logger = analytics.logger
            val logMessage: String =
                "$logTag updating consent. enabled=$enabled, personalized=$personalized"
            logger.log(logLevel, logMessage)
        }
        // All four consent types share one status taken from personalized. enabled only switches
        // collection.
        val consentStatus: ConsentStatus =
            if (personalized) ConsentStatus.GRANTED else ConsentStatus.DENIED
        val consentMap: EnumMap<ConsentType, ConsentStatus> =
            EnumMap<ConsentType, ConsentStatus>(
                ConsentType::class.java,
            )
        consentMap[ConsentType.ANALYTICS_STORAGE] = consentStatus
        consentMap[ConsentType.AD_STORAGE] = consentStatus
        consentMap[ConsentType.AD_USER_DATA] = consentStatus
        consentMap[ConsentType.AD_PERSONALIZATION] = consentStatus
        val firebaseAnalytics: FirebaseAnalytics = getAnalytics()
        // The consent map is applied (the SDK writes each type as "granted" or "denied") before
        // collection is switched on or off.
        firebaseAnalytics.setConsent(consentMap)
        getAnalytics().setAnalyticsCollectionEnabled(enabled)
    }

}
