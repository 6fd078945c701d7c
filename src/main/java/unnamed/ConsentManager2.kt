/*
 * Coordinates consent decisions and, through its second constructor, stores product metrics, with
 * both modes sharing one set of untyped fields. In consent mode the constructor wires the consent
 * managers, region provider, Agate state and config manager into reactive streams, launches the
 * start check, and gates config requests on the current Agate state. `runStartCheck` fetches
 * region data, passes it to `applyRequestResult`, refreshes Agate, then calls `completeCheck`.
 * `completeCheck` completes `startCheckCompleted` and pushes the result of `getNextStep` into
 * `nextStepSubject`. `isCheckPassed` needs both that completion and the persisted completed flag.
 * In metrics mode the fields hold preference-backed metrics, and `startCheckJob` holds a
 * name-to-metric map read by `getMetric` and `updateMetrics`.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.ui.consent.ConsentActivity
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

/**
 * Every field is typed `Any`, and each method casts it to the concrete type it expects. A method
 * therefore works only on an instance built by the matching constructor; for example, `getMetric`
 * on a consent-mode instance fails its cast.
 */
class ConsentManager2 {
    val settings: Any
    val secondarySettings: Any
    val identification: Any
    val easyConsent: Any
    val gdprConsent: Any
    val ccpaConsent: Any
    val privacyConsent: Any
    val extraConsent: Any
    val appliesProvider: Any
    val activityTracker: Any
    val consentExtension: Any
    val agateSettings: Any
    val configManager: Any
    val agateManager: Any
    val optInConsent: Any
    val consentTracker: Any
    /**
     * In consent mode this mutex serialises the Agate refresh in `runStartCheck`; in metrics mode
     * it is a boolean metric preference.
     */
    val refreshMutex: Any
    /**
     * Completed once by `completeCheck` when it is not blocked, and never reset. `isCheckPassed`
     * and `buildConsentFlow` both depend on it.
     */
    val startCheckCompleted: Any
    val eventsSubject: Any
    /**
     * Receives steps from `completeCheck`, `applyRequestResult` and `finishConsent`.
     * `requestStateUpdates` listens to it through a filter.
     */
    val nextStepSubject: Any
    val consentChanges: Any
    /**
     * Holds the debounced stream of recomputed steps, built from the merged region and consent
     * state changes.
     */
    val consentUpdates: Any
    /**
     * Starts as `PendingState` in consent mode; in metrics mode it holds the secondary session
     * metric.
     */
    var stateHolder: Any?
    var cache: Any?
    var startCheckJob: Any?

