package unnamed

import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.EnumMap
import java.util.logging.Level

class FirebaseAnalyticsTracker(
    context: Context,
    val consentManager: FirebaseIdProvider,
) : AdapterBase2(EventType.FIREBASE) {
    val analyticsHolder: LazyHolder =
        LazyHolder(
            ComponentProvider(
                context = context,
                caseIndex = 7,
            ),
        )

    /**
     * Consent is withdrawn and collection turned off before stored analytics data is reset.
     */
    override fun disable() {
        super.disable()
        updateConsent(false, false)
        val client = getAnalytics().a
        client.a(ResetDataTask(client))
    }

    /**
     * Every initialisation clears stored analytics data, then suspends until the background job on
     * the component's executor finishes.
     */
    override suspend fun initAdapter(context: Context) {
        val analytics = AnalyticsModuleHolder.INSTANCE
        val logLevel: Level = Level.FINE
        if (analytics.enabled) {
            val logger = analytics.logger
            LogUtils2.logWithTag(logTag, ": deleteAnalyticsData", logger, logLevel)
        }
        val client = FirebaseAnalytics.getInstance(context).a
        client.a(ResetDataTask(client))
        // Reading the static field makes sure the component class is initialised.
        FirebaseComponent.lock
        val registry = ComponentRegistry.getDefault()
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
        val component: FirebaseComponent =
            registry.getComponent(
                ComponentKey::class.java,
            ) as FirebaseComponent
        Tasks.call(
            component.executor,
            BackgroundJob(
                instanceId = component,
                caseIndex = 2,
            ),
        ).await()
    }

    override fun onConsent(state: StateMap) {
        // Collection follows the raw consent entry, where a missing entry counts as denied.
        // Personalization follows isGranted on its own.
        val consentGranted: Boolean = state.consentStates[adapterConfig] == true
        val personalizedConsent: Boolean = state.isGranted(adapterConfig)
        updateConsent(consentGranted, personalizedConsent)
    }

    override fun handleRequest(
        request: ActionRequest,
        callback: ResponseCallback,
    ) {
        val analytics = AnalyticsModuleHolder.INSTANCE
        val logLevel: Level = Level.FINE
        if (analytics.enabled) {
            val logger = analytics.logger
            LogUtils2.logWithTag(logTag, ": sendEvent", logger, logLevel)
        }
        val requestParams: Bundle = request.data
        val firebaseAnalytics: FirebaseAnalytics = getAnalytics()
        val requestName: String = request.name
        val params: Bundle = trimParams(requestParams, request.name)
        val client = firebaseAnalytics.a
        client.a(LogEventTask(client, null, requestName, params, false))
    }

    /**
     * Keeps at most 25 parameters, in whatever order keySet yields them. A bundle of 30 keeps 25
     * and drops 5. Bundles of 25 or fewer are returned as they are, without a copy.
     */
    fun trimParams(
        params: Bundle,
        eventName: String,
    ): Bundle {
        val maxParams: Int = 25
        if (params.size() <= maxParams) {
            return params
        }
        val trimmedParams = Bundle()
        var index: Int = 0
        for (key in params.keySet()) {
            if (index++ >= maxParams) {
                break
            }
            val value: Any? = params[key]
            // Types with no branch here, Int among them, are stored as their string form. A null
            // value becomes a null string entry.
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
        val analytics = AnalyticsModuleHolder.INSTANCE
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
        callback: ResponseCallback,
    ) {
        val analytics = AnalyticsModuleHolder.INSTANCE
        val logLevel: Level = Level.FINE
        if (analytics.enabled) {
            val logger = analytics.logger
            LogUtils2.logWithTag(logTag, ": sendRevenueEvent", logger, logLevel)
        }
        // Only daily revenue is sent; other revenue types are logged and then dropped.
        if (revenue.type == RevenueType.DAILY_REVENUE) {
            val firebaseParams = Bundle()
            // currency and value are put after the copied data, so they replace same-named keys
            // from it. Trimming can still drop them when there are more than 25 keys.
            firebaseParams.putAll(revenue.data)
            firebaseParams.putString("currency", revenue.currency)
            firebaseParams.putDouble("value", revenue.revenue)
            val firebaseAnalytics: FirebaseAnalytics = getAnalytics()
            val revenueName: String = revenue.name
            val params: Bundle = trimParams(firebaseParams, revenueName)
            val client = firebaseAnalytics.a
            client.a(LogEventTask(client, null, revenueName, params, false))
        }
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analyticsHolder.value as FirebaseAnalytics
    }

    fun updateConsent(
        enabled: Boolean,
        personalized: Boolean,
    ) {
        val analytics = AnalyticsModuleHolder.INSTANCE
        val logLevel: Level = Level.CONFIG
        if (analytics.enabled) {
            val logger = analytics.logger
            val logMessage: String =
                "$logTag updating consent. enabled=$enabled, personalized=$personalized"
            logger.log(logLevel, logMessage)
        }
        // All four consent types share one status taken from personalized. enabled only switches
        // collection and the token source.
        val consentStatus: ConsentStatus0 =
            if (personalized) ConsentStatus0.GRANTED else ConsentStatus0.DENIED
        val consentMap: EnumMap<ConsentType, ConsentStatus0> =
            EnumMap<ConsentType, ConsentStatus0>(
                ConsentType::class.java,
            )
        consentMap[ConsentType.ANALYTICS_STORAGE] = consentStatus
        consentMap[ConsentType.AD_STORAGE] = consentStatus
        consentMap[ConsentType.AD_USER_DATA] = consentStatus
        consentMap[ConsentType.AD_PERSONALIZATION] = consentStatus
        val firebaseAnalytics: FirebaseAnalytics = getAnalytics()
        val params = Bundle()
        // Each consent type is written under its own key as the lowercase string "granted" or
        // "denied".
        var consentValue: ConsentStatus0? = consentMap[ConsentType.AD_STORAGE]
        if (consentValue != null) {
            when (consentValue) {
                ConsentStatus0.GRANTED -> params.putString(
                    "ad_storage",
                    "granted",
                )
                ConsentStatus0.DENIED -> params.putString(
                    "ad_storage",
                    "denied",
                )
            }
        }
        consentValue = consentMap[ConsentType.ANALYTICS_STORAGE]
        if (consentValue != null) {
            when (consentValue) {
                ConsentStatus0.GRANTED -> params.putString(
                    "analytics_storage",
                    "granted",
                )
                ConsentStatus0.DENIED -> params.putString(
                    "analytics_storage",
                    "denied",
                )
            }
        }
        consentValue = consentMap[ConsentType.AD_USER_DATA]
        if (consentValue != null) {
            when (consentValue) {
                ConsentStatus0.GRANTED -> params.putString(
                    "ad_user_data",
                    "granted",
                )
                ConsentStatus0.DENIED -> params.putString(
                    "ad_user_data",
                    "denied",
                )
            }
        }
        consentValue = consentMap[ConsentType.AD_PERSONALIZATION]
        if (consentValue != null) {
            when (consentValue) {
                ConsentStatus0.GRANTED -> params.putString(
                    "ad_personalization",
                    "granted",
                )
                ConsentStatus0.DENIED -> params.putString(
                    "ad_personalization",
                    "denied",
                )
            }
        }
        // The consent parameters are applied before collection is switched on or off.
        val client = firebaseAnalytics.a
        client.a(ConsentTask(client, params, 1))
        val collectionClient = getAnalytics().a
        collectionClient.a(CollectionEnabledTask(collectionClient, enabled))
        consentManager.tokenSource.setEnabled(enabled)
    }

}
