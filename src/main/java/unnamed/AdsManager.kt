/*
 * Starts and gates the ad module. Construction applies a device workaround, turns off the SDK log
 * and launches a start coroutine. initialize() then wires analytics and resolves the config
 * source. It waits on optional attribution and the interstitial restore job, and records state 1,
 * 2 or 3 in adsInitState. Public calls such as showBanner first pass that state through
 * checkAdsState, which admits only state 2. So they depend on initialize having finished
 * successfully. adsManagerComponent is assigned only on the enabled path.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.lorrafen.ads.analytics.AnalyticsControllerImpl
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.Triple
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("UNCHECKED_CAST")
class AdsManager(
    val application: Application
) : AdsApi, AdsControl {

    /**
     * Written at the end of initAnalytics from a coroutine; volatile so readers on other threads
     * see the fully built controller.
     */
    @Volatile
    var analyticsController: AnalyticsControllerImpl? = null

    /**
     * Assigned only by createAdsManagerComponent on the enabled path of initialize. Reading it
     * while the state is not 2 throws UninitializedPropertyAccessException, which is why
     * showBanner checks the state first.
     */
    lateinit var adsManagerComponent: AdsManagerComponent

    val signalQueue = CompletableDeferred<Unit>()

    private var analyticsInitState: Int by AtomicIntDelegate(9)

    val initStateDelegate = AtomicIntDelegate(9)

    /**
     * Only initialize writes this, setting 1, 2 or 3; the backing delegate stays reachable through
     * initStateDelegate.
     */
    var adsInitState: Int by initStateDelegate
        private set

    val configStore = PreferencesHolder(application)

    /**
     * initialize completes this only after adsManagerComponent has been assigned, so awaiting it
     * waits for the component.
     */
    val pendingRequests = CompletableDeferred<Unit>()

    /**
     * Each lazy resolves on first access through the typed getters below, and each getter casts
     * the provider's result to the declared type.
     */
    val componentLazy = lazy(AdsManagerProvider(this, 0))
    val interstitialHolderLazy = lazy(AdsManagerProvider(this, 1))
    val eventLoggerLazy = lazy(StaticProvider(5))

    val component: CoreComponent
        get() = componentLazy.value as CoreComponent

    val interstitialHolder: InterstitialController
        get() = interstitialHolderLazy.value as InterstitialController

    val eventLogger: ModuleEventLogger
        get() = eventLoggerLazy.value as ModuleEventLogger

    /**
     * Completes once: the later complete with defaults in initialize is ignored if a source was
     * supplied first. createAdsManagerComponent awaits it.
     */
    val requestChannel = CompletableDeferred<ConfigSource>()

    /** The ads status (banner, interstitial, rewarded enabled) once the ad formats exist. */
    val adsStatus = MutableStateFlow<Triple<Boolean, Boolean, Boolean>?>(null)

    /**
     * Drops the initial null, so collectors only see statuses once they are set; StateFlow also
     * skips repeats of an equal triple.
     */
    val eventsFlow: Flow<Triple<Boolean, Boolean, Boolean>> = adsStatus.filterNotNull()

    /**
     * linkedMapOf keeps insertion order, so the trackers list built in initAnalytics is rewarded,
     * interstitial, promo main, banner. The same map instance goes into AdsManagerComponent.
     */
    val adTypeConfigs = linkedMapOf(
        AdType.REWARDED to AdTypeTracker(),
        AdType.INTERSTITIAL to AdTypeTracker(),
        AdType.PROMO_MAIN to AdTypeTracker(),
        AdType.BANNER to AdTypeTracker()
    )

    val lazyInit = SuspendOnce(InitBlock(this, null, 1) as suspend () -> Any?)

    /** The attribution gate of the ads init: on a first start it waits for the install attribution. */
    val attribution = AttributionComponents(application).also { AttributionComponents.holder.state = it }

    init {
        runOperationsOnInit()

        val logger = SdkLog.logger
        // Only SdkLog's logger is turned off; the AdsManagerLog messages in runOperationsOnInit
        // are unaffected.
        logger.setLevel(Level.OFF)

        // Fire-and-forget on AdsScope, so the constructor returns without waiting for this block.
        AdsScope.scope.launch(block = StartBlock(this, null, 5) as suspend CoroutineScope.() -> Unit)
        AttributionManager.DEFAULT_CONFIG.state = AttributionManager()
    }

    /**
     * The workaround applies only when the manufacturer string matches case-insensitively and the
     * API level is below 28 (P). The inner runCatching swallows an install failure without
     * logging; only failures around it reach the SEVERE log.
     */
    private fun runOperationsOnInit() {
        runCatching {
            if (Build.MANUFACTURER.equals(other = "huawei", ignoreCase = true)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    val logger = AdsManagerLog.logger
                    if (logger.isEnabled) {
                        logger.delegate.log(Level.FINE, "Apply Huawei Verifier fix")
                    }
                    runCatching { HuaweiVerifierFix.install(application.baseContext) }
                }
            }
        }.onFailure {
            val logger = AdsManagerLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.SEVERE, "AdsManagerTools init error: ${it.message}", it)
            }
        }
    }

    /**
     * Suspends until requestChannel holds a source; when called from initialize, it has already
     * been completed there.
     */
    suspend fun createAdsManagerComponent(config: AdsConfig) {
        val core = component
        val configSource = requestChannel.await()
        adsManagerComponent = AdsManagerComponent(core, configSource, config, adTypeConfigs)
    }

    /**
     * Any throwable inside the block is logged, tracked as ad_module_init_failed and reported,
     * then leaves state 3. The Result is returned either way, so callers can inspect the failure.
     */
    suspend fun initialize(): Result<Unit> {
        val result = runCatching {
            initAnalytics()
            // initAnalytics runs on every call, before this check. A repeat call after success
            // re-registers the params and restarts the interstitial job, then stops here with
            // state still 2.
            if (adsInitState == 2) {
                return@runCatching
            }
            // Falls back to the default config source unless one was already supplied
            requestChannel.complete(ConfigSource(ConfigModuleImpl.defaults.get() as ConfigProvider))
            val configSource = requestChannel.await()
            val config = (ConfigLoadBlock(configSource, null, 1) as suspend () -> Any?).invoke() as AdsConfig
            // Published before the wait below, so the attribution gate uses this config's
            // settings.
            attribution.settings.value = config.attribution
            // Past the gate's own timeout too, should the attribution SDK never report.
            if (config.attribution.enabled) withTimeoutOrNull(config.attribution.timeoutMs + 1000L) { attribution.dispatcher.await() }
            val interstitial = interstitialHolder
            // Both outcomes below start once the interstitial job has restored the last show's time.
            interstitial.job?.join()
            // initAnalytics launches a fresh job on every call, so clearing it after the join
            // leaves nothing to join until the next call.
            interstitial.job = null
            val state: Int
            // Ads count as disabled if the config is off or the purchase flag is set. The flag is
            // read again for the log message, and adsManagerComponent stays unassigned here.
            if (!config.isEnabled ||
                (configStore.preferences as AdsPreferences).booleanPref("disable_ads_purchased", false).get()
            ) {
                val logger = AdsManagerLog.logger
                if (logger.isEnabled) {
                    logger.delegate.log(
                        Level.INFO,
                        "AdsManager init: ADS disabled. config: " + config.isEnabled + ", no-ads: " +
                            (configStore.preferences as AdsPreferences).booleanPref("disable_ads_purchased", false).get()
                    )
                }
                eventLogger.eventTracker.track(AnalyticsEvent(Bundle(), "ad_module_disabled", false, false))
                state = 1
            } else {
                val logger = AdsManagerLog.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.INFO, "AdsManager init: all checks passed. Start init")
                }
                // The component is created before pendingRequests completes and before the state
                // becomes 2. Therefore checkAdsState can never admit a call while
                // adsManagerComponent is still unassigned.
                createAdsManagerComponent(config)
                pendingRequests.complete(Unit)
                state = 2
            }
            adsInitState = state
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger = AdsManagerLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.SEVERE, "AdsManager init error: ${error.message}", error)
            }
            eventLogger.eventTracker.track(AnalyticsEvent(Bundle(), "ad_module_init_failed", false, false))
            ErrorReporter.reportError(error)
            adsInitState = 3
        }
        return result
    }

    /**
     * Registers the last_inter_sec and inter_delay params and restarts the interstitial job. It
     * builds every analytics module from the core component and reports an app update. It then
     * sets analyticsController and suspends until the readiness flag and startup completion.
     * initialize continues only after both.
     */
    suspend fun initAnalytics() {
        val lastInterRegistry = (component.configModule as ConfigModuleImpl).customParams
        lastInterRegistry.params.put(ParamKey("last_inter_sec"), ParamProvider(AdsManagerProvider(this, 2)))
        val interDelayRegistry = (component.configModule as ConfigModuleImpl).customParams
        interDelayRegistry.params.put(ParamKey("inter_delay"), ParamProvider(AdsManagerProvider(this, 3)))

        val interstitial = interstitialHolder
        // The previous job is cancelled before relaunching, so only the newest restore job runs
        // and initialize joins that one.
        interstitial.job?.cancel(null)
        interstitial.job = null
        interstitial.job = interstitial.scope.launch(
            block = InterstitialBlock(interstitial, null, 5) as suspend CoroutineScope.() -> Unit
        )

        val context: Context = component.context
        val configModule = component.configModule
        val trackingStorage = component.trackingStorage
        val eventTracker = component.eventTracker
        val deviceInfo = component.deviceInfo
        val activityTracker = component.activityTracker
        val sessionTracker = component.sessionTracker
        val stateModule = component.stateModule
        val settings = component.settings
        val readinessModule = component.readinessModule
        val impressionSettings = component.impressionSettings
        val trackers = adTypeConfigs.values.toList()

        val deviceAnalytics = DeviceAnalytics(deviceInfo, context.contentResolver, DeviceEventSender(eventTracker))
        val sessionAnalytics = SpentTimeTracker(sessionTracker, settings, SessionEventSender(eventTracker, false))
        val activityAnalytics = ActivityAnalytics(deviceInfo, activityTracker, ActivityEventSender(eventTracker))
        val contextState = StateHolder(context, 9)
        val preferencesHolder = PreferencesHolder(context)
        val readinessState = readinessModule.holder().value as StateHolder
        // Seeded with StateDefaults.INITIAL, then replaced by each emission of the state source.
        // The collector lives on AnalyticsScope, and each initAnalytics call adds another.
        val latestState = StateHolder(0)
        latestState.value = StateDefaults.INITIAL
        stateModule.source.observe()
            .onEach(StateBlock(latestState, null, 1) as suspend (Any?) -> Unit)
            .launchIn(AnalyticsScope.scope)
        val primaryAdapter = ActivityAnalyticsAdapter(activityAnalytics, 0)
        val contextAdapter = ContextAdapter(context, 22)
        val adAnalytics = AdAnalytics(
            preferencesHolder,
            readinessState,
            latestState,
            contextState,
            sessionTracker,
            primaryAdapter,
            activityTracker,
            trackers,
            settings,
            trackingStorage,
            contextAdapter
        )
        val secondaryAdapter = ActivityAnalyticsAdapter(activityAnalytics, 1)
        val impressionHelper = ImpressionHelper(secondaryAdapter, contextState, eventTracker, impressionSettings, 11)
        val impressionAnalytics = StabilityTrackerImpl(
            configModule,
            deviceInfo,
            trackers,
            settings,
            impressionHelper,
            trackingStorage,
            impressionSettings,
            context
        )
        val extraAnalytics = AppUpdateTracker()

        // Reports an app update once per version change
        val lastAppVersionPref = settings.lastAppVersionPref
        // Example: stored 1.0, current 1.1 reports old 1.0 and new 1.1, then stores 1.1. With
        // nothing stored, it reports with old version "" only if the session value has moved from
        // its initial one. The version is saved either way, and equal versions do nothing.
        val lastAppVersion = lastAppVersionPref.store.preferences.getString("last_app_version", null)
        val appVersion = getAppVersion(context)
        if (lastAppVersion != appVersion) {
            val session = sessionTracker.session
            if (lastAppVersion != null || session.initialValue != session.currentValue) {
                val oldVersion = lastAppVersion ?: ""
                val event = EventBuilder("ad_app_update", false, false, 8)
                // Arguments are value first, then key.
                event.put(oldVersion, "old_app_version")
                event.put(appVersion, "app_version")
                eventTracker.track(event.build())
            }
            // apply() persists asynchronously; the in-memory preferences change at once.
            lastAppVersionPref.store.preferences.edit().putString("last_app_version", appVersion).apply()
        }

        analyticsController = AnalyticsControllerImpl(
            AnalyticsModules(
                deviceAnalytics,
                sessionAnalytics,
                extraAnalytics,
                activityAnalytics,
                adAnalytics,
                impressionAnalytics,
                1
            )
        )
        // Set only after the controller is assigned, so state 2 implies a controller exists.
        analyticsInitState = 2
        AdsScope.scope.launch(block = StateBlock(this, null, 8) as suspend CoroutineScope.() -> Unit)

        // Both awaits must finish before initialize loads the config.
        awaitReady(component.readinessModule.readyFlag())
        component.startup.completion.await()
    }

    /**
     * Each failed check only logs and returns; the caller gets no result. The order is server
     * flag, local flag, height, placement, activity, duplicate request, then thread.
     */
    fun showBanner(placement: String, position: BannerPosition, offset: Int) {
        if (checkAdsState(adsInitState)) {
            val banner = adsManagerComponent.bannerController as BannerController
            val availability = banner.availability
            val logger = BannerLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "Show attempt")
            }
            if (!(availability.serverEnabled as AtomicBoolean).get()) {
                if (logger.isEnabled) {
                    logger.delegate.log(Level.INFO, "Show attempt failed: disabled on server")
                }
            } else if (!(availability.localEnabled as AtomicBoolean).get()) {
                if (logger.isEnabled) {
                    logger.delegate.log(Level.INFO, "Show attempt failed: disabled locally")
                }
            } else if (banner.bannerHeight() <= 0) {
                if (logger.isEnabled) {
                    logger.delegate.log(Level.SEVERE, "Show attempt failed: unsupported banner height")
                }
            } else if (!banner.config.placements.contains(placement)) {
                if (logger.isEnabled) {
                    logger.delegate.log(Level.INFO, "Show attempt failed: placement $placement disabled.")
                }
            } else {
                val activityTracker = banner.activityTracker
                // A null activity ends the attempt before showRequested is touched.
                val activity: Activity? = activityTracker.findActivity(
                    activityTracker.current,
                    Arrays.copyOf(intArrayOf(100, 101, 102), 3),
                    ActivityFilter(19)
                )
                if (activity == null) {
                    if (logger.isEnabled) {
                        logger.delegate.log(Level.WARNING, "Show attempt failed: no valid activity found")
                    }
                } else if (banner.showRequested.getAndSet(true)) {
                    if (logger.isEnabled) {
                        logger.delegate.log(Level.INFO, "Show attempt failed: show already requested")
                    }
                } else if (isMainThread()) {
                    banner.activityRef = WeakReference(activity)
                    if (banner.currentBanner != null) {
                        if (!banner.config.reuseEnabled) {
                            if (logger.isEnabled) {
                                logger.delegate.log(Level.CONFIG, "Reuse denied: disabled in config")
                            }
                            banner.destroyBanner()
                        } else {
                            // The requested layout is taken as a snapshot of activity, content
                            // container, height, offset and position. If it differs from the
                            // current banner's snapshot under BannerContainerSnapshot's equals,
                            // the banner is destroyed so a new one is created below.
                            val layout = activity.findViewById<View>(android.R.id.content) as FrameLayout
                            val height = banner.bannerHeight()
                            val request = BannerContainerSnapshot(
                                activity.hashCode(),
                                layout.hashCode(),
                                height,
                                offset,
                                position
                            )
                            val current = banner.currentBanner
                            val previous = if (current != null) {
                                BannerContainerSnapshot(
                                    current.requireActivity().hashCode(),
                                    current.container.hashCode(),
                                    current.height,
                                    current.offset,
                                    current.position
                                )
                            } else {
                                null
                            }
                            if (request == previous) {
                                if (logger.isEnabled) {
                                    logger.delegate.log(Level.CONFIG, "Reuse allowed: all conditions are met")
                                }
                            } else {
                                if (logger.isEnabled) {
                                    logger.delegate.log(Level.CONFIG, "Reuse denied: show rules changed")
                                }
                                banner.destroyBanner()
                            }
                        }
                    }
                    // currentBanner is non-null here only if reuse was allowed. The banner is then
                    // shown again, and either way it is attached to the activity.
                    if (banner.currentBanner != null) {
                        banner.showCurrent(placement)
                    } else {
                        banner.createBanner(placement, activity, offset, position)
                    }
                    banner.attach(activity)
                } else {
                    // Off the main thread, the same arguments are posted to the main looper rather
                    // than touching views here.
                    Handler(Looper.getMainLooper()).post(ShowBannerRunnable(banner, activity, offset, position, placement))
                }
            }
        }
    }

    companion object {
        /**
         * The factory is set when the companion initializes, before any caller can use the holder.
         */
        @JvmField
        val instanceHolder: InstanceHolder = InstanceHolder().also { it.factory = AdsManagerFactory }

        // States: 0 = not initialized, 1 = ads disabled, 2 = ready, 3 = init error
        @JvmStatic
        fun checkAdsState(state: Int): Boolean {
            // Only 2 returns true. 0 logs SEVERE, 1 and 3 log FINE, any other value logs WARNING,
            // and all of these return false.
            val logger = AdsManagerLog.logger
            when (state) {
                0 -> if (logger.isEnabled) {
                    logger.delegate.log(
                        Level.SEVERE,
                        "Ads API can't be touched before initialization process will complete!\nPlease, check your integration!"
                    )
                }
                1 -> if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "Ads API call skipped, ads disabled")
                }
                2 -> return true
                3 -> if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "Ads API call skipped, init error")
                }
                else -> if (logger.isEnabled) {
                    logger.delegate.log(Level.WARNING, "Unknown state: $state")
                }
            }
            return false
        }
    }
}