    constructor(
        settings: ConsentSettings,
        secondarySettings: ConsentDependency,
        identification: IdentificationManager,
        easyConsent: EasyConsentManager,
        gdprConsent: GdprConsentManager,
        ccpaConsent: CcpaConsentManager,
        privacyConsent: PrivacyConsentManager,
        extraConsent: OptInConsentManager,
        appliesProvider: AppliesProvider,
        syncProvider: ConsentSyncProvider,
        sessionTracker: SessionTracker,
        activityTracker: ActivityTracker,
        consentExtension: ConsentExtension,
        agateSettings: AgateSettings,
        configManager: ConfigManager,
        agateManager: AgateManager,
        optInConsent: OptInConsentManager,
        consentTracker: ConsentTracker
    ) {
        // Only the dependencies listed here are kept as fields. `syncProvider` and
        // `sessionTracker` are used during construction and are not stored.
        this.settings = settings
        this.secondarySettings = secondarySettings
        this.identification = identification
        this.easyConsent = easyConsent
        this.gdprConsent = gdprConsent
        this.ccpaConsent = ccpaConsent
        this.privacyConsent = privacyConsent
        this.extraConsent = extraConsent
        this.appliesProvider = appliesProvider
        this.activityTracker = activityTracker
        this.consentExtension = consentExtension
        this.agateSettings = agateSettings
        this.configManager = configManager
        this.agateManager = agateManager
        this.optInConsent = optInConsent
        this.consentTracker = consentTracker
        // The mutex and subjects are created before any stream or task that calls back into this
        // instance is set up. Those callbacks read them through the fields.
        refreshMutex = RefreshMutex()
        startCheckCompleted = CompletionSubject()
        eventsSubject = StateSubject()
        // These privacy changes feed three pipelines. `startWith(unit)` gives each subscriber one
        // emission at once, before any real change happens.
        val privacyChanges = privacyConsent.stateChanges as StateStream
        val unit = Unit
        val privacyWithStart = privacyChanges.startWith(unit)
        val changeCallback = ConsentManagerCallback(this, 3)
        val changeMapper = FunctionAdapter(changeCallback, 4)
        // Maps the privacy change signal, plus its initial `Unit`, through a callback bound to
        // this manager.
        consentChanges = MapStream(privacyWithStart, changeMapper, 3)
        val regionChanges = appliesProvider.regionChanges
        val distinctRegions = OperatorStream(regionChanges, 2)
        val regionLambda = ConsentLambda(11)
        val regionMapper = FunctionAdapter(regionLambda, 5)
        // Any consent state change re-evaluates the next step, debounced by 100 ms
        val merged = Stream.merge(
            CollectionUtils.listOf(
                MapStream(distinctRegions, regionMapper, 3),
                gdprConsent.stateChanges as StateStream,
                ccpaConsent.stateChanges as StateStream,
                optInConsent.stateChanges as StateStream,
                privacyChanges
            )
        ).startWith(unit).debounce(100L)
        val stepCallback = ConsentManagerCallback(this, 6)
        val stepMapper = FunctionAdapter(stepCallback, 6)
        // Each burst of changes inside the debounce window yields one call to the mapper. For
        // example, a region change followed 40 ms later by a GDPR change produces a single
        // re-evaluation after the second one.
        val mappedSteps = MapStream(merged, stepMapper, 3)
        consentUpdates = OperatorStream(mappedSteps, 0)
        nextStepSubject = StateSubject()
        // The cache and the pending holder are set before the start-check task is launched, so the
        // task never sees them unset.
        stateHolder = PendingState()
        cache = StateCache(15)
        val scope = ConsentScopes.defaultScope
        // The launched task is kept in `startCheckJob` so that `completeCheck` can cancel it and
        // clear the reference after the check ends.
        startCheckJob = CoroutineLauncher.launch(scope, null, null, StartCheckTask(sessionTracker, this, null, 0), 3)
        // Requests are switched on or off right away from the current Agate state, without waiting
        // for the start check. A user already blocked gets no config requests in the meantime.
        if (isBlockedByAgate()) {
            val channel = ConsentLog.channel
            val level = Level.WARNING
            if (channel.enabled) {
                channel.logger.log(level, "[ConsentManager][start_check] User BLOCKED by Agate. Disable requests")
            }
            setConfigEnabled(false)
        } else {
            setConfigEnabled(true)
        }
        // A second task on the same scope, built from the same session tracker with a different
        // code.
        CoroutineLauncher.launch(scope, null, null, StartCheckTask(sessionTracker, this, null, 1), 3)
        // When the persisted flag says consent is not completed, the step and completion watchers
        // are installed now.
        if (!(settings.consentCompleted().get() as Boolean)) {
            requestStateUpdates()
        }
        val sessions = sessionTracker.sessionChanges()
        // The first session emission is skipped, so only session changes after construction reach
        // the handler.
        val skippedSessions = FlowUtils.skip(FlowMapper(sessions, 8), 1)
        val firstOperator = ConsentFlowOperator(skippedSessions, this, 27)
        val secondOperator = ConsentFlowOperator(firstOperator, this, 26)
        val sessionHandler = ConsentStateHandler(this, null, 1)
        Subscriptions.launchIn(OnEachFlow(secondOperator, sessionHandler, 3), scope)
        val privacyRestart = privacyChanges.startWith(unit)
        val privacyCallback = ConsentManagerCallback(this, 7)
        val privacyFilter = FunctionAdapter(privacyCallback, 7)
        // Privacy changes, with an initial emission, are filtered and then handed to a manager
        // callback.
        Subscriptions.subscribeObservable(
            FilterStream(privacyRestart, privacyFilter, 1), null, null, ConsentManagerCallback(this, 9), 3
        )
        // The completed flag stream only starts once the start check has finished. It is then
        // filtered and turned into a completable, and any error is logged.
        val consentFlow = buildConsentFlow()
        val flowLambda = ConsentLambda(14)
        val flowPredicate = PredicateAdapter(flowLambda, 10)
        val filteredFlow = FilterStream(consentFlow, flowPredicate, 0)
        val flowCompletable = StreamCompletable(filteredFlow, 1)
        val completableOperator = CompletableOperator(flowCompletable, 3)
        val completionCallback = ConsentCompletionCallback(this, 21)
        Subscriptions.subscribe(completableOperator, ErrorHandlers.logging, completionCallback)
        val regions = OperatorStream(regionChanges, 2)
        val regionUpdates = OperatorStream(regions, 0)
        // The scan is seeded with a transition from `UNKNOWN` to the region known at construction.
        // The first value therefore reflects the startup region even before any region change
        // arrives.
        val initialTransition = RegionTransition(Region.UNKNOWN, appliesProvider.region())
        val transitionReducer = RegionTransitionReducer(23)
        val reducerFunction = FunctionAdapter(transitionReducer, 3)
        val initialSupplier = InitialValueSupplier(initialTransition, 1)
        val transitions = ScanStream(regionUpdates, initialSupplier, reducerFunction)
        Subscriptions.subscribeObservable(
            OperatorStream(transitions, 2), null, null, ConsentManagerCallback(this, 4), 3
        )
        // Sync provider updates go through two stream operators and then to a manager callback.
        val syncUpdates = syncProvider.updates
        val distinctSync = OperatorStream(syncUpdates, 2)
        Subscriptions.subscribeObservable(
            OperatorStream(distinctSync, 0), null, null, ConsentManagerCallback(this, 5), 3
        )
        val agate = agateSettings as AgateSettingsImpl
        // These Agate watchers are installed only if Agate is not yet confirmed at construction.
        // If it is already confirmed, Agate changes are never combined with the applies state
        // here.
        if (!agate.isConfirmed()) {
            val agateChanges = agate.changes()
            val appliesState = appliesProvider.appliesState
            val transform = CombineTransform(3, null, 1)
            val combined = CombineFlow(agateChanges, appliesState, transform, 1)
            val distinctCombined = DistinctFlow(combined, 0)
            val combinedHandler = ConsentStateHandler(this, null, 0)
            Subscriptions.launchIn(OnEachFlow(distinctCombined, combinedHandler, 3), scope)
            val laterChanges = agate.changes()
            val changeFlow = ChangeFlow(laterChanges, 0)
            val changeOperator = ConsentFlowOperator(changeFlow, this, 28)
            val ignoreHandler = IgnoreHandler(2, null, 7)
            Subscriptions.launchIn(OnEachFlow(changeOperator, ignoreHandler, 2), scope)
        }
    }

