/*
 * Tracks config-driven metrics. It keeps a map of ProductMetric entries built from the metric
 * registry, and each entry's updates are collected through a flow launched in scope. getMetrics
 * snapshots those entries while the stored TriggerState is enabled. The second constructor
 * restores preferences, may turn on start-session mode for the current session, registers this
 * object as the client's trigger listener and starts collecting config changes. The first
 * constructor only assigns fields from zzinv.a and zzinx.a results built from provider objects.
 * updateConfig swallows request failures and extractTriggered turns them into null.
 */
package unnamed

import android.content.Context
import com.google.android.gms.internal.ads.zzgdw
import com.google.android.gms.internal.ads.zzgdx
import com.google.android.gms.internal.ads.zzgec
import com.google.android.gms.internal.ads.zzgei
import com.google.android.gms.internal.ads.zzgfi
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.internal.ads.zzgfr
import com.google.android.gms.internal.ads.zzgfx
import com.google.android.gms.internal.ads.zzggj
import com.google.android.gms.internal.ads.zzggl
import com.google.android.gms.internal.ads.zzghc
import com.google.android.gms.internal.ads.zzghg
import com.google.android.gms.internal.ads.zzgie
import com.google.android.gms.internal.ads.zzgkj
import com.google.android.gms.internal.ads.zzgkl
import com.google.android.gms.internal.ads.zzgkn
import com.google.android.gms.internal.ads.zzgkp
import com.google.android.gms.internal.ads.zzgqd
import com.google.android.gms.internal.ads.zzgqk
import com.google.android.gms.internal.ads.zzgqo
import com.google.android.gms.internal.ads.zzgqs
import com.google.android.gms.internal.ads.zzgqx
import com.google.android.gms.internal.ads.zzgra
import com.google.android.gms.internal.ads.zzgre
import com.google.android.gms.internal.ads.zzgri
import com.google.android.gms.internal.ads.zzinv
import com.google.android.gms.internal.ads.zzinx
import com.google.android.gms.internal.ads.zziof
import com.google.android.gms.internal.ads.zzioh
import com.google.android.gms.internal.ads.zzioi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class ConfigTriggerManager {
    /**
     * Builds the provider objects in dependency order, and later providers take earlier ones as
     * arguments, so reordering these statements would pass fields that are not yet assigned.
     * configClient refers back to this instance.
     */
    constructor(service: ExecutorService, context: Context, options: zzgei) {
        this.configClient = this
        this.context = zzinx.a(context)
        this.sessionSource = zzinv.a(BaseProviderFactory.INSTANCE)
        this.executor = zzinx.a(service)
        val taskProvider = zzinv.a(
            zzgre(this.sessionSource as zzinv, this.context as zzinx, this.executor as zzinx)
        )
        val queueProvider = zzinv.a(zzgqs(this.context as zzinx, this.executor as zzinx))
        val workerProvider = zzinv.a(zzgra(this.context as zzinx, this.executor as zzinx))
        val executorProvider = zzinv.a(this.executor as zziof)
        val executorBaseProvider = zzinv.a(zzgfr(executorProvider, this.sessionSource as zzinv))
        val defaultProvider = zzinv.a(DefaultProviderFactory.INSTANCE)
        this.settings = zzinx.a(options)
        this.metricRegistry = zzinv.a(
            zzgfp(executorBaseProvider, defaultProvider, this.settings as zzinx)
        )
        this.metricsFilter = zzinv.a(zzgfi(this.executor as zzinx, this.settings as zzinx))
        this.scope = zzinv.a(
            zzggl(
                this.metricRegistry as zzinv,
                this.metricsFilter as zzinv,
                this.context as zzinx,
                this.executor as zzinx,
                this.settings as zzinx
            )
        )
        val setCount = zzioi.c
        // Three zzioh builders gather providers into groups of four, three and seven, each
        // finished with c(). The first constructor argument equals the number of a() calls that
        // follow it.
        val primaryBuilder = zzioh(4, 0)
        primaryBuilder.a(taskProvider)
        primaryBuilder.a(queueProvider)
        primaryBuilder.a(workerProvider)
        primaryBuilder.a(this.scope as zziof)
        val primarySet = primaryBuilder.c()
        val firstLink = ComponentLink(this, 0.toByte())
        val firstLinkProvider = zzinv.a(zzgkl(firstLink))
        val secondLink = ComponentLink(this, 1.toByte())
        val secondLinkProvider = zzinv.a(zzgkn(secondLink))
        val thirdLink = ComponentLink(this, 2.toByte())
        val thirdLinkProvider = zzinv.a(zzgkp(thirdLink))
        val storeProvider = zzinv.a(zzgri(this.sessionSource as zzinv, this.scope as zzinv))
        // triggerStore keeps the same store provider that the linked, combined, query, options,
        // aggregate and mode providers receive.
        this.triggerStore = storeProvider
        val linkedProvider = zzinv.a(
            zzghc(
                firstLinkProvider,
                secondLinkProvider,
                thirdLinkProvider,
                this.settings as zzinx,
                this.executor as zzinx,
                storeProvider
            )
        )
        val combinedProvider = zzinv.a(
            zzghg(
                linkedProvider,
                this.scope as zzinv,
                storeProvider,
                this.settings as zzinx,
                this.executor as zzinx
            )
        )
        this.metricsMap = zzinv.a(zzgdx(this.executor as zzinx))
        val contextQueryProvider = zzinv.a(
            zzgqk(
                storeProvider,
                this.metricsMap as zzinv,
                this.context as zzinx,
                this.settings as zzinx
            )
        )
        val contextOptionsProvider = zzinv.a(
            zzgqo(
                storeProvider,
                this.metricsMap as zzinv,
                this.context as zzinx,
                this.settings as zzinx
            )
        )
        val secondaryBuilder = zzioh(3, 0)
        secondaryBuilder.a(combinedProvider)
        secondaryBuilder.a(contextQueryProvider)
        secondaryBuilder.a(contextOptionsProvider)
        val secondarySet = secondaryBuilder.c()
        val aggregateProvider = zzinv.a(
            zzggj(primarySet, secondarySet, this.executor as zzinx, storeProvider)
        )
        val rootProvider = zzinv.a(RootProviderFactory.INSTANCE)
        val baseWrapperProvider = zzinv.a(zzgqx(this.sessionSource as zzinv))
        val fullBuilder = zzioh(7, 0)
        fullBuilder.a(rootProvider)
        fullBuilder.a(taskProvider)
        fullBuilder.a(queueProvider)
        fullBuilder.a(baseWrapperProvider)
        fullBuilder.a(workerProvider)
        fullBuilder.a(contextQueryProvider)
        fullBuilder.a(contextOptionsProvider)
        val fullSet = fullBuilder.c()
        this.startSessionNsId = zzinv.a(zzgqd(rootProvider, fullSet))
        this.startSessionMode = zzinv.a(zzgie(storeProvider))
        val modeProvider = zzinv.a(
            zzgkj(
                storeProvider,
                this.startSessionMode as zzinv,
                this.context as zzinx,
                this.settings as zzinx
            )
        )
        this.triggersEnabled = zzinv.a(
            zzgec(
                aggregateProvider,
                combinedProvider,
                this.startSessionNsId as zzinv,
                storeProvider,
                this.metricRegistry as zzinv,
                modeProvider,
                this.settings as zzinx
            )
        )
        this.config = zzinv.a(zzgdw(this.context as zzinx))
        this.sessionInfo = zzinv.a(zzgfx(this.executor as zzinx))
    }

    /**
     * The fields are typed Any? because the two constructors store different objects in them:
     * wrapped providers in the first, and concrete collaborators, preferences and state in the
     * second. The methods cast them to the types the second constructor stores.
     */
    val configClient: Any?
    val context: Any?
    val sessionSource: Any?
    val executor: Any?
    val settings: Any?
    val metricRegistry: Any?
    val metricsFilter: Any?
    val scope: Any?
    val metricsMap: Any?
    val startSessionNsId: Any?
    val startSessionMode: Any?
    val triggersEnabled: Any?
    var config: Any?
    val sessionInfo: Any?
    var triggerStore: Any? = null

    /**
     * Requests a config update through ConfigClient.requestUpdate and returns Unit whether the
     * request succeeds, fails or yields a non-Boolean. It runs as a resumable state machine: label
     * 0 starts the call, label 1 handles the resumed result, and any other label ends in
     * StateErrors.fail with null.
     */
    fun updateConfig(map: Map<String, Any>?, z: Boolean, continuation: FrameContinuation): Any? {
        // Reuse the caller's frame when it is being resumed, otherwise start a new one.
        val frame = if (continuation is UpdateConfigFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // The high bit flags a resume, and subtracting Int.MIN_VALUE restores the saved label;
            // for example, Int.MIN_VALUE + 1 becomes 1.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            UpdateConfigFrame(this, continuation)
        }
        var value = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // A failure delivered on resume is swallowed, just as a failure of the first call
                // is.
                ResultChecks.rethrowFailure(value)
            } catch (th: Throwable) {
                return kotlin.Unit
            }
        } else {
            ResultChecks.rethrowFailure(value)
            val lx = LogConfig.channel
            val level = Level.FINE
            if (lx.enabled) {
                lx.logger.log(level, "[ConfigTrigger] [CALL] updateConfigIgnoreError($z)")
            }

            try {
                val a: ConfigClient = configClient as ConfigClient
                // The label is set before the call so that a suspension resumes into the label 1
                // branch.
                frame.label = 1
                value = ConfigClient.requestUpdate(a, z, map, frame, 1)
            } catch (th: Throwable) {
                return kotlin.Unit
            }
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        try {
            // The Boolean result is only checked by the cast and then dropped; a wrong type is
            // swallowed as well.
            value as Boolean
        } catch (th: Throwable) {
        }
        return kotlin.Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun getMetricMap(): ConcurrentHashMap<MetricKey, TriggerMetric> {
        val value = sessionInfo
        val a: LazyValue = value as LazyValue
        return a.value as ConcurrentHashMap<MetricKey, TriggerMetric>
    }

    /**
     * Returns null when the current TriggerState is disabled. Otherwise every tracked metric
     * writes itself into one new snapshot, so an empty map yields an empty snapshot.
     */
    fun getMetrics(): MetricsSnapshot? {
        val zw = config as TriggerState
        if (!zw.enabled) {
            return null
        } else {
            val yy = MetricsSnapshot()

            for (y in getMetricMap().values) {
                y.writeTo(yy)
            }

            val fine = Level.FINE
            val e = LogConfig.channel
            if (!e.enabled) {
                return yy
            } else {
                e.logger.log(fine, "getMetrics: " + yy)
                return yy
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun watchNewMetrics() {
        for (value in CollectionUtils.toList(
                (metricRegistry as MetricRegistry).metrics.values
            ) as List<MetricProduct>) {
            val s = value.getId().value()
            val ow = MetricKey(s)
            if (getMetricMap().get(ow) == null) {
                val id = value.getId()
                val rz: ProductMetric =
                    when ((id as TypedProductId).type.ordinal) {
                        0 -> ProductMetric(value, ow, 1.toByte())
                        1 -> ProductMetric(value, ow, 0.toByte())
                        2 -> ProductMetric(value, ow, 2.toByte())
                        else -> {
                            io.bidmachine.g.a()
                            return
                        }
                    }

                // The metric is stored before its update flow is launched, so it is already in the
                // map that getMetrics reads.
                getMetricMap().put(ow, rz)
                val or = rz.updates()
                val kw1 = MetricAction(this, rz, null, 6.toByte())
                FlowLaunch.launchIn(MappedFlow(or, kw1, 3.toByte()), scope as ScopeRef)
                val e = LogConfig.channel
                val fine = Level.FINE
                if (e.enabled) {
                    e.logger.log(fine, "[ConfigTrigger] [Product] Watch new metric: " + s)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun extractTriggered(map: Map<String, Any>?): Any? {
            return if (map == null) {
                null
            } else {
                val result = try {
                    val gy = map.get("triggered") as ConfigEntry?
                    gy?.content()
                } catch (e: Throwable) {
                    FailedResult(e)
                }
                if (result !is FailedResult) result else null
            }
        }
    }

    /**
     * Chains the session tracker's flow through SessionFlowAdapter, SessionTransform and
     * DerivedFlow. It then launches that flow with SessionAction in SharedScope rather than in
     * this object's scope field.
     */
    fun observeSessions() {
        val d = (sessionSource as SessionTracker).sessionFlow
        val a = SessionFlowAdapter(d)
        val p = SessionTransform(a, this, 25.toByte())
        val d2 = DerivedFlow(p, 14.toByte())
        val z = SessionAction(this, null, 1.toByte())
        FlowLaunch.launchIn(MappedFlow(d2, z, 3.toByte()), SharedScope.INSTANCE)
    }

    /**
     * Wires the concrete collaborators directly and restores persisted state. The statement order
     * matters because later steps read fields assigned earlier: getMetricMap at the session check
     * needs sessionInfo, and watchNewMetrics launches into scope.
     */
    constructor(
        context: Context,
        configClient: ConfigClient,
        contextProvider: ContextProvider,
        sessionSource: SessionTracker,
        executorProvider: ExecutorProvider,
        settingsProvider: SettingsProvider,
        metricRegistry: MetricRegistry,
        metricsFilter: MetricsFilter,
    ) {
        this.configClient = configClient
        this.context = contextProvider
        this.sessionSource = sessionSource
        this.executor = executorProvider
        this.settings = settingsProvider
        this.metricRegistry = metricRegistry
        this.metricsFilter = metricsFilter
        val job = JobFactory.newJob()
        val dispatcher = DispatcherHolder.DEFAULT
        // The scope combines a new job, the background dispatcher pool and a handler element
        // tagged 17.
        this.scope = ScopeFactory.create(
            ContextOps.combine(job, DispatcherPool.background)
                .plus(ContextElement(ContextKeys.HANDLER, 17.toByte()))
        )
        this.metricsMap = AtomicBoolean(false)
        val prefsFile = PrefsFactory.open(context, "com.lorrafen.ads.CONFIG_TRIGGERS_LT")
        val prefsScope: ScopeRef = SharedScope.INSTANCE
        this.startSessionNsId = PrefsStore(prefsFile, prefsScope)
        // startSessionMode holds the boolean "triggers_enabled" preference, which defaults to
        // false. triggersEnabled holds the integer "start_session_ns_id" preference, which
        // defaults to 0. Both come from the same PrefsStore.
        this.startSessionMode = (this.startSessionNsId as PrefsStore).booleanPref("triggers_enabled", false)
        this.triggersEnabled = (this.startSessionNsId as PrefsStore).intPref(0, "start_session_ns_id")
        val initialState: TriggerState = StateMapper(27.toByte()).map(null)
        val enabled = (this.startSessionMode as Pref).read() as Boolean
        val options = initialState.options
        // The initial state takes its enabled flag from the stored preference and its options from
        // StateMapper mapping null.
        this.config = TriggerState(enabled, options)
        val init = DeferredInit(this, 17.toByte())
        this.sessionInfo = LazyValue(init)
        // When the stored number equals the current session's number, start-session mode is
        // switched on for every tracked metric and session observation begins. For example, stored
        // 5 with current 5 enables it, while stored 0 with current 5 does not.
        if (((this.triggersEnabled as Pref).read() as Number).toInt() == sessionSource.currentSession().number()) {
            val e = LogConfig.channel
            val level = Level.CONFIG
            if (e.enabled) {
                e.logger.log(level, "[ConfigTrigger] enable StartSessionMode for SessionRelay")
            }
            for (y in getMetricMap().values) {
                y.setStartSessionMode(true)
            }
            observeSessions()
        }
        watchNewMetrics()
        val client = this.configClient as ConfigClient
        (client as ConfigClientImpl).triggerListener = this
        val configFlow = ConfigFlows.mapped(client, StateMapper(27.toByte()))
        val action = ConfigUpdateAction(this, null, 5.toByte())
        FlowLaunch.launchIn(MappedFlow(configFlow, action, 3.toByte()), SharedScope.INSTANCE)
    }
}
