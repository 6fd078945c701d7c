/*
 * A single FlowCollector class that implements several flow operators. The mode byte selects a
 * consent filter, a Boolean writer, a config differ, a distinct-by-key filter, a drop-while
 * filter, a first-value abort, a state resolver, or a forward into another coroutine context. The
 * constructor used decides what target, state and extra hold, and each branch casts them, so a
 * mode paired with the wrong constructor fails with ClassCastException. Per-collection memory
 * lives in the Ref objects passed in, such as previous values, flags and counters, so sharing one
 * instance across concurrent collections would mix their state.
 */
package unnamed

import android.util.Log
import java.io.Serializable
import java.util.logging.Level
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flow operators; [mode] selects what [emit] does
 * with [target], [state] and [extra].
 */
class ConfigFlowCollector : FlowCollector<Any?> {

    @JvmField
    val mode: Byte

    @JvmField
    val state: Any?

    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    constructor(collector: FlowCollector<*>, context: CoroutineContext) {
        // Mode 7 is not matched in emit, so it takes the else branch; state keeps the context's
        // thread context elements and extra wraps the downstream collector.
        mode = 7
        target = context
        state = CommonUtils.threadContextElements(context)
        extra = EmitLambda(collector, null, 1)
    }

    constructor(state: Any?, previous: Ref.ObjectRef<*>, collector: FlowCollector<*>, mode: Byte) {
        this.mode = mode
        this.state = state
        extra = previous
        target = collector
    }

    constructor(target: Any?, state: Any?, extra: Any?, mode: Byte) {
        this.mode = mode
        this.target = target
        this.state = state
        this.extra = extra
    }

    constructor(state: Serializable, collector: FlowCollector<*>, extra: Any?, mode: Byte) {
        this.mode = mode
        this.state = state
        target = collector
        this.extra = extra
    }

    /**
     * Compares [value] with the previously seen values and emits the resulting change, if any.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitConfigChange(value: ConfigValues) {
        // The stored element is cast without a null check, so it must already hold a ConfigValues
        // before the first value arrives.
        val previous = extra as Ref.ObjectRef<Any?>
        val trigger = state as ConfigTrigger
        val change = trigger.combine(
            trigger.diff((previous.element as ConfigValues).first, value.first),
            trigger.diff((previous.element as ConfigValues).second, value.second),
            trigger.diff((previous.element as ConfigValues).third, value.third),
        )
        // With no change, nothing is emitted, but the latest values are still recorded so the next
        // diff compares against them.
        if (change == null) {
            previous.element = value
            return
        }
        (target as FlowCollector<Any?>).emit(change)
        val log = ConfigTriggerLogger.log
        val level = Level.FINE
        if (log.enabled) {
            log.delegate.log(level, "[ConfigTrigger] " + trigger.key + " value change: " + change)
        }
        // Updated after emit, so if the downstream emit throws, the previous values are kept.
        previous.element = value
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                // Forwards a gdpr event only when the provider is active and listed in the consent
                val handler = state as AnalyticsHandler
                val collector = target as FlowCollector<Any?>
                val event = value as GdprEvent
                val provider = handler.provider
                // Consent means the consent's services list contains this provider's serviceId.
                val consented = (event.consent.services as Iterable<*>).contains(provider.serviceId)
                var allowed = false
                // Sending requires all three: the user is not opted out, the handler is not
                // paused, and the handler is enabled.
                if (!(extra as AnalyticsSettings).isOptedOut() && !handler.isPaused() && handler.enabled) {
                    allowed = true
                }
                // The two warnings are independent; for example, a consented event while paused
                // logs only the skip, and emits nothing.
                if (!consented) {
                    Log.w("AnalyticsDisabled", "$provider: gdpr event disabled $event")
                }
                if (!allowed) {
                    val log = AnalyticsLogger.log
                    val level = Level.WARNING
                    if (log.enabled) {
                        log.delegate.log(level, "$provider: Skip gdpr event $event")
                    }
                }
                if (allowed && consented) {
                    collector.emit(value)
                }
            }

            1 -> {
                val enabled = value as Boolean
                val inputs = state as ConditionInputs
                (target as MutableValue).value = if (enabled) {
                    ((extra as ValueHolder).value as (Any?, Any?) -> Any?)
                        .invoke(inputs.current(), (inputs.observed as ObservableValue).value) as Boolean
                } else {
                    false
                }
            }

            2 -> emitConfigChange(value as ConfigValues)

            3 -> {
                // Emits only when the selected key differs from the previous one
                val previousKey = extra as Ref.ObjectRef<Any?>
                val flow = state as DistinctFlow
                val key = flow.keySelector.invoke(value)
                val previous = previousKey.element
                // A stored CommonUtils.NULL object always lets the value through; otherwise keys
                // A, A, B emit the first A, drop the second, then emit B.
                if (previous === CommonUtils.NULL || !CommonUtils.areEqual(previous, key)) {
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            4 -> {
                // Drops values while the predicate holds, then passes everything through
                val matched = state as Ref.BooleanRef
                // Once the flag is set, the predicate is never called again.
                if (matched.element) {
                    (target as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = extra as suspend (Any?) -> Boolean
                // With predicate x < 3 and values 1, 2, 5, 1, the first two are dropped, and 5 and
                // the final 1 are emitted.
                if (!predicate.invoke(value)) {
                    matched.element = true
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            5 -> {
                // Emits the first value and then aborts the flow
                val counter = state as Ref.IntRef
                // The counter is raised before the test, so when it starts at 0 the first value
                // goes through FlowAbort.emitAbort with extra.
                val consumed = ++counter.element
                val collector = target as FlowCollector<Any?>
                if (consumed >= 1) {
                    FlowAbort.emitAbort(collector, value, extra)
                    return
                }
                collector.emit(value)
            }

            6 -> {
                val collector = target as FlowCollector<Any?>
                // The incoming value is ignored; each arrival triggers a fresh resolution whose
                // result is emitted.
                val resolved = StateResolver.resolve(extra as ResolverSource, state as ResolverStore, true, false)
                collector.emit(resolved)
            }

            else -> {
                ContextSwitching.withContextUndispatched(
                    target as CoroutineContext,
                    value,
                    state,
                    extra as EmitLambda,
                )
            }
        }
    }
}