    /**
     * Runs the completion action once `startCheckCompleted` completes, then switches to the
     * persisted completed flag. Subscribers therefore see no flag value before the start check has
     * finished.
     */
    fun buildConsentFlow(): CompletionThenStream {
        val completion = startCheckCompleted as CompletionSubject
        val action = ConsentCompletionAction(this, 1)
        val completableAction = CompletableAction(completion, action, 2)
        val completedChanges = (settings as ConsentSettings).consentCompleted().asObservable()
        return CompletionThenStream(completableAction, completedChanges)
    }

    /**
     * Works only in metrics mode, where `startCheckJob` is the metric map. A missing name yields
     * null and an INFO log entry; it does not throw.
     */
    fun getMetric(name: String): ProductMetric? {
        val metric = (startCheckJob as ConcurrentHashMap<String, ProductMetric>)[name]
        if (metric == null) {
            val channel = MetricsLog.channel
            val level = Level.INFO
            if (channel.enabled) {
                channel.logger.log(level, "Metric $name not found")
            }
        }
        return metric
    }

    /**
     * All three conditions must hold. Example: region EU, GDPR state `UNKNOWN`, Agate not
     * confirmed and region source `MANUAL` gives false. The same case with source `SERVER` gives
     * true.
     */
    fun needsGdprConsent(): Boolean {
        val applies = appliesProvider as AppliesProvider
        return applies.region() == Region.EU &&
            (gdprConsent as GdprConsentManager).state() == GdprConsentState.UNKNOWN &&
            ((agateSettings as AgateSettingsImpl).isConfirmed() || applies.regionSource() == RegionSource.SERVER)
    }

    /**
     * The Agate status is read only after the availability check passes. An unavailable Agate
     * therefore counts as not blocked.
     */
    fun isBlockedByAgate(): Boolean {
        val agate = agateManager as AgateManager
        return AgateChecks.isAvailable(agate) &&
            ((agate.stateHolder as ReadOnlyState).source.value as AgateState).status == AgateStatus.BLOCKED
    }

    /**
     * Steps are chosen in a fixed priority order, and the first match wins. Example: easy consent
     * known, region `OPT_IN` and opt-in `UNKNOWN` gives `SHOW_OPT_IN_CONSENT`, even if privacy
     * consent is also unknown. Both the e-privacy case and the GDPR case lead to
     * `SHOW_ADS_CONSENT`.
     */
    fun getNextStep(): ConsentStep {
        val applies = appliesProvider as AppliesProvider
        if (isBlockedByAgate()) {
            return ConsentStep.BLOCKED_BY_AGATE
        }
        if ((easyConsent as EasyConsentManager).state() == EasyConsentState.UNKNOWN) {
            return ConsentStep.SHOW_EASY_CONSENT
        }
        if (applies.region() == Region.OPT_IN && (optInConsent as OptInConsentManager).state() == OptInState.UNKNOWN) {
            return ConsentStep.SHOW_OPT_IN_CONSENT
        }
        val privacy = privacyConsent as PrivacyConsentManager
        val ePrivacyApplies = privacy.isEPrivacyApplicable()
        val showAds = ConsentStep.SHOW_ADS_CONSENT
        // The privacy consent screen is shown only when e-privacy applies, its state is unknown,
        // and the region is trusted, meaning Agate is confirmed or the region came from the
        // server.
        if (ePrivacyApplies && privacy.state() == PrivacyConsentState.UNKNOWN &&
            ((agateSettings as AgateSettingsImpl).isConfirmed() || applies.regionSource() == RegionSource.SERVER)
        ) {
            return showAds
        }
        val needsGdpr = needsGdprConsent()
        val finish = ConsentStep.FINISH
        // A pending GDPR need holds back `FINISH` only until `isCheckPassed` becomes true. After
        // that, `FINISH` is returned even if the GDPR state is still `UNKNOWN`.
        if (needsGdpr && !isCheckPassed()) {
            return showAds
        }
        return finish
    }

