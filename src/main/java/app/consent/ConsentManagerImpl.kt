/*
 * Decides which consent step the app shows next, and applies region detection and Agate results to
 * the stored consent modules. Building the instance launches the start check through startJob,
 * applies the current Agate block to region detection and config, and subscribes to session,
 * region, runtime, e-privacy and connectivity changes. runStartCheck passes region results to
 * applyRegionResult, refreshes Agate, then calls finishCheck. Unless Agate blocks, finishCheck
 * finishes completion once and emits the first step from resolveStep into userFlow. User actions
 * push later steps into the same userFlow, and every path reads or writes the persisted
 * final-consent flag in settings.
 */
package app.consent

import activities.isIgnoredActivity
import agate.AgateEvent
import agate.AgateState
import agate.isValid
import agreement.AgreementSource
import analytics.AcceptAnalyticsBlock
import analytics.AnalyticsConsentSync
import analytics.RejectAnalyticsBlock
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.foundation.text.selection.k1_2
import androidx.compose.foundation.text.selection.r0_2
import androidx.compose.material.a9_2
import androidx.compose.material.v9_2
import androidx.compose.material.z8_2
import app.config.ConfigManager
import app.consent.vendorlist.OptInState
import app.consent.vendorlist.VendorListSource2
import app.suppliers.AppliesData
import app.suppliers.Region
import app.suppliers.RegionDetector
import app.suppliers.RegionSource
import app.suppliers.isBlocked
import app.suppliers.isNpa
import callbacks.FinalConsentCallback
import ccpa.CcpaModule
import ccpa.CcpaState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import com.lorrafen.consent2.ui.consent.ConsentActivity
import connection.ConnectionManager
import consent.purpose.PurposeState
import consent.purpose.PurposeStore
import consent2.ConsentManager
import consent2.PrivacyState
import consent3.GdprConsentManager
import consent3.GdprState
import consent3.RejectedRequestMapper
import consent3.RequestErrorHandler
import coroutines.ConsentScope
import errors.ErrorLogger
import filters.ConsentStepFilter
import flows.MappedCombinedFlow
import flows.MappedConnectionFlow
import flows.MappedConsentFlow
import flows.MappedSessionFlow
import handler.ConsentHandler
import identification.AdIdentificationSetter
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import lifecycle.AppLifecycleTracker
import log.ConsentLog
import navigation.ConsentMode
import purposes.consentAnalytics
import purposes.legIntAnalytics
import request.sendRequest
import runtime.RuntimeSource
import session.SessionTracker

/**
 * `ConsentManagerImpl` is the main implementation of [ConsentFlowManager].
 *
 * It combines easy consent, GDPR consent, e-privacy consent, CCPA consent and
 * Opt-In consent with region detection and Agate checks to decide which
 * consent step comes next.
 */
