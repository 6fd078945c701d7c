package b8

import agate.AgateEvent
import agate.AgateMode
import agate.isValid
import android.content.Context
import app.consent.vendorlist.VendorListDependencies
import app.suppliers.AppliesData
import app.suppliers.AppliesRequest
import app.suppliers.AppliesResponseParser
import app.suppliers.EditSession
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import e8.ConsentStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.logging.Level
import network.ConnectionManager
import unnamed.AnalyticsEventBuilder
import unnamed.CcpaLogs
import unnamed.InstanceHolder
import unnamed.ManifestUtils
import unnamed.ServiceLocator

/**
 * Runs the consent flow: the region check, then the next step (blocked, easy consent, opt-in, ads
 * consent, finish), and stores each answer the screens give.
 */
class ConsentManager(
    private val context: Context,
    val settings: ConsentSettings,
    private val tcfStorage: TcfStorage,
    private val connectionManager: ConnectionManager = ConnectionManager(context),
) {
    val vendorList = VendorListCache(context, VendorListDependencies(context, connectionManager), settings.preferences)

    /** The easy-consent answer, kept in [settings]. */
    inner class ConsentStatusStore {
        var consentStatus: ConsentStatus
            get() = settings.easyConsent
            set(value) {
                settings.easyConsent = value
            }
    }

    val consentStatusStore = ConsentStatusStore()

    val activityTracker = CurrentActivityTracker

    private val consentProvided = BehaviorSubject.createDefault(settings.finalConsentProvided)

    /** Whether the consent flow has been completed, now and on each change. */
    val stateChanges: Observable<Boolean> get() = consentProvided.distinctUntilChanged()

    /** Completes once consent has been provided. */
    fun consentUpdates(): Completable = consentProvided.filter { it }.firstElement().ignoreElement()

    /** The consent region. */
    fun appliesType(): EditSession = settings.region

    /** The consent parameters analytics events carry. */
    fun eventParams(): EventParams = EventParams(consentData)

    class EventParams(private val params: Map<String, Any>) {
        fun addTo(builder: AnalyticsEventBuilder) {
            params.forEach { (key, value) -> builder.put(value, key) }
        }
    }

    private val results = BehaviorSubject.create<ConsentState>()
    private val states = PublishSubject.create<ConsentState>()

    /** Region, region source and the three answers, for events. */
    val consentData: Map<String, Any>
        get() = mapOf(
            "region" to settings.region.name,
            "easy" to settings.easyConsent.value,
            "gdpr" to settings.gdprConsent.value,
            "e_privacy" to settings.ePrivacyConsent.value,
        )

    /** The step still due: the first step once [start] has run, then the step each answer moves on to. */
    fun consentResult(): Observable<ConsentState> = results.hide()

    /** Steps reached after an answer: SHOW_ADS_CONSENT after easy consent, FINISH at the end. */
    fun consentState(): Observable<ConsentState> = states.hide()

    /**
     * Asks the server for the region (keeping the stored one when the request fails), applies the
     * force flags it sends, then emits the first step.
     */
    fun start(): Completable = Completable.fromAction {
        val applies = try {
            requestApplies()
        } catch (error: Throwable) {
            log(Level.WARNING, "applies request failed: $error")
            null
        }
        if (applies != null) {
            applyRegionResult(applies)
            settings.agateSettings.handle(AgateEvent.AppliesReceived(applies.easyAgate))
        }
        if (settings.region == EditSession.EU) {
            try {
                vendorList.refresh(settings.serverGdprVendorListVersion)
            } catch (error: Throwable) {
                log(Level.WARNING, "vendor list download failed: $error")
            }
        }
        // Non-personalized ads by the age gate: the consents are rejected before the step is resolved.
        if (isNpaByAgate()) {
            rejectSilently()
        }
        val step = resolveStep()
        if (step == ConsentState.FINISH) {
            provide()
        }
        settings.controller.consentState.adsState.refresh()
        results.onNext(step)
    }.subscribeOn(Schedulers.io())

    /** The easy-consent answer was stored: move to the next step. */
    fun sendConsent() {
        moveOn()
    }

    /** "Accept all" on the ads consent page: GDPR and e-privacy accepted, the TCF keys written. */
    fun saveConsent() {
        settings.gdprConsent = ConsentStatus.ACCEPTED
        settings.ePrivacyConsent = ConsentStatus.ACCEPTED
        saveAnalyticsConsent { true }
        tcfStorage.writeAccepted(gdprApplies = settings.region == EditSession.EU, vendorIds = vendorList.vendorIds(), vendorList = vendorList)
        moveOn()
    }

    /**
     * The ad preferences' answer: [status] (ACCEPTED or PARTIAL) and the chosen purposes and vendors
     * as TCF keys; an analytics service is allowed when its purposes are chosen and [analytics]
     * does not switch it off.
     */
    @JvmOverloads
    fun savePurposes(status: ConsentStatus, purposes: Set<Int>, vendors: Set<Int>, analytics: Map<String, Boolean> = emptyMap()) {
        settings.gdprConsent = status
        saveAnalyticsConsent { purposes.containsAll(it.purposes) && analytics[it.analytics.key] != false }
        tcfStorage.write(gdprApplies = settings.region == EditSession.EU, purposes = purposes, vendorIds = vendors, vendorList = vendorList)
        moveOn()
    }

    /** The opt-in page's answer. */
    fun saveOptIn(status: ConsentStatus) {
        settings.optInConsent = status
        moveOn()
    }

    /** The ad preferences being edited, shared by the purposes and partners screens. */
    var adPreferences: oj.ConsentStore? = null

    fun storedPurposes(): Set<Int> = tcfStorage.purposes()

    fun storedVendors(): Set<Int> = tcfStorage.vendors()

    fun storedAnalytics(): Map<String, Boolean> = settings.analyticsPartnerConsent.orEmpty()

    internal fun requestApplies(): AppliesData {
        val parser = AppliesResponseParser(context, connectionManager)
        val response = io.reactivex.rxjava3.core.Single.create(
            AppliesRequest(
                parser, ManifestUtils.getMetaData(context, "com.lorrafen.EasyAppId").orEmpty(), ServiceLocator.getSessionManager().state.id,
                TcfStorage.CMP_SDK_VERSION, tcfStorage.gppSid(), settings.gdprConsentLastModified, settings.optInConsentLastModified,
            )
        ).blockingGet()
        return response.use { AppliesResponseParser.parseAppliesResponse(it) }
    }

    /** Stores the server's region and resets the answers the server asks to ask again. */
    internal fun applyRegionResult(applies: AppliesData) {
        settings.region = applies.region
        settings.regionSource = 1
        settings.serverGdprVendorListVersion = applies.gdprVendorListVersion
        if (applies.easyGdprForce) {
            settings.gdprConsent = ConsentStatus.UNKNOWN
            settings.ePrivacyConsent = ConsentStatus.UNKNOWN
            settings.analyticsPartnerConsent = null
            settings.analyticsPartnerLegIntConsent = null
            tcfStorage.clear()
        }
        if (applies.easyPostForce) {
            settings.easyConsent = ConsentStatus.UNKNOWN
        }
    }

    /** The first step still to do, in priority order. */
    fun resolveStep(): ConsentState = when {
        isBlockedByAgate() -> ConsentState.BLOCKED_BY_AGATE
        settings.easyConsent != ConsentStatus.ACCEPTED -> ConsentState.SHOW_EASY_CONSENT
        settings.region == EditSession.OPT_IN && settings.optInConsent == ConsentStatus.UNKNOWN -> ConsentState.SHOW_OPT_IN_CONSENT
        settings.region == EditSession.EU && settings.gdprConsent == ConsentStatus.UNKNOWN -> ConsentState.SHOW_ADS_CONSENT
        else -> ConsentState.FINISH
    }

    fun isBlockedByAgate(): Boolean = settings.agateSettings.isValid() && settings.agateSettings.state.value.blockConsent == AgateMode.BLOCKED

    fun isNpaByAgate(): Boolean = settings.agateSettings.isValid() && settings.agateSettings.state.value.blockConsent == AgateMode.NPA

    /**
     * Rejects the consents of the user's region without asking: in the EU e-privacy and GDPR (the
     * TCF keys with no purpose or vendor), in the US the CCPA sale of data, in opt-in regions the
     * opt-in. Other regions keep their states.
     */
    fun rejectSilently() {
        log(Level.CONFIG, "silent consent reject, region ${settings.region}")
        when (settings.region) {
            EditSession.EU -> {
                settings.ePrivacyConsent = ConsentStatus.REJECTED
                saveAnalyticsConsent { false }
                settings.gdprConsent = ConsentStatus.REJECTED
                tcfStorage.write(gdprApplies = true, purposes = emptySet(), vendorIds = emptySet(), vendorList = vendorList)
            }
            EditSession.US -> ccpa.updateStatus(d8.CcpaStatus.REJECTED)
            EditSession.OPT_IN -> settings.optInConsent = ConsentStatus.REJECTED
            else -> log(Level.WARNING, "region ${settings.region}, skip")
        }
    }

    /**
     * The e-privacy answer per analytics service: [consented] decides each one's consent; the
     * legitimate-interest answers of the services that have such purposes stay as stored
     * (allowed when none is).
     */
    private fun saveAnalyticsConsent(consented: (AnalyticsData) -> Boolean) {
        val services = AnalyticsData.getAnalyticsList()
        val legInt = settings.analyticsPartnerLegIntConsent.orEmpty()
        settings.analyticsPartnerConsent = services.associate { it.analytics.key to consented(it) }
        settings.analyticsPartnerLegIntConsent = services.filter { it.legIntPurposes.isNotEmpty() }
            .associate { it.analytics.key to (legInt[it.analytics.key] ?: true) }
    }

    private fun moveOn() {
        val step = resolveStep()
        if (step == ConsentState.FINISH) {
            provide()
        }
        settings.controller.consentState.adsState.refresh()
        log(Level.FINE, "next step $step")
        results.onNext(step)
        states.onNext(step)
    }

    private fun provide() {
        settings.finalConsentProvided = true
        consentProvided.onNext(true)
    }

    /** The CCPA "do not sell my data" answer. */
    val ccpa = d8.CcpaConsent(settings)

    /** The consent server's device API ("delete my data"). */
    fun getApi(): ConsentApi = ConsentApi(context, connectionManager, settings.controller)

    private fun log(level: Level, message: String) {
        val logger = CcpaLogs.logger
        if (logger.enabled) {
            logger.logger.log(level, "[ConsentManager] $message")
        }
    }

    companion object {
        /** The process's consent manager, set when the consent module starts. */
        @JvmField
        val holder = InstanceHolder().apply { factory = { context -> Consent.init(context).consentManager } }
    }
}
