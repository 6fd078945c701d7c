/*
 * Coordinates fetching of remote config and of the cross-promo config that depends on it. The
 * constructor launches a background initializer and two flow pipelines, one built from
 * observeConfig and one from the API client's state. requestConfig is the central path: it checks
 * the shared flags in order, runs the fetch in the request manager's context, marks the config as
 * updated, emits on updateEvents and then passes the resulting config to requestCrossPromoConfig.
 * updateConfig and scheduleConfigRequest start these requests as fire-and-forget coroutines, and a
 * cancelled request can re-queue itself through scheduleConfigRequest.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.coroutineContext

class ConfigManager(
    context: Context,
) : ConfigController, CrossPromoController {

    companion object {
        val DEFAULT_OPTIONS = ConfigOptions().apply { factory = DefaultConfigFactory.DEFAULT }
    }

    /**
     * Set after a completed fetch. While true, any request without force is refused for the rest
     * of this manager's life.
     */
    var configUpdated = false
    var identificationFinished = false
    var identity: IdentityInfo? = null
    var environment: EnvironmentInfo? = null

    // Components
    val sessionHolder = LazyHolder(ComponentFactory(0))
    val configApiHolder = LazyHolder(ComponentFactory(3))
    val apiClientHolder = LazyHolder(ComponentProvider(context, 2))
    val crossPromoPreferences = CrossPromoPreferences(context)
    val configLoaderHolder = LazyHolder(ComponentProvider(context, 3))
    val cachePreferencesHolder = LazyHolder(ComponentProvider(context, 4))
    val configStoreHolder = LazyHolder(ManagerComponentFactory(this, 0))
    val crossPromoStoreHolder = LazyHolder(ManagerComponentFactory(this, 1))
    val trackerHolder = LazyHolder(ManagerComponentFactory(this, 2))
    val crossPromoConfigHolder = LazyHolder(ComponentFactory(1))
    val crossPromoApiHolder = LazyHolder(ComponentFactory(2))
    val requestManagerHolder = LazyHolder(SwitchAction(this, context, 14))

    // Transient flags
    val requestsAllowed = AtomicBoolean(false)
    val configTrigger = StartupTriggerHolder()
    val crossPromoTrigger = StartupTriggerHolder()
    val requestPending = AtomicBoolean(false)
    val updateEvents: SignalFlow = SignalFlows.create(0, 0, 6)
    /**
     * The same instance as updateEvents, so collectors of either see each emission from
     * requestConfig.
     */
    val configUpdates: SignalFlow = updateEvents
    val settingsHolder = LazyHolder(ComponentProvider(context, 1))

    val configGate = ObfuscatedHub("Config:")
    val crossPromoGate = ObfuscatedHub("Crosspromo:")
    val initJob: ProcessKillerHandle

    /**
     * The initializer launch comes before the pipelines, and its handle is kept in initJob. Both
     * pipelines collect on the background scope.
     */
    init {
        HandlerRegistry.handlers.add(SandboxIntentHandler())
        val scope = CoroutineScopes2.backgroundScope
        initJob = ObfuscatedHubLogger.launch(scope, null, null, ConfigInitializer(this), 3)

        val sessionFlow = observeConfig(VendorStatus(15.toByte()), true)
        val mapped = MappedFlow(sessionFlow, 3.toByte())
        val staged = FlowStage(mapped, 14.toByte())
        val sessionTask = TaskCoroutine(this, null, 1.toByte())
        FlowLaunchers.start(CoroutineLauncher(staged, sessionTask, 3.toByte()), scope)

        // Reading apiClientHolder.value here creates the API client eagerly during construction.
        val clientState = (apiClientHolder.value as ApiClientHolder).state
        val rawRetries = StateFlowWrapper(clientState)
        val switched = ByteSwitchFlow(rawRetries, 5.toByte())
        val retryStage = FlowStage(switched, 16.toByte())
        val retryTask = SuspendTask(this, null, 2.toByte())
        FlowLaunchers.start(CoroutineLauncher(retryStage, retryTask, 3.toByte()), scope)
    }

    /**
     * Wraps a flow built from z and this manager, dispatching its items to a task that also
     * receives p. Nothing is collected until the caller launches the returned stage.
     */
    fun observeConfig(p: ConfigSource, z: Boolean): FlowStage {
        val gz = ValueSet(z, this, null)
        val source = LambdaFlow(gz)
        val task = TaskCoroutine(this, p, null, 3.toByte())
        val dispatched = ContentFlowDispatcher(source, task, 5.toByte())
        return FlowStage(dispatched, 15.toByte())
    }

    // Suspends until both the config and the cross-promo gates are passed
    suspend fun awaitReady() {
        configGate.await()
        crossPromoGate.await()
    }

    fun sessionComponents(): ServiceLocator =
        sessionHolder.value as ServiceLocator

    fun configLoader(): RemoteConfigLoader =
        configLoaderHolder.value as RemoteConfigLoader

    fun scheduleConfigRequest(map: Map<String, Any>?) {
        ObfuscatedHubLogger.launch(CoroutineScopes2.backgroundScope, null, null, DeferredRequestTask(this, map, null, 25.toByte()), 3)
    }

    suspend fun requestConfig(
        force: Boolean,
        withRetry: Boolean,
        notifyOnCancel: Boolean,
        map: Map<String, Any>?,
    ): Serializable? {
        val log = ConfigLogging.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "Request config update. force: $force, withRetry: $withRetry")
        }

        // Each guard throws IllegalStateException through error(), so callers must catch it. Only
        // a cancelled coroutine returns normally, with the Boolean false as its Serializable
        // result.
        if (!requestsAllowed.get()) error("Config request is blocked. Ignore")
        if (!sessionComponents().session.lifecycle.isActive()) error("Session is not active. Ignore")
        if (!identificationFinished) error("Identification is not finished. Ignore")
        if (!ContextChecks.isActive(coroutineContext)) {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "Config coroutine cancelled. Ignore")
            }
            // The request is re-queued as a new background launch because the current coroutine
            // can no longer do the work.
            if (notifyOnCancel) {
                scheduleConfigRequest(map)
            }
            return false
        }

        val l = requestManagerHolder
        if (!force) {
            if (configUpdated) error("Config already was updated on this session. Ignore")
            // elapsedRealtime is monotonic. For example, with lastRequestTime 5,000 and a current
            // time of 12,000, the gap is 7,000 ms, so the request is refused. A forced request
            // skips both this check and the configUpdated check.
            if (SystemClock.elapsedRealtime() - (l.value as NetworkRequestManager).lastRequestTime < 10_000L)
                error("Config request was send less than 10s ago. Ignore")
        }

        if (log.enabled) {
            log.logger.log(Level.INFO, "Requesting config")
        }
        // runCatching also catches cancellation, so it can be re-queued below before it is
        // rethrown.
        val result = runCatching {
            val manager = l.value as NetworkRequestManager
            val st = ObfuscatedHubLogger.runIn(
                ConfigFetchCoroutine(environment, map, notifyOnCancel, manager, identity, withRetry, null),
                manager.requestContext
            ) as StateCoordinator
            configUpdated = true
            updateEvents.emit(Unit)
            requestPending.set(false)
            // A result that is not Loaded falls back to the cached config, so the cross-promo step
            // still gets a config, which may be null.
            val cfg = when (st) {
                is StateCoordinator.Loaded -> st.config
                else -> configLoader().loadCached()
            }
            requestCrossPromoConfig(cfg)
            st.value()
        }
        // On success the block's value is returned, and failures fall through to the rethrow.
        val failure = result.exceptionOrNull() ?: return result.getOrThrow()
        // This is the JVM type that coroutine cancellation uses, so a cancelled fetch re-queues
        // itself only when notifyOnCancel is set.
        if (notifyOnCancel && failure is CancellationException) {
            scheduleConfigRequest(map)
        }
        throw failure
    }

    suspend fun requestCrossPromoConfig(config: ConfigResponse?) {
        val log = ConfigLogging.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "Request CrossPromo config update")
        }

        val crossPromo = config?.adsConfig()?.crossPromo()
        val crossPromoEnabled = BooleanChecks.matches(true, crossPromo?.enabled())
        val prefetchEnabled = BooleanChecks.matches(true, crossPromo?.prefetch())

        // Written before the requestsAllowed check, so the prefetch preference is updated even
        // when the request is blocked or the session is inactive.
        crossPromoPreferences.prefetchEnabled = prefetchEnabled

        if (!requestsAllowed.get()) {
            if (log.enabled) {
                log.logger.log(Level.WARNING, "CrossPromo config request is blocked. Ignore")
            }
        } else if (!crossPromoEnabled) {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "CrossPromo disabled in Ads config. Clear cache")
            }
            val loader = configLoader()
            // A disabled cross-promo runs a storage task on the loader's IO context, which the log
            // line describes as clearing the cache. The call suspends until the task finishes.
            ObfuscatedHubLogger.runIn(StorageTask(loader, "", "{}", null, 5.toByte()), loader.ioContext)
        } else if (sessionComponents().session.lifecycle.isActive()) {
            // The cross-promo fetch is launched on the default scope and is not awaited, so this
            // method returns before it completes.
            ObfuscatedHubLogger.launch(CoroutineScopes2.defaultScope, null, null, CrossPromoTask(
                this,
                null,
                2.toByte()
            ), 3)
        } else {
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "Session is not active. Ignore")
            }
        }
    }

    /**
     * Fire-and-forget entry point. Failures and the guard exceptions of requestConfig are not
     * reported to the caller.
     */
    fun updateConfig(force: Boolean, withRetry: Boolean, notifyOnCancel: Boolean) {
        ObfuscatedHubLogger.launch(CoroutineScopes2.defaultScope, null, null, ConfigRequestTask(this, force, withRetry, notifyOnCancel, null), 3)
    }
}