    /**
     * Same availability guard as `isBlockedByAgate`, checking for the `NPA` status instead.
     */
    fun isNpaByAgate(): Boolean {
        val agate = agateManager as AgateManager
        return AgateChecks.isAvailable(agate) &&
            ((agate.stateHolder as ReadOnlyState).source.value as AgateState).status == AgateStatus.NPA
    }

    /**
     * Both must be true. A persisted completed flag from an earlier run still gives false until
     * this run's start check completes `startCheckCompleted`.
     */
    fun isCheckPassed(): Boolean {
        return (settings as ConsentSettings).consentCompleted().get() as Boolean &&
            (startCheckCompleted as CompletionSubject).isCompleted()
    }

    /**
     * A null or failed result only logs a warning. The EU fallback below is still applied in that
     * case.
     */
    suspend fun applyRequestResult(result: Result<AppliesData>?) {
        val consentSettings = settings as ConsentSettings
        val optIn = optInConsent as OptInConsentManager
        val applies = appliesProvider as AppliesProvider
        // The fallback is stored with source `MANUAL`. Later, `needsGdprConsent` and the ads step
        // then need Agate confirmation, and `updateIds` skips while privacy consent is unknown.
        if (applies.region() == Region.UNKNOWN) {
            val channel = ConsentLog.channel
            val level = Level.CONFIG
            val fallback = Region.EU
            if (channel.enabled) {
                channel.logger.log(level, "[ConsentManager] region detection fallback to $fallback")
            }
            applies.regionSourcePref.set(RegionSource.MANUAL)
            applies.regionPref.set(fallback)
        }
        // `getOrNull` can still be null on success; each use of `data` checks for that.
        if (result != null && result.isSuccess) {
            val channel = ConsentLog.channel
            val level = Level.CONFIG
            val logger = channel.logger
            if (channel.enabled) {
                val logged = result.getOrNull()
                logger.log(level, "[ConsentManager] applies request succeeded. Region: " + logged?.region)
            }
            val data = result.getOrNull()
            // Resets and migration are honoured only before the start check completes. Results
            // that arrive after completion only update the Agate flags.
            if (!(startCheckCompleted as CompletionSubject).isCompleted()) {
                // A GDPR reset clears privacy and the extra opt-in at once, and clears GDPR in a
                // background task. It then marks consent incomplete and installs the watchers
                // again.
                if (data != null && data.resetGdpr) {
                    val warning = Level.WARNING
                    if (channel.enabled) {
                        logger.log(warning, "[ConsentManager] clear GDPR consent")
                    }
                    (privacyConsent as PrivacyConsentManager).clear()
                    (extraConsent as OptInConsentManager).clear()
                    val gdpr = gdprConsent as GdprConsentManager
                    CoroutineLauncher.launch(ConsentScopes.backgroundScope, null, null, GdprClearTask(gdpr, null, 21), 3)
                    consentSettings.consentCompleted().set(false)
                    requestStateUpdates()
                }
                val unknown = OptInState.UNKNOWN
                // An opt-in reset sets the state to `UNKNOWN` and deletes both stored preferences,
                // so the old state cannot be read back.
                if (data != null && data.resetOptIn) {
                    val warning = Level.WARNING
                    if (channel.enabled) {
                        logger.log(warning, "[ConsentManager] clear Opt-In consent")
                    }
                    optIn.setState(unknown)
                    val optInPrefs = optIn.prefs as OptInPrefs
                    optInPrefs.statePref().delete()
                    optInPrefs.metadataPref().delete()
                    consentSettings.consentCompleted().set(false)
                    requestStateUpdates()
                }
                // Migration is attempted for an `OPT_IN` region with unknown state. If the state
                // is still unknown afterwards, completion is withdrawn so init stays blocked.
                // Either way the new next step is emitted.
                if (data != null && data.region == Region.OPT_IN && optIn.state() == unknown) {
                    if (channel.enabled) {
                        logger.log(level, "[ConsentManager] check OPT_IN migration")
                    }
                    optIn.migrate(data.region)
                    if (optIn.state() == unknown) {
                        if (channel.enabled) {
                            logger.log(level, "[ConsentManager] no OPT_IN consent. Block init")
                        }
                        consentSettings.consentCompleted().set(false)
                    }
                    (nextStepSubject as StateSubject).emit(getNextStep())
                }
            }
            // Agate flags are dispatched for every successful result with data, whether or not the
            // start check has completed.
            if (data != null) {
                val flags = data.agateFlags
                (agateManager as AgateManager).dispatch(UpdateAgateFlagsAction(flags))
            }
        } else {
            val channel = ConsentLog.channel
            val level = Level.WARNING
            if (channel.enabled) {
                channel.logger.log(level, "[ConsentManager] applies request failed: " + result?.exceptionOrNull())
            }
        }
    }

