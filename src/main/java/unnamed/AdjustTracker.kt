/*
 * Forwards analytics events, ad revenue, consent changes and data-deletion requests to one of two
 * SDKs, chosen by which constructor built the tracker: the three-argument one drives Adjust
 * directly, the four-argument one drives a lazily built FairfaxSdk. Each override switches on
 * mode, and most send anything outside mode 0 to AdapterBase2 or to the Fairfax objects. In mode
 * 0, onInitialize has to run first. It starts Adjust, subscribes to the consent flow and to push
 * tokens on the adapters' scope, enables the tracker and completes initState. After that,
 * onConsent sends third-party-sharing updates only when the derived consent pair changes, and
 * attribution and banner states go out through stateHolder.
 */
package unnamed

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustThirdPartySharing

import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

import app.suppliers.EditSession
import e8.ConsentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import messaging.FcmManager

// Mode 0 reports through the Adjust SDK, mode 1 through the Fairfax SDK.
class AdjustTracker : AdapterBase2 {

    /**
     * Mode 1 comes from the constructor with the state holder and mode 0 from the consent-flow one.
     * Every override branches on it.
     */
    val mode: Byte
    val context: Context
    /**
     * Held as Any: a Flow<ConsentInfo> in mode 0, which onInitialize collects, and an EventSource
     * in mode 1.
     */
    val eventSource: Any
    val settings: ConsentConfig
    /**
     * Supplied by the caller in mode 1; in mode 0 the constructor creates it with a replay of 8,
     * so collectors that subscribe late still get up to the last eight banner categories and
     * attribution updates.
     */
    val stateHolder: MutableSharedFlow<Any>
    /**
     * Mode 1 holds a Lazy that builds the FairfaxSdk on its first value read; mode 0 holds a
     * read-only view of stateHolder, and every cast to Lazy sits in a non-zero branch.
     */
    val lazySdk: Any
    /**
     * Mode 1 keeps an AtomicReference<FairfaxConfig> whose enabled flag gates handleRequest; mode
     * 0 keeps AdjustOptions whose revenueEnabled flag gates handleResponse.
     */
    var config: Any
    /**
     * In mode 0 this is the last AnalyticsConsent sent to Adjust, null until the first send, so a
     * repeated identical consent is skipped; in mode 1 it starts from
     * AnalyticsAdapters.initSignal() and onConsent does not change it.
     */
    var consentState: Any?

    constructor(
        context: Context,
        eventSource: EventSource,
        settings: ConsentConfig,
        stateHolder: MutableSharedFlow<Any>
    ) : super(EventType.FAIRFAX) {
        mode = 1
        this.context = context
        this.eventSource = eventSource
        this.settings = settings
        this.stateHolder = stateHolder
        lazySdk = lazy(FairfaxSdkFactory(this))
        config = AtomicReference(FairfaxConfig(false, 60, 50, 20, 1048576, FairfaxOption.DEFAULT))
        consentState = AnalyticsAdapters.initSignal()
    }

    private fun onRevenueEvent(adResponse: RevenueEvent, callback: RequestCallback) {}

    /**
     * Mode 0 enables the base adapter before the Adjust SDK itself; other modes change only the
     * base adapter.
     */
    override fun enable() {
        when (mode.toInt()) {
            0 -> {
                super.enable()
                Adjust.enable()
                val log = AnalyticsLog.INSTANCE
                if (log.isEnabled) {
                    LogUtils.logTagged(logTag, " enable", log.logger, Level.FINE)
                }
            }
            else -> super.enable()
        }
    }

    /**
     * Mirrors enable: mode 0 disables the base adapter and then the Adjust SDK, other modes only
     * the base adapter.
     */
    override fun disable() {
        when (mode.toInt()) {
            0 -> {
                super.disable()
                Adjust.disable()
                val log = AnalyticsLog.INSTANCE
                if (log.isEnabled) {
                    LogUtils.logTagged(logTag, " disable", log.logger, Level.FINE)
                }
            }
            else -> super.disable()
        }
    }

