/*
 * Processes the items of a flow in one of several ways, chosen per instance by the byte `kind`,
 * where `owner` and `source` carry whatever that branch needs. In most branches `owner` is the
 * downstream collector and `source` supplies a filter, mapper, gate or dependency, so `emit`
 * filters, maps or enriches the value and passes the result on. Kinds 6, 22 and 26 and the
 * fallback branch emit nothing downstream and instead drive controllers, a coroutine launch or
 * touch feedback. Every branch casts `owner`, `source` and the value on each call, so a wrong
 * pairing for a kind fails only when an item arrives.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One instance serves one role: `kind` picks the branch in `emit`, and the types expected in
 * `owner` and `source` depend entirely on that branch.
 */
class FlowStep(
    val owner: Any?,
    val source: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {

    // Applies a new configuration to the controller and reconfigures its unit.
    suspend fun applyConfig(trigger: Boolean) {
        val config = source as PrimaryConfig
        val controller = owner as PrimaryController
        val log = PrimaryControllerLog.log
        val level = Level.CONFIG
        if (log.enabled) {
            log.logger.log(level, "Controller: Apply new config")
        }
        // The old unit config must be read before `controller.config` is replaced, or
        // `reconfigure` would receive the new config twice.
        val oldUnitConfig = controller.config.unitConfig
        val newUnitConfig = config.unitConfig
        controller.config = config
        // Milliseconds become whole seconds through integer division, so 1500 gives 1 and anything
        // below 1000 gives 0.
        controller.timer.intervalSeconds = (config.intervalMillis / 1000L).toInt()
        controller.availability.update(config.availability)
        controller.retryPolicy.settings = config.retrySettings
        controller.resource.settings = config.resourceSettings
        // The unit is reconfigured only after the timer, availability, retry and resource settings
        // hold the new values, and readiness is told last.
        controller.reconfigure(controller.unit, oldUnitConfig, newUnitConfig)
        controller.readiness.onConfig(config)
    }

    override suspend fun emit(value: Any?) {
        // Values outside 0 to 28, including negative bytes, all fall through to the touch-feedback
        // branch at the end.
        when (kind.toInt()) {
            0 -> {
                val downstream = owner as FlowCollector<Any?>
                val text = value as String
                (source as LazyResource).value
                val map: LinkedHashMap<*, *> = MapParser.parse(text)
                downstream.emit(map)
            }
            1 -> {
                val downstream = owner as FlowCollector<Any?>
                val pending = value as PendingPurchase
                // The billing client comes from the holder's lazy resource before the
                // acknowledgement starts.
                val client = ((source as ResourceHolder).resource as LazyResource).await() as BillingClient
                // Acknowledges the purchase and resumes with the listener's result.
                val result = suspendCancellableCoroutine<Any?> { continuation ->
                    val purchaseToken = pending.purchase.purchaseToken
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken).build()
                    val log = AcknowledgeLog.log
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[AcknowledgeAction] subscribe: purchaseToken($purchaseToken)")
                    }
                    // The coroutine stays suspended until the listener resumes the continuation,
                    // so the outcome it passes is what reaches the downstream.
                    client.acknowledgePurchase(params, AcknowledgeListener(pending, continuation, params))
                }
                downstream.emit(result)
            }
            2 -> {
                val downstream = owner as FlowCollector<Any?>
                val event = value as ActivityEvent
                // An event is forwarded only when its code appears in the `source` array. For
                // example, with [100, 101] a code of 101 passes and 102 is dropped.
                if (IntArrays.contains(source as IntArray, (event.code as Number).toInt())) {
                    downstream.emit(value)
                }
            }
            3 -> {
                val downstream = owner as FlowCollector<Any?>
                val event = value as TypedEvent
                val filter = source as TypeFilter
                // The check uses `==`, so a null filter type matches an event whose type is also
                // null.
                if (event.type == filter.type as EventType?) {
                    downstream.emit(value)
                }
            }
            4 -> {
                val downstream = owner as FlowCollector<Any?>
                val event = value as ActivityEvent
                // Kind 4 forwards only when the consent status matches BLOCKED, the activity is
                // not a ConsentActivity (a null activity passes this part) and the code is 100,
                // 101 or 102.
                val code = (event.code as Number).toInt()
                val activity = event.activity as Activity?
                if (ValueMatcher.matches((source as ConsentProvider).currentState().status, ConsentStatus.BLOCKED) &&
                    activity !is ConsentActivity &&
                    (code == 100 || code == 101 || code == 102)
                ) {
                    downstream.emit(value)
                }
            }
            5 -> {
                val downstream = owner as FlowCollector<Any?>
                // The cast only checks the type and accepts null. Whether the event passes depends
                // on the gate's `suppressed` flag at that moment.
                value as ActivityEvent?
                if (!(source as EventGate).suppressed) {
                    downstream.emit(value)
                }
            }
            6 -> {
                // The Boolean is only type-checked. Each item starts a new SuspendTask with tag 21
                // on the immediate main dispatcher.
                value as Boolean
                DispatcherRegistry.defaultDispatcher
                val dispatcher = MainDispatcherHolder.dispatcher.immediate
                val controller = owner as DisplayController
                val options = source as DisplayOptions
                CoroutineRunner.runIn(SuspendTask(controller, options, null, 21.toByte()), dispatcher)
            }
            7 -> {
                val downstream = owner as FlowCollector<Any?>
                value as StateEvent?
                val controller = source as DisplayController
                // A Boolean is emitted for every event, true when either unit is showing.
                val showing = controller.primaryUnit.isShowing() || controller.secondaryUnit.isShowing()
                downstream.emit(showing)
            }
            8 -> {
                val downstream = owner as FlowCollector<Any?>
                // Only events whose activity equals the `source` activity pass, and a null
                // `source` matches events with a null activity.
                val activity = (value as ActivityEvent).activity as Activity?
                if (activity == source as Activity?) {
                    downstream.emit(value)
                }
            }
            9 -> {
                val downstream = owner as FlowCollector<Any?>
                val timestamp = (value as Number).toLong()
                val loader = ((source as TimedScope).module as TimedModule).component.latestRecord
                // The loader is called again for every item, so the comparison uses the record
                // that is current at that moment.
                val record = loader.invoke() as TimedRecord
                // Equal times pass. With a record time of 1000, a value of 1000 is forwarded and
                // 999 is dropped.
                if (timestamp >= record.time) {
                    downstream.emit(value)
                }
            }
            10 -> {
                val downstream = owner as FlowCollector<Any?>
                value as List<*>?
                if (((source as ListGate).check as AvailabilityCheck).isAvailable()) {
                    // The list is forwarded only while the availability check in `source` returns
                    // true.
                    downstream.emit(value)
                }
            }
            11 -> {
                val downstream = owner as FlowCollector<Any?>
                val dto = value as ConfigDto
                val mapped = (source as ConfigMapper).map(dto)
                downstream.emit(mapped)
            }
            12 -> {
                val downstream = owner as FlowCollector<Any?>
                val text = value as String
                // A null Gson in `source` fails here with IllegalStateException before any
                // parsing.
                val gson = checkNotNull(source as Gson?)
                val parsed: Any? = gson.fromJson(text, SettingsDto::class.java as Type)
                downstream.emit(parsed)
            }
            13 -> {
                val downstream = owner as FlowCollector<Any?>
                val text = value as String
                val log = ConfigLog.log
                val level = Level.INFO
                if (log.enabled) {
                    log.logger.log(level, "Deserializing config into DTO")
                }
                val deserializer = source as ConfigDeserializer
                // A Gson instance is taken from the provider on each item, not cached in this
                // step.
                val gson = deserializer.gsonProvider.get() as Gson
                val dto: ConfigDto = gson.fromJson(text, ConfigDto::class.java)
                downstream.emit(dto)
            }
            14 -> {
                val downstream = owner as FlowCollector<Any?>
                val state = value as SessionState
                val tracker = source as SessionTracker
                // Only STARTED states whose number differs from the stored last number go on. With
                // a stored 3, a state numbered 3 is dropped and 4 passes.
                if (state.phase == SessionPhase.STARTED &&
                    state.number() != ((tracker.lastNumber as StoredValue).read() as Number).toInt()
                ) {
                    downstream.emit(value)
                }
            }
            15 -> {
                val downstream = owner as FlowCollector<Any?>
                // The predicate's result is cast to Boolean, so a non-Boolean result throws
                // ClassCastException.
                if ((source as ValueFilter).invoke(value) as Boolean) {
                    downstream.emit(value)
                }
            }
            16 -> {
                val downstream = owner as FlowCollector<Any?>
                value as TimedRecord?
                if ((source as RecordTracker).pending == null) {
                    // Records pass only while the tracker has nothing pending.
                    downstream.emit(value)
                }
            }
            17 -> {
                val downstream = owner as FlowCollector<Any?>
                val number = (value as Number).toInt()
                // This maps instead of filtering. With a minimum of 5, 7 is emitted as 7 and 4 is
                // emitted as null.
                val result: Int? = if (number >= (source as Threshold).minimum) number else null
                downstream.emit(result)
            }
            18 -> {
                val trigger = source as SessionTrigger
                val downstream = owner as FlowCollector<Any?>
                val state = value as SessionState
                // A null from `valueFor` means nothing is launched and nothing is emitted.
                val number = trigger.valueFor(state)
                var change: TriggerValue? = null
                if (number != null) {
                    val count = number.toInt()
                    // The update is launched in the trigger's scope and runs alongside, so it may
                    // not have finished when the downstream receives the change.
                    Launcher.launch(trigger.scope, TriggerUpdate(trigger, count, state))
                    val triggerValue = TriggerValue(count, null, null)
                    val log = ConfigTriggerLog.log
                    val level = Level.FINE
                    if (log.enabled) {
                        log.logger.log(level, "[ConfigTrigger] " + TriggerKey.current + " value change: " + triggerValue)
                    }
                    change = triggerValue
                }
                // `change` is non-null exactly when `valueFor` gave a number, so this check
                // repeats the one above.
                if (change != null) {
                    downstream.emit(change)
                }
            }
            19 -> {
                val signal: Signal = owner as CompletableSignal
                // The signal completes before forwarding, so anything waiting on it is released
                // even if the forward then suspends or throws.
                signal.complete(Unit)
                (source as ForwardingCollector).emit(value)
            }
            20 -> {
                try {
                    val downstream = owner as FlowCollector<Any?>
                    downstream.emit(value)
                } catch (e: Throwable) {
                    (source as ErrorHolder).error = e
                    throw e
                }
            }
            21 -> {
                val downstream = owner as FlowCollector<Any?>
                val transform = source as AsyncTransform
                val mapped = transform.invoke(value)
                downstream.emit(mapped)
            }
            // The Boolean is cast before the call, so a non-Boolean value fails here.
            22 -> applyConfig(value as Boolean)
            23 -> {
                val downstream = owner as FlowCollector<Any?>
                value as StateEvent?
                val ready = (source as PrimaryController).readiness.isReady()
                downstream.emit(ready)
            }
            24 -> {
                val downstream = owner as FlowCollector<Any?>
                val keys = value as Set<String>
                val matches = StringSetBuilder()
                val candidates = source as Array<String>
                for (candidate in candidates) {
                    for (key in keys) {
                        // Each candidate is tested against every key, so a candidate can be added
                        // once for each key that matches it.
                        if (TextMatcher.matches(candidate, key, true)) {
                            matches.add(candidate)
                        }
                    }
                }
                val built = SetBuilders.build(matches)
                // When nothing matched, the result is null and nothing is emitted, so the
                // downstream never receives an empty set.
                val result = if (!built.backing.isEmpty()) built else null
                if (result != null) {
                    downstream.emit(result)
                }
            }
            25 -> {
                val downstream = owner as FlowCollector<Any?>
                // Equality uses `==`, so a null placement passes when `source` is also null.
                if (value as Placement? == source as Placement?) {
                    downstream.emit(value)
                }
            }
            26 -> {
                value as Boolean
                val config = source as SecondaryConfig
                val controller = owner as SecondaryController
                val log = SecondaryControllerLog.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(level, "Controller: Apply new config")
                }
                // The new config is stored first, and availability and limits are applied before
                // the unit tracker is touched.
                controller.config = config
                controller.availability.update(config.availability)
                controller.limits.apply(config.limits)
                val tracker = controller.unitTracker
                val unit = config.unit
                // The unit state is rebuilt only when the unit id changes.
                if ((tracker.currentUnit as UnitInfo).id != unit.id) {
                    tracker.unitState = tracker.stateFor(unit)
                }
                // The current unit is replaced even when the id is unchanged, so other fields of
                // the unit stay up to date.
                tracker.currentUnit = unit
                controller.delaySetting.set(Conversions.convert(config.delay))
                controller.retrySetting.set(config.retry)
                // An update carrying the new priority is posted last, after every setting above
                // has been applied.
                controller.updates.post(ControllerUpdate(null, null, config.priority, 3))
            }
            27 -> {
                val downstream = owner as FlowCollector<Any?>
                value as StateEvent?
                val active = (source as SecondaryController).isActive
                downstream.emit(active)
            }
            28 -> {
                val downstream = owner as FlowCollector<Any?>
                // A value goes on only if it differs from the rewarded state. With state 2, a
                // value of 2 is dropped and 3 passes.
                if ((value as Number).toInt() != (source as RewardedImpl).state) {
                    downstream.emit(value)
                }
            }
            else -> {
                val event = value as TouchEvent?
                val node = owner as TouchFeedbackNode
                if (event is TouchPress) {
                    // The feedback factory is created on the first press and stored on the node,
                    // so later presses reuse it.
                    var factory = node.factory
                    if (factory == null) {
                        factory = FeedbackFactories.create(node.host)
                        node.factory = factory
                    }
                    // Each press creates and starts a new animation and stores it as the current
                    // one, replacing any earlier one.
                    val animation = factory.create(node)
                    animation.start(
                        event,
                        true,
                        node.targetSize,
                        node.targetRadius,
                        (node.colorProvider.value as ColorSpec).color,
                        (node.alphaProvider.value as AlphaSpec).pressedAlpha,
                        node.onInvalidate,
                    )
                    (node.currentAnimation as MutableValue).value = animation
                } else if (event is TouchRelease) {
                    // Release and cancel both finish the current animation. If none was stored,
                    // nothing happens.
                    val current = (node.currentAnimation as MutableValue).value as FeedbackAnimation?
                    current?.finish()
                } else if (event is TouchCancel) {
                    val current = (node.currentAnimation as MutableValue).value as FeedbackAnimation?
                    current?.finish()
                } else {
                    // `source` is used only in this last case, where any other event goes to the
                    // node's overlay with this scope.
                    val scope = source as EffectScope
                    node.overlay.handle(event, scope)
                }
            }
        }
    }
}