    /**
     * The action depends on the region ordinal. Ordinals 0 and 3 do nothing inside the `when` and
     * reach the warning at the end; every other branch returns early.
     */
    fun silentReject() {
        val channel = ConsentLog.channel
        val level = Level.CONFIG
        val logger = channel.logger
        if (channel.enabled) {
            logger.log(level, "[ConsentManager] Silent Consent Reject")
        }
        when ((appliesProvider as AppliesProvider).region().ordinal) {
            0, 3 -> {
            }
            1 -> {
                val privacy = privacyConsent as PrivacyConsentManager
                val consents = (
                    if (privacy.state() == PrivacyConsentState.UNKNOWN && !privacy.config.analyticsListState().isLoaded()) {
                        AnalyticsConsent.DEFAULT
                    } else {
                        privacy.consentOptions()
                    }
                    ).consents
                val items = privacy.analyticsList.items as List<AnalyticsData>
                val retained = CollectionUtils.retainedItems(items)
                val rejectable = CollectionUtils.rejectableItems(items)
                // Rejectable items are all set to false. Retained items keep their current value,
                // defaulting to true. Example: retained item X with no entry gives true; with a
                // stored false, it stays false.
                val rejected = rejectable.associateWith { false }
                val kept = retained.associateWith { consents[it] ?: true }
                val rejectedConsent = AnalyticsConsent(rejected, kept)
                privacy.updateState(PrivacyConsentState.REJECTED, rejectedConsent)
                val extra = extraConsent as OptInConsentManager
                // The extra opt-in rejection runs as a coroutine, so it may finish after this
                // method returns.
                CoroutineLauncher.launch(ConsentScopes.defaultScope, null, null, SilentRejectTask(extra, null, 1), 3)
                val gdpr = gdprConsent as GdprConsentManager
                gdpr.updateState(GdprConsentState.REJECTED)
                // After GDPR is set to rejected, its settings are observed and flat-mapped through
                // the state mapper on the IO scheduler. Errors go to the error logger.
                val settingsChanges = SettingsRx.observe(gdpr.settings, null, 7)
                val stateMapper = GdprStateMapper(gdpr, 3)
                val mapperWrapper = FunctionWrapper(stateMapper, 7)
                Subscriptions.subscribeCompletable(
                    CompletableFlatMap(settingsChanges, mapperWrapper, 1).subscribeOn(Schedulers.io()),
                    ErrorLogger(19),
                    null,
                    2
                )
                return
            }
            2 -> {
                (ccpaConsent as CcpaConsentManager).setState(CcpaConsentState.REJECTED)
                return
            }
            4 -> {
                (optInConsent as OptInConsentManager).setState(OptInState.REJECTED)
                return
            }
            else -> {
                io.bidmachine.g.a()
                return
            }
        }
        // Reached only from ordinals 0 and 3.
        val warning = Level.WARNING
        if (!channel.enabled) {
            return
        }
        logger.log(warning, "[ConsentManager] Region UNKNOWN or OTHER, skip.")
    }

    /**
     * Works only in metrics mode. Each metric's value is reset by kind, and its state flow is set
     * back to its initial value. Kind ordinal 3 is left untouched.
     */
    fun updateMetrics() {
        for (metric in (startCheckJob as ConcurrentHashMap<String, ProductMetric>).values) {
            val initial = metric.initialValue
            when (metric.kind.ordinal) {
                0 -> {
                    metric.counterPref().reset()
                    val state = metric.stateFlow() as MutableState
                    state.update(null, MetricState(initial, null, null))
                }
                1 -> {
                    metric.setValue(initial)
                    val state = metric.stateFlow() as MutableState
                    state.update(null, MetricState(initial, null, null))
                }
                2 -> {
                    metric.aggregatePref().reset()
                    val state = metric.stateFlow() as MutableState
                    state.update(null, MetricState(initial, null, null))
                }
                3 -> {
                }
                else -> {
                    io.bidmachine.g.a()
                    return
                }
            }
        }
    }

    /**
     * `FINISH` is emitted before the completed flag is stored, so step subscribers react while the
     * flag still reads false.
     */
    fun finishConsent() {
        val channel = ConsentLog.channel
        val level = Level.CONFIG
        if (channel.enabled) {
            channel.logger.log(level, "[ConsentManager] final consent provided")
        }
        (nextStepSubject as StateSubject).emit(ConsentStep.FINISH)
        (settings as ConsentSettings).consentCompleted().set(true)
    }