class ConsentManagerImpl(
    val settings: ConsentPrefs,
    val agreementSource: AgreementSource,
    val identificationStore: AdIdentificationSetter,
    val easyConsentState: PurposeStore,
    override val gdprConsentState: GdprConsentManager,
    override val ccpaConsentState: CcpaModule,
    override val privacyConsentState: ConsentManager,
    override val analyticsSync: AnalyticsConsentSync,
    val regionDetector: RegionDetector,
    runtimeSource: RuntimeSource,
    sessionTracker: SessionTracker,
    val activityTracker: AppLifecycleTracker,
    val appSetIdSetter: AppSetIdSetter,
    val connectionManager: ConnectionManager,
    val configManager: ConfigManager,
    override val agateState: AgateState,
    override val optInConsentState: VendorListSource2,
) : ConsentFlowManager {

    // -------------------------------------------------------------------------
    // Internal state
    // -------------------------------------------------------------------------

    val refreshSettings = AgateRefreshSettings()
    /**
     * Gate for the start check: finishCheck calls onComplete() only in its branch guarded by
     * !completion.d(). isAdsConsentGiven and applyRegionResult read d() to tell whether that has
     * happened.
     */
    val completion = cy.b_2()
    val flowTrigger = cy.a_2<Unit>()

    val privacyUpdates = rx.t(privacyConsentState.stateChanges.k(Unit), i1_2(this, 2))

    /** Merged changes of region, GDPR, CCPA, Opt-In and e-privacy states. */
    val consentStateChanges = rx.t(
        fx.h.j(
            listOf(
                rx.t(rx.c0_2(regionDetector.regionChanges), androidx.compose.ui.text.c0_2(1)),
                gdprConsentState.stateChanges,
                ccpaConsentState.stateChanges,
                optInConsentState.stateChanges,
                privacyConsentState.stateChanges,
            )
        ).k(Unit).f(100L),
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k0_2(this, 1),
    ).g()

    /**
     * Every step decision is written here with d(): from resolveStep, the user-action methods and
     * finishCheck. consentStepFlow exposes it, and observeSettings subscribes to it.
     */
    val userFlow = cy.a_2<ConsentStep>()

    override var primaryHandler: ConsentHandler = PrimaryConsentHandler()

    override var secondaryHandler: ConsentHandler = SecondaryConsentHandler()

    /**
     * Property initializers run in declaration order, so this start-check block is launched before
     * the init block below runs. finishCheck cancels it and nulls it, so later calls skip the
     * cancel.
     */
    var startJob: Job? = ConsentScope.scope.launch(block = StartCheckBlock(sessionTracker, this))

    init {
        val scope = ConsentScope.scope
        // Applies any persisted Agate block before anything else runs. While blocked, both local
        // region detection and the config manager are switched off through setAgateEnabled.
        if (isBlockedByAgate()) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.WARNING,
                    "[ConsentManager][start_check] User BLOCKED by Agate. Disable requests",
                )
            }
            setAgateEnabled(false)
        } else {
            setAgateEnabled(true)
        }
        scope.launch(block = SessionCheckBlock(sessionTracker, this))
        // Settings are observed only while the final consent flag is false. applyRegionResult
        // calls observeSettings again whenever a reset clears the flag.
        if (!settings.finalConsentProvided().get()) {
            observeSettings()
        }
        SessionFilterFlow(
            MappedConsentFlow(iz.k.j(MappedSessionFlow(sessionTracker.observeSessions(), 1), 1), this, 1),
            this,
        ).onEach(SessionChangeAction(this)).launchIn(scope)
        zx.a_2.c(
            rx.d0_2(privacyConsentState.stateChanges.k(Unit), androidx.compose.foundation.lazy.b0_2(this, 2)),
            null,
            null,
            k1_2(this, 4),
            3,
        )
        zx.a_2.a(ox.g_2(rx.h(rx.j(finalConsentChanges(), a9_2(1)))), zx.a_2.b_4, z8_2(this, 2))
        val regionChanges = rx.c0_2(regionDetector.regionChanges).g()
        // Seeds the region accumulator with UNKNOWN as the previous region, so the first detected
        // value already counts as a change. For example, (UNKNOWN, EU) is the first pair when the
        // detector currently reports EU.
        val initialRegions = Pair(Region.UNKNOWN, regionDetector.getRegion())
        zx.a_2.c(
            rx.c0_2(rx.b0_2(regionChanges, lx.a_2.f_2(initialRegions), RegionPairAccumulator())),
            null,
            null,
            RegionChangeHandler(this),
            3,
        )
        zx.a_2.c(rx.c0_2(runtimeSource.changes).g(), null, null, RuntimeChangeHandler(this), 3)
        // These observers are attached only when there is no network at construction time. They
        // watch connectivity combined with region state, so the work that needs a connection can
        // run once it returns.
        if (!connectionManager.isNetworkAvailable()) {
            MappedCombinedFlow(
                combine(
                    connectionManager.observeConnection(),
                    regionDetector.regionState,
                    NetworkRegionCombiner(),
                ),
                1,
            ).onEach(NetworkRestoredAction(this)).launchIn(scope)
            iz.i0_2(
                NetworkFilterFlow(MappedConnectionFlow(connectionManager.observeConnection(), 1), this),
                ConnectionChangeAction(),
            ).launchIn(scope)
        }
    }

    // -------------------------------------------------------------------------
    // ConsentFlowManager implementation
    // -------------------------------------------------------------------------

    override fun consentStepFlow() = userFlow.g()

    override fun onEasyConsentGranted() {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] easy consent granted")
        }
        // The easy-consent choice is stored before branching, so resolveStep no longer returns
        // SHOW_EASY_CONSENT for this user.
        easyConsentState.setState(PurposeState.ACCEPTED)

        // Branch order matters here. An Agate non-personalized-ads result wins over EU and Opt-In
        // checks, so such a user is silently rejected and finished without ever seeing the ads
        // screen. Unlike resolveStep, this path does not check the e-privacy state.
        when {
            isAgateConsentDone() -> {
                rejectSilently()
                userFlow.d(ConsentStep.FINISH)
            }

            isEuWithoutConsent() -> {
                userFlow.d(ConsentStep.SHOW_ADS_CONSENT)
            }

            regionDetector.getRegion() == Region.OPT_IN &&
                optInConsentState.getState() == OptInState.UNKNOWN -> {
                userFlow.d(ConsentStep.SHOW_OPT_IN_CONSENT)
            }

            else -> {
                userFlow.d(ConsentStep.FINISH)
            }
        }
    }

    override fun acceptAll() {
        // GDPR is marked ACCEPTED locally first, and then the request is sent. A failing request
        // goes to RequestErrorHandler, so the local state stays accepted whatever the server
        // answers.
        gdprConsentState.updateState(
            gdprState = GdprState.ACCEPTED
        )
        zx.a_2.d(
            sx.d_2(gdprConsentState.requestManager.sendRequest(), r0_2(gdprConsentState, 1)).c(ay.a_2.b),
            RequestErrorHandler(),
            null,
            2,
        )
        ConsentScope.scope.launch(block = AcceptAnalyticsBlock(analyticsSync))
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] privacy consent granted")
        }
        // e-privacy acceptance is applied after the analytics accept block is launched.
        // finalizeConsent then emits FINISH and persists the final flag.
        privacyConsentState.accept()
        finalizeConsent()
    }

    override fun finalizeConsent() {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        // FINISH is emitted before the flag is persisted. A collector that reacts to FINISH may
        // therefore still read the flag as false.
        userFlow.d(ConsentStep.FINISH)
        settings.finalConsentProvided().set(true)
    }

    /**
     * Only logs and wraps completion together with this manager. The start check itself was
     * already launched during construction through startJob.
     */
    override fun start(): ox.j {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] consent flow started")
        }
        return ox.j(completion, androidx.media3.exoplayer.offline.o(this))
    }

    // -------------------------------------------------------------------------
    // Internal logic
    // -------------------------------------------------------------------------

    /**
     * Emits the final consent flag once the start check has completed.
     */
    fun finalConsentChanges() = qx.a_2(
        ox.j(completion, com.google.android.exoplayer2.analytics.y_2(this)),
        settings.finalConsentProvided().a(),
    )

    /**
     * Resolves current step depending on previous consent states.
     *
     */
    fun resolveStep(): ConsentStep {
        // Conditions are tried top to bottom, and the first match wins. Example: easy consent
        // ACCEPTED, region OPT_IN, Opt-In UNKNOWN and e-privacy UNKNOWN gives SHOW_OPT_IN_CONSENT,
        // because the Opt-In check comes before the e-privacy check.
        return when {
            // Highest priority: Agate blocking
            isBlockedByAgate() -> {
                ConsentStep.BLOCKED_BY_AGATE
            }

            // No easy consent yet
            easyConsentState.getState() == PurposeState.UNKNOWN -> {
                ConsentStep.SHOW_EASY_CONSENT
            }

            // Region with Opt-In law and consent is unknown
            regionDetector.getRegion() == Region.OPT_IN &&
                optInConsentState.getState() == OptInState.UNKNOWN -> {
                ConsentStep.SHOW_OPT_IN_CONSENT
            }

            // E-privacy applies, its consent is unknown and can be requested
            privacyConsentState.applies() &&
                privacyConsentState.getState() == PrivacyState.UNKNOWN &&
                (connectionManager.isNetworkAvailable() ||
                    regionDetector.getRegionSource() == RegionSource.SERVER) -> {
                ConsentStep.SHOW_ADS_CONSENT
            }

            // GDPR region without consent
            isEuWithoutConsent() -> {
                // An EU user whose GDPR state is still UNKNOWN still finishes if both the
                // persisted final flag and completion are set. Only otherwise is the ads screen
                // shown again.
                if (isAdsConsentGiven()) {
                    ConsentStep.FINISH
                } else {
                    ConsentStep.SHOW_ADS_CONSENT
                }
            }

            else -> {
                ConsentStep.FINISH
            }
        }
    }

    // -------------------------------------------------------------------------
    // Helper checks
    // -------------------------------------------------------------------------

    fun isAgateConsentDone(): Boolean {
        // Both Agate checks first require a valid Agate state and then test the same pacVariant,
        // one with isNpa and one with isBlocked. With an invalid state, both return false.
        return agateState.isValid() &&
            isNpa(agateState.repository.state.value.pacVariant)
    }

    fun isBlockedByAgate(): Boolean {
        return agateState.isValid() &&
            isBlocked(agateState.repository.state.value.pacVariant)
    }

    /**
     * Enables or disables Adjust and Firebase identifiers based on current consent states.
     */
    fun updateIdentifiers() {
        // While the region was set manually, for example by the EU fallback in applyRegionResult,
        // and e-privacy is still UNKNOWN, the identifier flags are left exactly as they were.
        if (regionDetector.getRegionSource() == RegionSource.MANUAL &&
            privacyConsentState.getState() == PrivacyState.UNKNOWN) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown",
                )
            }
            return
        }

        val ePrivacyApplies = privacyConsentState.applies()
        val isBlockedByAgate = isBlockedByAgate()
        // Worked cases. Not blocked and NPA false: the flags are updated. Not blocked, NPA true,
        // e-privacy not applying: both flags are set true. Not blocked, NPA true, e-privacy
        // applying: falls through and both are disabled. Blocked: always disabled.
        if (!isBlockedByAgate && (!isAgateConsentDone() || !ePrivacyApplies)) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] Update identification IDs. Gdpr: ${gdprConsentState.getState()}. Privacy: ${privacyConsentState.getState()}",
                )
            }
            // When e-privacy applies, each identifier follows the user's per-item analytics
            // choice. Otherwise both identifiers are enabled unconditionally.
            if (ePrivacyApplies) {
                identificationStore.setAdjustEnabled(privacyConsentState.isAnalyticsEnabled(AnalyticsData.ADJUST))
                identificationStore.setFirebaseEnabled(privacyConsentState.isAnalyticsEnabled(AnalyticsData.FIREBASE))
                return
            }
            identificationStore.setAdjustEnabled(true)
            identificationStore.setFirebaseEnabled(true)
            return
        }
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(
                Level.CONFIG,
                "[ConsentManager] Skip IDs update, AGate state = (Blocked=${isBlockedByAgate()}, NPA=${isAgateConsentDone()}(ePrivacyApplies=${ePrivacyApplies}))",
            )
        }
        identificationStore.setAdjustEnabled(false)
        identificationStore.setFirebaseEnabled(false)
    }

    // -------------------------------------------------------------------------
    // GDPR / legacy behavior
    // -------------------------------------------------------------------------

    fun isEuWithoutConsent(): Boolean {
        // Requires region EU and GDPR UNKNOWN, plus either a live network or a server-sourced
        // region. A manual EU region with no network returns false.
        return regionDetector.getRegion() == Region.EU &&
            gdprConsentState.getState() == GdprState.UNKNOWN &&
            (connectionManager.isNetworkAvailable() ||
                regionDetector.getRegionSource() == RegionSource.SERVER)
    }

    /**
     * Silently rejects consent depending on region type.
     *
     * EU:
     * - e-privacy consent is rejected
     * - GDPR consent is rejected
     *
     * CCPA region: CCPA consent is rejected.
     * Opt-In region: Opt-In consent is rejected.
     */
    fun rejectSilently() {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] Silent Consent Reject")
        }
        when (regionDetector.getRegion()) {
            Region.EU -> {
                // Consent purposes are rejected, legitimate-interest purposes keep
                // the current choice (enabled when there is none)
                val legIntConsent =
                    if (privacyConsentState.getState() == PrivacyState.UNKNOWN &&
                        !privacyConsentState.preferences.legIntConsentPreference().isSet()
                    ) {
                        // The default legitimate-interest map is used only when no e-privacy
                        // choice exists and no preference was ever stored. Otherwise the user's
                        // current map is kept.
                        AnalyticsListConsent.DEFAULT.legIntConsent
                    } else {
                        privacyConsentState.getAnalyticsConsent().legIntConsent
                    }
                val analyticsList = privacyConsentState.analyticsList.items
                val legIntItems = legIntAnalytics(analyticsList)
                val consentItems = consentAnalytics(analyticsList)

                // Worked example: consent items A and B, and legitimate-interest item C, with C
                // missing from legIntConsent. The stored consent becomes {A=false, B=false} and
                // {C=true}.
                privacyConsentState.setState(
                    privacyState = PrivacyState.REJECTED,
                    consentInfo = AnalyticsListConsent(
                        consentItems.associateWith { false },
                        legIntItems.associateWith { legIntConsent[it] ?: true },
                    ),
                )
                ConsentScope.scope.launch(block = RejectAnalyticsBlock(analyticsSync))

                gdprConsentState.updateState(gdprState = GdprState.REJECTED)
                // Unlike acceptAll, the result of the rejected request goes through
                // RejectedRequestMapper, and its errors go to ErrorLogger.
                zx.a_2.d(
                    sx.d_2(
                        gdprConsentState.requestManager.sendRequest(),
                        RejectedRequestMapper(gdprConsentState),
                    ).c(ay.a_2.b),
                    ErrorLogger(1),
                    null,
                    2,
                )
            }

            // The US region is the one whose silent reject targets CCPA state.
            Region.US -> {
                ccpaConsentState.setState(CcpaState.REJECTED)
            }

            Region.OPT_IN -> {
                optInConsentState.reject()
            }

            // No consent module is touched for these regions, so a silent reject there changes
            // nothing.
            Region.UNKNOWN, Region.OTHER -> {
                if (ConsentLog.isEnabled) {
                    ConsentLog.logger.log(Level.WARNING, "[ConsentManager] Region UNKNOWN or OTHER, skip.")
                }
            }
        }
    }

    fun isAdsConsentGiven(): Boolean {
        // True only when the persisted final flag is set and the start check has also passed
        // completion. A flag left over from an earlier run does not count before finishCheck has
        // run.
        return settings.finalConsentProvided().get() && completion.d()
    }

    // -------------------------------------------------------------------------
    // Agreement / applies flow
    // -------------------------------------------------------------------------

    /**
     * Applies the region detection result.
     *
     * This method may:
     * - clear previously stored consent
     * - reset consent flow
     * - update Agate state
     *
     */
    suspend fun applyRegionResult(detectionResult: Result<AppliesData>?) {
        // Fallback region if detection failed
        if (regionDetector.getRegion() == Region.UNKNOWN) {
            // The fallback is written as a MANUAL source. That makes updateIdentifiers skip while
            // e-privacy is unknown, and makes the network checks in resolveStep fail when offline.
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] region detection fallback to " + Region.EU,
                )
            }
            val fallbackRegion = Region.EU
            regionDetector.sourcePreference.set(RegionSource.MANUAL)
            regionDetector.regionPreference.set(fallbackRegion)
        }

        if (detectionResult != null && detectionResult.isSuccess) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] applies request succeeded. Region: ${detectionResult.getOrNull()?.region}",
                )
            }
            val appliesData = detectionResult.getOrNull()

            // Resets and the Opt-In migration are applied only before completion. After that, only
            // the Agate event below is still delivered.
            if (completion.d()) {
                // Consent flow is already completed, ignore further updates
            } else {
                if (appliesData != null && appliesData.isResetGdpr) {
                    if (ConsentLog.isEnabled) {
                        ConsentLog.logger.log(Level.WARNING, "[ConsentManager] clear GDPR consent")
                    }
                    // A GDPR reset clears e-privacy, analytics sync and GDPR together and drops
                    // the final flag. observeSettings then resubscribes, so the flow can finish
                    // again.
                    privacyConsentState.clear()
                    analyticsSync.reset()
                    gdprConsentState.reset()
                    settings.finalConsentProvided().set(false)
                    observeSettings()
                }

                if (appliesData != null && appliesData.isResetOptIn) {
                    if (ConsentLog.isEnabled) {
                        ConsentLog.logger.log(Level.WARNING, "[ConsentManager] clear Opt-In consent")
                    }
                    optInConsentState.clear()
                    settings.finalConsentProvided().set(false)
                    observeSettings()
                }

                if (appliesData != null && appliesData.region == Region.OPT_IN &&
                    optInConsentState.getState() == OptInState.UNKNOWN
                ) {
                    if (ConsentLog.isEnabled) {
                        ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] check OPT_IN migration")
                    }
                    // Migration may fill the Opt-In state from stored data. Only if it is still
                    // UNKNOWN afterwards is the final flag dropped. A new step is emitted in both
                    // cases.
                    optInConsentState.migrate(region = appliesData.region)
                    if (optInConsentState.getState() == OptInState.UNKNOWN) {
                        if (ConsentLog.isEnabled) {
                            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] no OPT_IN consent. Block init")
                        }
                        settings.finalConsentProvided().set(false)
                    }
                    userFlow.d(resolveStep())
                }
            }

            // Always update Agate state, even if other logic was blocked
            if (appliesData != null) {
                agateState.handle(AgateEvent.AppliesReceived(appliesData.agatePayload))
            }
        } else {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.WARNING,
                    "[ConsentManager] applies request failed: ${detectionResult?.exceptionOrNull()}",
                )
            }
        }
    }

    /**
     * Runs the start check.
     *
     * This method coordinates:
     * - region detection
     * - agreement requests
     * - Agate refresh
     * - Agate-based blocking logic
     */
    suspend fun runStartCheck(detectionResult: Result<AppliesData>?, preferNetworkCheck: Boolean) {
        var result = detectionResult
        val wasBlocked = isBlockedByAgate()
        // Preliminary check
        if (wasBlocked) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.CONFIG, "[ConsentManager][start_check] Blocked. Skip applies")
            }
        } else {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.CONFIG, "[ConsentManager][start_check] Check applies")
            }
            setAgateEnabled(true)
            // Detection runs when a result was passed in, or when preferNetworkCheck is false.
            // Example: result null and preferNetworkCheck true skips detection here entirely.
            // Result null and preferNetworkCheck false awaits detectRegion first.
            if (result != null || !preferNetworkCheck) {
                if (result == null) {
                    result = regionDetector.detectRegion().await()
                }
                applyRegionResult(result)
            }
        }
        // Without a valid Agate state there is nothing to refresh, so the check finishes straight
        // away.
        if (!agateState.isValid()) {
            finishCheck(false)
            return
        }
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[ConsentManager][start_check] Refresh agate")
        }
        val fallbackBlock = AgateRefreshFallbackBlock(this)
        val refreshBlock = AgateRefreshBlock(this)
        // coroutineScope suspends until the refresh runner and all of its children finish. The
        // refresh or fallback block has therefore updated Agate state before the block check
        // below.
        coroutineScope(AgateRefreshRunner(refreshBlock, refreshSettings, fallbackBlock))
        // The extra unblock path runs only when the user was blocked at the start and is no longer
        // blocked after the refresh. Every other combination finishes directly.
        if (!wasBlocked || isBlockedByAgate()) {
            finishCheck(false)
            return
        }

        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.INFO, "[ConsentManager][start_check] Unblocked!")
        }
        setAgateEnabled(true)
        // Detection was skipped while blocked, so it is run now. Agate is then told that the check
        // completed.
        applyRegionResult(regionDetector.detectRegion().await())
        agateState.handle(AgateEvent.Completed(true))
        finishCheck(false)
    }

    /**
     * Finalizes startup flow.
     */
    fun finishCheck(completedByTimeout: Boolean) {
        // A blocked outcome does not finish completion. It disables detection and config, emits
        // BLOCKED_BY_AGATE, and opens the consent screen unless the current activity is already a
        // ConsentActivity or is ignored.
        if (isBlockedByAgate()) {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.INFO, "[ConsentManager][start_check] completed: agate BLOCKED")
            }
            setAgateEnabled(false)
            userFlow.d(ConsentStep.BLOCKED_BY_AGATE)
            if (activityTracker.currentActivity() !is ConsentActivity) {
                val activity = activityTracker.currentActivity()
                if (activity != null && !isIgnoredActivity(activity)) {
                    ConsentActivity.start(activity, ConsentMode.NORMAL)
                }
            }
            startJob?.cancel()
            startJob = null
            return
        }
        // First completion path. The silent reject happens before completion is finished, so
        // resolveStep already sees the rejected states. Example: EU with an Agate NPA result
        // rejects GDPR, and resolveStep then skips the ads screen.
        if (!completion.d()) {
            // Agate asks for non-personalized ads
            if (isAgateConsentDone()) {
                rejectSilently()
            }
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.INFO,
                    "[ConsentManager][start_check] completed: checks passed or timeout. completedByTimeout=$completedByTimeout",
                )
            }
            completion.onComplete()
            userFlow.d(resolveStep())
            startJob?.cancel()
            startJob = null
            setAgateEnabled(true)
            return
        }
        // Check already completed: still reject when Agate asks for non-personalized ads
        if (agateState.isValid() && isAgateConsentDone()) {
            rejectSilently()
        }
    }

    fun setAgateEnabled(enabled: Boolean) {
        // Region detection and the config manager are always switched together, so the blocked
        // state stops both.
        regionDetector.localDetectionEnabled = enabled
        configManager.setEnabled(enabled)
    }

    fun observeSettings() {
        // One subscription watches userFlow through ConsentStepFilter(2). The other watches the
        // persisted final-consent flag and hands its changes to FinalConsentCallback.
        zx.a_2.d(
            rx.h(rx.j(userFlow, ConsentStepFilter(2))),
            null,
            com.moloco.sdk.acm.db.f_2(this, 1),
            1,
        )
        zx.a_2.d(
            rx.h(rx.j(rx.c0_2(settings.finalConsentProvided().a()), v9_2(3))),
            null,
            FinalConsentCallback(this, 1),
            1,
        )
    }
}
