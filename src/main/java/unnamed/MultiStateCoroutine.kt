/*
 * Runs one of eight suspend bodies chosen by variant. They cover waiting for SDK initialization
 * and notifying Unity, and running PluginLoadBlock for a placement on a background dispatcher with
 * 0 or 1. They also run MainThreadActivityBlock for a live activity on the main dispatcher, emit
 * null or Unit to a collector, store a flag in a request's events map, and delete stored analytics
 * data. create copies the variant into a fresh instance and stores the lambda argument in data,
 * which each body casts to its own type. started is the resume label for every variant except 6,
 * where it is a payload that is stored rather than tested. Bodies that suspend set started and
 * clear data first.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import com.lorrafen.ads.unity.AdsPlugin
import org.json.JSONObject
import java.util.HashMap
import java.util.logging.Level

/**
 * Several suspend lambdas that share one class; [variant] selects the body that runs.
 */
class MultiStateCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Holds the argument passed to create, and is cleared to null before a body suspends, once the
     * value it needs has been handed on.
     */
    @JvmField
    var data: Any? = null

    @JvmField
    val variant: Byte

    /**
     * For variants other than 6 this is false on first entry and true on re-entry after a
     * suspension.
     */
    @JvmField
    var started: Boolean = false

    /**
     * The only way to build variant 6; the flag given here is the value that variant later stores.
     */
    constructor(started: Boolean, continuation: CoroutineContinuation?) : super(2, continuation) {
        variant = 6
        this.started = started
    }

    /**
     * Used for variants 0 to 5 and 7, with started left false.
     */
    constructor(arity: Int, continuation: CoroutineContinuation?, variant: Byte) : super(arity, continuation) {
        this.variant = variant
    }

    override fun create(value: Any?, continuation: CoroutineContinuation?): CoroutineContinuation {
        val coroutine = when (variant.toInt()) {
            // Any variant value outside 0 to 6 becomes 7, the analytics-deletion body.
            0, 1, 2, 3, 4, 5 -> MultiStateCoroutine(2, continuation, variant)
            // Variant 6 carries its flag into the new instance
            6 -> MultiStateCoroutine(started, continuation)
            else -> MultiStateCoroutine(2, continuation, 7.toByte())
        }
        coroutine.data = value
        return coroutine
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = kotlin.Unit
        val coroutine = create(value, continuation as CoroutineContinuation?) as MultiStateCoroutine
        // Variant 6 never suspends and its result is discarded, so invoke reports Unit.
        if (variant.toInt() == 6) {
            coroutine.invokeSuspend(unit)
            return unit
        }
        return coroutine.invokeSuspend(unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = kotlin.Unit
        when (variant.toInt()) {
            0 -> {
                // Waits for SDK initialization, notifies Unity and starts the availability observer
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The Unity message below is posted only after initialization has completed.
                    // started is set before the join so that a resumption skips it.
                    val initialization = AdsPlugin.sdk.initialization
                    started = true
                    if (initialization.join(this) === suspended) {
                        return suspended
                    }
                }
                // The Unity payload is an empty JSON object; if UnityBridge.handler is null the
                // message is simply not posted.
                val payload = JSONObject(HashMap<String, Any?>()).toString()
                val message = HandlerRunnable(0.toByte(), "EASdkInitialized", payload)
                val handler: Handler? = UnityBridge.handler
                if (handler != null) {
                    handler.post(message)
                }
                // Any throwable from startObservingAdsAvailability is captured as a ResultFailure
                // and only logged, so this body still returns Unit.
                val outcome: Any? = try {
                    AdsPlugin.startObservingAdsAvailability()
                    unit
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                val error = ResultValues.exceptionOrNull(outcome)
                if (error != null) {
                    val log = AdsPluginLogs.log
                    val level = Level.SEVERE
                    if (log.isEnabled) {
                        log.logger.log(level, "Can't start observing ads availability flow", error)
                    }
                }
                return unit
            }
            1 -> {
                // The placement is read before data is cleared and is passed into the block, null
                // included.
                val placement = data as String?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context = AppDispatchers.background
                    val block = PluginLoadBlock(placement, null, 0.toByte())
                    data = null
                    started = true
                    if (CoroutineBuilders.withContext(block, context, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                val placement = data as String?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context = AppDispatchers.background
                    // Same as variant 1, except that PluginLoadBlock receives 1 instead of 0.
                    val block = PluginLoadBlock(placement, null, 1.toByte())
                    data = null
                    started = true
                    if (CoroutineBuilders.withContext(block, context, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // data must be an ActivityEvent whose subject is an Activity, otherwise these
                    // casts throw ClassCastException.
                    val activity = (data as ActivityEvent).subject as Activity
                    // A finishing or destroyed activity is left alone, and the body returns Unit
                    // without suspending.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val log = CcpaLogs.log
                        val level = Level.WARNING
                        if (log.isEnabled) {
                            LogFormatting.logJoined(
                                "[Agate] Finishing [",
                                activity.javaClass.simpleName,
                                "], blocked by Agate!",
                                log.logger,
                                level
                            )
                        }
                        val block = MainThreadActivityBlock(activity, null, 4.toByte())
                        data = null
                        started = true
                        // Unlike variants 1 and 2, this block runs on the main dispatcher itself,
                        // not its immediate form.
                        if (CoroutineBuilders.withContext(block, MainDispatcherHolder.dispatcher, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = data as ValueCollector
                    data = null
                    started = true
                    // Variant 4 emits null and variant 5 emits Unit; both finish once the
                    // collector has accepted the value.
                    if (collector.emit(null, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            5 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = data as ValueCollector
                    data = null
                    started = true
                    if (collector.emit(unit, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                ResultChecks.throwOnFailure(result)
                // Runs to completion with no suspension point, wrapping the flag captured at
                // construction in a ValueSupplier and putting it under stateKey.
                val events = (data as RequestData).events
                val key = ListEmitter.stateKey
                events.put(key, ValueSupplier(0.toByte(), started))
                return unit
            }
            else -> {
                // Deletes stored analytics data; failures are only logged
                val outcome: Any?
                if (started) {
                    // On resumption a failed await surfaces here and is turned into a
                    // ResultFailure instead of propagating.
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    outcome = try {
                        // The lookup, casts and deleteAll all sit inside the try, so a missing
                        // service or a wrong type is logged the same way as a delete failure.
                        val services = ServiceHolder.provider.get() as ServiceHolder
                        val module = services.components.analyticsModule as AnalyticsModule
                        val task = (module.dataStore as AnalyticsDataStore).deleteAll()
                        data = null
                        started = true
                        // If the task is not done, the frame suspends with started true, and the
                        // resumed result is checked by the branch above.
                        if (TaskAwait.await(task, this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // Only failures are logged; either way the body completes with Unit.
                val error = ResultValues.exceptionOrNull(outcome)
                if (error != null) {
                    val log = CcpaLogs.log
                    val level = Level.SEVERE
                    if (log.isEnabled) {
                        log.logger.log(level, "[StopAppManager] Delete analytics data error", error)
                    }
                }
                return unit
            }
        }
    }
}