    /**
     * Example before `ready` completes: enabling sets `allowed` to true first, so `getAndSet`
     * returns true and no update runs. Once `ready` has completed, a false-to-true change makes
     * `getAndSet` return false, which triggers a full update. Disabling only clears `allowed`.
     * `ready` is completed on every call.
     */
    fun setConfigEnabled(enabled: Boolean) {
        (appliesProvider as AppliesProvider).requestsEnabled = enabled
        val config = configManager as ConfigManagerImpl
        val allowed = config.configAllowed
        val ready = config.configReady
        if (enabled && !ready.isCompleted) {
            allowed.set(true)
        }
        if (!allowed.getAndSet(enabled) && enabled) {
            val channel = ConfigLog.channel
            val level = Level.CONFIG
            if (channel.enabled) {
                channel.logger.log(level, "Config allowed again: updating config")
            }
            config.update(true, true, true)
        }
        ready.complete(Unit)
    }

    /**
     * This path needs Agate to be available before it refreshes. If Agate is unavailable, the
     * check completes right after the applies step.
     */
    suspend fun runStartCheck(appliesResult: Result<AppliesData>?, skipAppliesRequest: Boolean) {
        val agate = agateManager as AgateManager
        val applies = appliesProvider as AppliesProvider
        val blocked = isBlockedByAgate()
        if (!blocked) {
            val channel = ConsentLog.channel
            val level = Level.CONFIG
            if (channel.enabled) {
                channel.logger.log(level, "[ConsentManager][start_check] Check applies")
            }
            setConfigEnabled(true)
            // Example: with a null `appliesResult` and `skipAppliesRequest` true, no request is
            // made. A non-null result is always applied, whatever the flag says.
            if (appliesResult != null || !skipAppliesRequest) {
                val result = appliesResult
                    ?: FlowUtils.await(applies.requestApplies()) as Result<AppliesData>
                applyRequestResult(result)
            }
        } else {
            val channel = ConsentLog.channel
            val level = Level.CONFIG
            if (channel.enabled) {
                channel.logger.log(level, "[ConsentManager][start_check] Blocked. Skip applies")
            }
        }
        if (!AgateChecks.isAvailable(agate)) {
            completeCheck(false)
            return
        }
        val refreshChannel = ConsentLog.channel
        val refreshLevel = Level.CONFIG
        if (refreshChannel.enabled) {
            refreshChannel.logger.log(refreshLevel, "[ConsentManager][start_check] Refresh agate")
        }
        // The refresh runs under `refreshMutex`, so overlapping refreshes from this manager wait
        // for each other.
        val mutex = refreshMutex as RefreshMutex
        val refreshTask = AgateRefreshTask(this, null, 1)
        val guardedTask = AgateRefreshTask(this, null, 2)
        CoroutineUtils.scoped(GuardedRefresh(guardedTask, mutex, refreshTask, null, 5))
        // Only the case where the user was blocked before the refresh and is unblocked after it
        // goes on. That case requests applies again even if skipping was asked for, then
        // dispatches an Agate refresh.
        if (!blocked || isBlockedByAgate()) {
            completeCheck(false)
            return
        }
        val channel = ConsentLog.channel
        val level = Level.INFO
        if (channel.enabled) {
            channel.logger.log(level, "[ConsentManager][start_check] Unblocked!")
        }
        setConfigEnabled(true)
        val result = FlowUtils.await(applies.requestApplies()) as Result<AppliesData>
        applyRequestResult(result)
        agate.dispatch(RefreshAgateAction(true))
        completeCheck(false)
    }

    /**
     * Adds two one-shot watchers: one on filtered next steps and one on changes of the completed
     * flag. Each call adds new watchers and does not remove earlier ones.
     */
    fun requestStateUpdates() {
        val steps = nextStepSubject as StateSubject
        val stepLambda = ConsentLambda(12)
        val stepFilter = FunctionAdapter(stepLambda, 8)
        val filteredSteps = FilterStream(steps, stepFilter, 0)
        Subscriptions.subscribeCompletable(
            StreamCompletable(filteredSteps, 1), null, ConsentManagerCallback(this, 10), 1
        )
        val completedChanges = (settings as ConsentSettings).consentCompleted().asObservable()
        val distinctCompleted = OperatorStream(completedChanges, 2)
        val completedLambda = ConsentLambda(13)
        val completedPredicate = PredicateAdapter(completedLambda, 9)
        val filteredCompleted = FilterStream(distinctCompleted, completedPredicate, 0)
        Subscriptions.subscribeCompletable(
            StreamCompletable(filteredCompleted, 1), null, ConsentManagerCallback(this, 11), 1
        )
    }