    /**
     * Requests erasure from whichever SDK is active: mode 0 passes the given context to
     * Adjust.gdprForgetMe, and mode 1 reads the lazy, building FairfaxSdk if needed, then calls
     * deleteData. Both paths return Unit.
     */
    override suspend fun deleteAnalyticsData(context: Context): Any {
        when (mode.toInt()) {
            0 -> {
                val log = AnalyticsLog.INSTANCE
                if (log.isEnabled) {
                    LogUtils.logTagged(logTag, ": deleteAnalyticsData", log.logger, Level.FINE)
                }
                Adjust.gdprForgetMe(context)
            }
            else -> {
                val sdk = (lazySdk as Lazy<*>).value as FairfaxSdk
                sdk.deleteData()
            }
        }
        return Unit
    }

    override fun shouldHandle(event: ResolvedAnalytics): Boolean {
        return when (mode.toInt()) {
            // An event passes if its revenue part is filled or if its name alone makes a valid
            // AdjustEvent; anything else is logged as SEVERE and dropped before handleRequest sees
            // it.
            0 -> if (event.revenue.isDataFilled() || AdjustEvent(event.event.name).isValid) {
                true
            } else {
                val log = AnalyticsLog.INSTANCE
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, "$logTag Invalid event has no info: $event")
                }
                false
            }
            else -> super.shouldHandle(event)
        }
    }

    override fun handleRequest(eventRequest: AnalyticsEvent, settings: RequestCallback) {
        when (mode.toInt()) {
            0 -> {
                val log = AnalyticsLog.INSTANCE
                val isEnabled = log.isEnabled
                val logger = log.logger
                val tag = logTag
                if (isEnabled) {
                    logger.log(Level.FINE, "$tag: sendEvent $eventRequest")
                }
                // The callback supplies the Adjust token when it is filled; otherwise the event
                // name is used as the token, with a warning. For example, an event named purchase
                // with no token is tracked as AdjustEvent("purchase").
                val eventName = if (settings.isDataFilled()) {
                    settings.token()
                } else {
                    if (log.isEnabled) {
                        logger.log(
                            Level.WARNING,
                            "$tag Event ${eventRequest.name} has no adjust token, trying to send with event name: $eventRequest"
                        )
                    }
                    eventRequest.name
                }
                val adjustEvent = AdjustEvent(eventName)
                // Each data entry becomes a callback parameter with its value turned into a
                // string, and a null value is passed as null.
                if (eventRequest.data.size() > 0) {
                    eventRequest.data.keySet().forEach { key ->
                        adjustEvent.addCallbackParameter(key, eventRequest.data[key]?.toString())
                    }
                }
                Adjust.trackEvent(adjustEvent)
            }
            else -> {
                // Mode 1 drops the event, logging at INFO and never retrying, while initState is
                // still incomplete or the current FairfaxConfig is disabled.
                val completed = initState.isCompleted
                val trackerType = adapterConfig
                if (!completed) {
                    val log = AnalyticsLog.INSTANCE
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "$trackerType not initialized")
                    }
                } else if (!((config as AtomicReference<*>).get() as FairfaxConfig).enabled) {
                    val log = AnalyticsLog.INSTANCE
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "$trackerType sendEvent - disabled by config")
                    }
                } else {
                    // The send runs as a SendEventJob launched on the worker's value used as a
                    // CoroutineScope, together with a SendEventCallback built from this tracker
                    // and the event, so this method returns before the event is sent.
                    val worker = ((lazySdk as Lazy<*>).value as FairfaxSdk).eventWorker
                    if (worker != null) {
                        val callback = SendEventCallback(this, eventRequest)
                        (worker.value as CoroutineScope).launch(
                            block = SendEventJob(worker, eventRequest, callback)
                        )
                    } else {
                        val log = AnalyticsLog.INSTANCE
                        if (log.isEnabled) {
                            log.logger.log(
                                Level.SEVERE,
                                "$trackerType EVENT ${eventRequest.name} NOT REGISTERED! Sdk is not initialized!"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only mode 0 reports ad revenue, and only when AdjustOptions.revenueEnabled is set and the
     * event type is REAL_TIME_REVENUE; every other revenue event is ignored.
     */
    override fun handleResponse(adResponse: RevenueEvent, context: RequestCallback) {
        when (mode.toInt()) {
            0 -> {
                val log = AnalyticsLog.INSTANCE
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "$logTag: sendRevenueEvent $adResponse")
                }
                if (!(config as AdjustOptions).revenueEnabled || adResponse.type != RevenueEventType.REAL_TIME_REVENUE) {
                    return
                }
                // The revenue source comes from adjustMediation. Amount with currency, network, ad
                // unit and placement are then copied field by field before tracking.
                val adjustAdRevenue = AdjustAdRevenue(adResponse.adjustMediation)
                adjustAdRevenue.setRevenue(adResponse.revenue, adResponse.currency)
                adjustAdRevenue.setAdRevenueNetwork(adResponse.network)
                adjustAdRevenue.setAdRevenueUnit(adResponse.adUnitId)
                adjustAdRevenue.setAdRevenuePlacement(adResponse.placement)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
            else -> return
        }
    }

    override fun onInitialize() {
        when (mode.toInt()) {
            0 -> {
                val tag = logTag
                val state = initState
                // All steps run inside runCatching, so a throw, such as AAXInitError from a
                // missing app token, skips the steps after it, including enable and
                // setTrackingEnabled, and completes initState exceptionally instead.
                val error = runCatching {
                    initAdjustSdk(context)
                    (eventSource as Flow<ConsentInfo>)
                        .onEach { onConsent(it) }
                        .launchIn(AnalyticsAdapters.scope)
                    // Each push token goes to the SDK with this tracker's context (the tree's
                    // TaskContinuation kind 5).
                    FcmManager.getInstance(context).token.filterNotNull()
                        .onEach { Adjust.setPushToken(it, context) }
                        .launchIn(AnalyticsAdapters.scope)
                    enable()
                    state.complete(Result.success(Unit))
                    settings.setTrackingEnabled(true)
                    val log = AnalyticsLog.INSTANCE
                    if (log.isEnabled) {
                        log.logger.log(Level.FINE, "Initialize $tag")
                    }
                }.exceptionOrNull()
                if (error != null) {
                    state.completeExceptionally(error)
                    val log = AnalyticsLog.INSTANCE
                    if (log.isEnabled) {
                        log.logger.log(Level.SEVERE, "Initialize $tag exception: $error")
                    }
                }
            }
            else -> {
                val log = AnalyticsLog.INSTANCE
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "$adapterConfig initialize...")
                }
                // Mode 1 initializes asynchronously on the adapters' scope, so this returns at once.
                AnalyticsAdapters.scope.launch(block = FairfaxInitJob(this))
            }
        }
    }

    /**
     * Maps a consent snapshot onto the active SDK: mode 0 sends Adjust third-party-sharing data,
     * and mode 1 publishes a FairfaxConsent value.
     */
    override fun onConsent(consentInfo: ConsentInfo) {
        when (mode.toInt()) {
            0 -> {
                val region = consentInfo.region
                val consentStatuses = consentInfo.vendorConsents
                val trackerType = adapterConfig
                // Only an explicit true for this tracker's config counts as vendor consent; a
                // missing entry counts the same as false.
                val isConsentAllowed = consentStatuses[trackerType] == true
                // Without vendor consent and with UNKNOWN status, nothing is sent. Resolved info
                // turns tracking off and emits NO_CONSENT, and unresolved info is ignored until
                // the next emission.
                if (!isConsentAllowed && consentInfo.status == ConsentStatus.UNKNOWN) {
                    if (consentInfo.isResolved) {
                        settings.setTrackingEnabled(false)
                        stateHolder.tryEmit(BannerCategory.NO_CONSENT)
                    }
                } else {
                    // Both flags are "1" or "0" strings: eea comes from the EU region and ad
                    // personalization from ADJUST consent. For example, an EU user who consented
                    // to ADJUST gives ("1","1").
                    val eea = if (region == EditSession.EU) "1" else "0"
                    val adPersonalization = if (consentInfo.hasConsent(EventType.ADJUST)) {
                        "1"
                    } else {
                        "0"
                    }
                    val consent = AnalyticsConsent(eea, adPersonalization)
                    // Only a pair that differs from the last one sent triggers an update; the
                    // first call always does, because consentState starts as null.
                    if (consent != consentState) {
                        // Outside the EU tracking stays on; inside the EU it needs this tracker's
                        // own consent.
                        settings.setTrackingEnabled(region != EditSession.EU || consentInfo.hasConsent(trackerType))
                        // Sharing stays null unless the user is restricted or limited without this
                        // tracker's consent, in which case it is explicitly false.
                        var enableSharing: Boolean? = null
                        if ((consentInfo.isRestricted || consentInfo.isLimited) && !consentInfo.hasConsent(trackerType)) {
                            enableSharing = false
                        }
                        val log = AnalyticsLog.INSTANCE
                        if (log.isEnabled) {
                            log.logger.log(
                                Level.CONFIG,
                                "$logTag updating consent. enableSharing=$enableSharing, consent=$consent"
                            )
                        }
                        val adjustThirdPartySharing = AdjustThirdPartySharing(enableSharing)
                        // The same adPersonalization value fills both ad_personalization and
                        // ad_user_data under google_dma.
                        adjustThirdPartySharing.addGranularOption("google_dma", "eea", eea)
                        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", adPersonalization)
                        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", adPersonalization)
                        Adjust.trackThirdPartySharing(adjustThirdPartySharing)
                        consentState = consent
                    }
                }
            }
            else -> {
                // Region OTHER maps to AUTO_CONSENT_REGION. Elsewhere the status stays PENDING
                // until resolved info holds a FAIRFAX entry, which then gives GRANTED or DENIED.
                val status = if (consentInfo.region == EditSession.OTHER) {
                    FairfaxConsent.AUTO_CONSENT_REGION
                } else {
                    var result = FairfaxConsent.PENDING
                    if (consentInfo.isResolved) {
                        if (consentInfo.vendorConsents[EventType.FAIRFAX] != null) {
                            result = if (consentInfo.hasConsent(EventType.FAIRFAX)) {
                                FairfaxConsent.GRANTED
                            } else {
                                FairfaxConsent.DENIED
                            }
                        }
                    }
                    result
                }
                // Writing consentFlow builds the lazy FairfaxSdk if it does not exist yet, so
                // consent is recorded even before initialization finishes.
                val sdk = (lazySdk as Lazy<*>).value as FairfaxSdk
                sdk.consentFlow.value = status
            }
        }
    }

    /**
     * Reads the app token from manifest meta-data and throws AAXInitError when the token is
     * missing or empty; onInitialize turns that error into a failed initState.
     */
    @Throws(AAXInitError::class)
    fun initAdjustSdk(context: Context) {
        val token = ManifestUtils.getMetaData(context, "com.lorrafen.AdjustAppToken")
        if (token.isNullOrEmpty()) {
            throw AAXInitError(
                "Adjust App token not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.AdjustAppToken\" android:value=\"adjust_token_here\" />",
                3
            )
        }
        // Debuggable builds report to the sandbox environment, all others to production.
        val environment = if (DebugUtils.isDebuggable(context)) "sandbox" else "production"
        val config = AdjustConfig(context, token, environment)
        config.enableCostDataInAttribution()
        // Both the change listener and the one-off getAttribution result after initSdk go through
        // onAttributionChanged, so the current attribution is reported even when it never changes.
        config.setOnAttributionChangedListener { attribution -> onAttributionChanged(attribution) }
        config.enableSendingInBackground()
        // This meta-data entry is optional; when it is missing or empty, the config is left
        // without an app id.
        val appId = ManifestUtils.getMetaData(context, "com.facebook.sdk.ApplicationId")
        if (!appId.isNullOrEmpty()) {
            config.setFbAppId(appId)
        }
        stateHolder.tryEmit(BannerCategory.INITIALIZING)
        Adjust.initSdk(config)
        Adjust.getAttribution { attribution -> onAttributionChanged(attribution) }
    }

    /**
     * Attribution with no network is logged and dropped. Otherwise an AttributionUpdate is emitted
     * with an empty campaign turned into null: campaign "" becomes null, while the cost amount
     * passes unchanged.
     */
    fun onAttributionChanged(attribution: AdjustAttribution) {
        val network = attribution.network
        val log = AnalyticsLog.INSTANCE
        if (network == null) {
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$logTag Attribution is invalid. Skip: ${attribution.toMap()}")
            }
        } else {
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$logTag Attribution updated: ${attribution.toMap()}")
            }
            stateHolder.tryEmit(
                AttributionUpdate(network, attribution.campaign?.takeIf { it.isNotEmpty() }, attribution.costAmount)
            )
        }
    }

    /**
     * The Adjust variant creates its own stateHolder here instead of receiving one, and it starts
     * with revenue reporting on and no consent sent.
     */
    constructor(context: Context, eventSource: Flow<ConsentInfo>, settings: ConsentConfig) : super(EventType.ADJUST) {
        mode = 0
        this.context = context
        this.eventSource = eventSource
        this.settings = settings
        stateHolder = MutableSharedFlow(8)
        lazySdk = stateHolder.asSharedFlow()
        config = AdjustOptions(true)
        consentState = null
    }
}