    /**
     * When blocked, this does not complete `startCheckCompleted`, so `isCheckPassed` stays false.
     * When not blocked, completion happens only on the first call. Later calls only reapply the
     * NPA silent reject. `completedByTimeout` is used only in the log.
     */
    fun completeCheck(completedByTimeout: Boolean) {
        val completion = startCheckCompleted as CompletionSubject
        val tracker = activityTracker as ActivityTracker
        val steps = nextStepSubject as StateSubject
        if (isBlockedByAgate()) {
            val channel = ConsentLog.channel
            val level = Level.INFO
            if (channel.enabled) {
                channel.logger.log(level, "[ConsentManager][start_check] completed: agate BLOCKED")
            }
            setConfigEnabled(false)
            steps.emit(ConsentStep.BLOCKED_BY_AGATE)
            // The consent screen is opened only if the current activity is not already the consent
            // activity and is not finishing.
            if (tracker.currentActivity() !is ConsentActivity) {
                val activity = tracker.currentActivity()
                if (activity != null && !ActivityUtils.isFinishing(activity)) {
                    ConsentAndroid.showConsent(activity, ConsentScreenType.NORMAL)
                }
            }
            val job = startCheckJob as LaunchedTask?
            job?.cancel(null)
            startCheckJob = null
            return
        }
        if (!completion.isCompleted()) {
            // The NPA silent reject runs before completion, so the step computed below already
            // reflects the rejected states.
            if (isNpaByAgate()) {
                silentReject()
            }
            val channel = ConsentLog.channel
            val level = Level.INFO
            if (channel.enabled) {
                channel.logger.log(
                    level,
                    "[ConsentManager][start_check] completed: checks passed or timeout. completedByTimeout=$completedByTimeout"
                )
            }
            completion.onComplete()
            // The step is computed after `onComplete`, so `isCheckPassed` can already be true and
            // a pending GDPR need no longer blocks `FINISH`.
            steps.emit(getNextStep())
            val job = startCheckJob as LaunchedTask?
            job?.cancel(null)
            startCheckJob = null
            setConfigEnabled(true)
            return
        }
        if (AgateChecks.isAvailable(agateManager as AgateManager) && isNpaByAgate()) {
            silentReject()
        }
    }

    /**
     * When the region was set manually and privacy consent is unknown, the method returns without
     * changing either identifier. Otherwise it enables or disables both. Example: NPA with
     * e-privacy applicable disables both; NPA without e-privacy enables both.
     */
    fun updateIds() {
        val ids = identification as IdentificationManager
        val firebase = ids.firebaseIdentification
        val adjust = ids.adjustIdentification
        val privacy = privacyConsent as PrivacyConsentManager
        if ((appliesProvider as AppliesProvider).regionSource() == RegionSource.MANUAL &&
            privacy.state() == PrivacyConsentState.UNKNOWN
        ) {
            val channel = ConsentLog.channel
            val level = Level.CONFIG
            if (!channel.enabled) {
                return
            }
            channel.logger.log(
                level,
                "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown"
            )
            return
        }
        val ePrivacyApplies = privacy.isEPrivacyApplicable()
        if (!isBlockedByAgate() && (!isNpaByAgate() || !ePrivacyApplies)) {
            val channel = ConsentLog.channel
            val level = Level.CONFIG
            if (channel.enabled) {
                val logger = channel.logger
                val gdprState = (gdprConsent as GdprConsentManager).state()
                val privacyState = privacy.state()
                logger.log(level, "[ConsentManager] Update identification IDs. Gdpr: $gdprState. Privacy: $privacyState")
            }
            // When e-privacy applies, each identifier follows its own analytics consent; otherwise
            // both are enabled.
            if (ePrivacyApplies) {
                adjust.setEnabled(privacy.isAllowed(AnalyticsData.ADJUST))
                firebase.setEnabled(privacy.isAllowed(AnalyticsData.FIREBASE))
                return
            }
            adjust.setEnabled(true)
            firebase.setEnabled(true)
            return
        }
        val channel = ConsentLog.channel
        val level = Level.CONFIG
        if (channel.enabled) {
            channel.logger.log(
                level,
                "[ConsentManager] Skip IDs update, AGate state = (Blocked=" + isBlockedByAgate() +
                    ", NPA=" + isNpaByAgate() + "(ePrivacyApplies=" + ePrivacyApplies + "))"
            )
        }
        adjust.setEnabled(false)
        firebase.setEnabled(false)
    }

    /**
     * Works only in metrics mode, where `settings` is a `PrefsStore`. `apply` writes in the
     * background after the block has filled the editor.
     */
    fun editPrefs(block: (SharedPreferences.Editor) -> Unit) {
        val editor = ((settings as PrefsStore).source.preferences as SharedPreferences).edit()
        block(editor)
        editor.apply()
    }

    // Product metrics setup: the same fields hold the metric storages
    constructor(context: Context, sessionTracker: SessionTracker, sessionState: SessionStateProvider) {
        // Metric values are split over two preference stores, and every typed metric pref below
        // receives both.
        val metricsPrefs = ConsentAndroid.preferences(context, "com.lorrafen.ads.METRICS")
        val scope = MetricsScopes.scope
        settings = PrefsStore(metricsPrefs, scope)
        val nsPrefs = ConsentAndroid.preferences(context, "com.lorrafen.ads.METRICS_NS")
        secondarySettings = PrefsStore(nsPrefs, scope)
        // In this mode the parser, the lazy factory and the JSON string pref take the places of
        // the consent fields. Later code reads them through casts.
        identification = MetricParser(24)
        val factoryProvider = MetricFactoryProvider(this, 28)
        easyConsent = LazyValue(factoryProvider)
        gdprConsent = (settings as PrefsStore).string("p_product_metrics_json")
        ccpaConsent = LongMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, FirstLongMetricKey, scope)
        privacyConsent = LongMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, SecondLongMetricKey, scope)
        extraConsent = LongMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, ThirdLongMetricKey, scope)
        appliesProvider = DoubleMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, DoubleMetricKey, scope)
        activityTracker = IntMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, FirstIntMetricKey, scope)
        consentExtension = IntMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, SecondIntMetricKey, scope)
        agateSettings = IntMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, ThirdIntMetricKey, scope)
        configManager = FloatMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, FirstFloatMetricKey, scope)
        agateManager = FloatMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, SecondFloatMetricKey, scope)
        // Local aliases keep the assigned prefs at hand for the list and the JSON load below.
        val jsonPref = gdprConsent
        optInConsent = FloatMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, ThirdFloatMetricKey, scope)
        val firstMetric = ccpaConsent
        consentTracker = BooleanMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, FirstBooleanMetricKey, scope)
        val booleanMetric = consentTracker
        refreshMutex = BooleanMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, SecondBooleanMetricKey, scope)
        val secondBooleanMetric = refreshMutex
        startCheckCompleted = BooleanMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, ThirdBooleanMetricKey, scope)
        eventsSubject = StringMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, FirstStringMetricKey, scope)
        nextStepSubject = StringMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, SecondStringMetricKey, scope)
        consentChanges = StringMetricPref(settings as PrefsStore, secondarySettings as PrefsStore, ThirdStringMetricKey, scope)
        consentUpdates = SessionMetricPref(settings as PrefsStore, sessionState, scope)
        val secondarySessionMetric = SecondarySessionMetricPref(secondarySettings as PrefsStore, sessionState, scope)
        // The 18 typed metric prefs, including both session metrics, are collected in `cache`.
        stateHolder = secondarySessionMetric
        cache = CollectionUtils.listOf(
            firstMetric as MetricPref,
            privacyConsent as MetricPref,
            extraConsent as MetricPref,
            appliesProvider as MetricPref,
            activityTracker as MetricPref,
            consentExtension as MetricPref,
            agateSettings as MetricPref,
            configManager as MetricPref,
            agateManager as MetricPref,
            optInConsent as MetricPref,
            booleanMetric as MetricPref,
            secondBooleanMetric as MetricPref,
            startCheckCompleted as MetricPref,
            eventsSubject as MetricPref,
            nextStepSubject as MetricPref,
            consentChanges as MetricPref,
            consentUpdates as MetricPref,
            secondarySessionMetric
        )
        // The empty map is published in `startCheckJob` before the session subscriptions start, so
        // their handlers always find a map.
        val metricsMap = ConcurrentHashMap<String, ProductMetric>()
        startCheckJob = metricsMap
        val sessions = sessionTracker.sessionChanges()
        val sessionMapper = FlowMapper(sessions, 11)
        val sessionHandler = MetricsSessionHandler(this, null, 7)
        Subscriptions.launchIn(OnEachFlow(sessionMapper, sessionHandler, 3), scope)
        val state = sessionState.state
        val readOnlyState = ReadOnlyState(state)
        val stateAdapter = StateFlowAdapter(readOnlyState, 8)
        val stateHandler = SessionStateHandler(this, null, 25)
        Subscriptions.launchIn(OnEachFlow(stateAdapter, stateHandler, 3), scope)
        // With no saved JSON, the map stays empty.
        val json = (jsonPref as Pref).get() as String?
        if (json != null) {
            // Every config is parsed and every metric created before any is stored. A bad entry
            // therefore leaves the map empty rather than half filled.
            val error = runCatching {
                val array = JsonParsing.parse(json).asArray()
                val configs = array.map { (identification as MetricParser).parse(it as JsonNode) }
                val metrics = configs.map {
                    ((easyConsent as LazyValue).getValue() as MetricFactory).create(it as MetricConfig)
                }
                for (metric in metrics) {
                    metricsMap.put(metric.config.name, metric)
                }
                val channel = MetricsLog.channel
                val level = Level.CONFIG
                if (channel.enabled) {
                    channel.logger.log(level, "Saved product metrics successfully loaded. Metrics: " + metricsMap.keys)
                }
                Unit
            }.exceptionOrNull()
            // On failure, the severe log entry includes the whole saved JSON and the error.
            if (error != null) {
                val channel = MetricsLog.channel
                val level = Level.SEVERE
                if (channel.enabled) {
                    channel.logger.log(level, "Invalid saved JSON with metrics: $json", error)
                }
            }
        }
    }
}
