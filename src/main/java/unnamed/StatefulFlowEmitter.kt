/*
 * state and delegate are held untyped and cast per case on every emit, so each instance must be
 * built with the types its caseIndex expects or emit fails on a cast. Cases route events to a
 * handler or a lazily built worker, or forward values to a downstream collector only when a
 * condition holds, such as a positive tracker count, no suppression, changed config text or a
 * pending sync.
 */
package unnamed

import android.content.Intent
import java.util.logging.Level

// One collector body shared by several flows; [caseIndex] selects which one this instance serves.
class StatefulFlowEmitter(
    val state: Any,
    val delegate: Any,
    val caseIndex: Byte,
) : FlowCollector<Any?> {
    /**
     * The started flag is set before emitting, so only the first positive count emits START; e.g.
     * counts 0, 2, 3 emit once, at 2.
     */
    suspend fun emitStartIfPositive(count: Int) {
        if (count > 0) {
            val holder = state as StartupStateHolder
            if (!holder.started) {
                holder.started = true
                (delegate as FlowCollector<Any?>).emit(StartStateType.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex.toInt()) {
            0 -> {
                val event = value as Event
                val handler = state as EventHandler
                if (event is DirectEvent) {
                    // Direct events are handled at once when the handler is ready and otherwise
                    // sent to its sink.
                    if (handler.ready) {
                        handler.handleDirect(event)
                    } else {
                        handler.sink.send(event)
                    }
                } else {
                    var w = handler.worker
                    // The worker is built on the first non-direct event and reused for later ones.
                    if (w == null) {
                        w = Worker(
                            queue = handler.queue,
                            config = handler.config,
                        )
                        ResponseCloser.close(handler)
                        handler.worker = w
                    }
                    w.dispatch(event, delegate as DispatchScope)
                }
            }
            // Case 1 ignores the incoming value and emits delegate each time.
            1 -> {
                (state as FlowCollector<Any?>).emit(delegate as CodeEvent)
            }
            2 -> {
                val collector = state as FlowCollector<Any?>
                val intent = value as Intent
                val source = delegate as AdScope
                if (source.tracker.count > 0) {
                    collector.emit(intent)
                }
            }
            3 -> {
                val valueState = (delegate as ConfigTriggerSource).valueState as ValueState
                val collector = state as FlowCollector<Any?>
                val emittedValue = value as ConfigValue
                var trigger: ConfigTrigger? = null
                if (emittedValue is TextConfigValue) {
                    val newValue = emittedValue.text
                    // Matching ignores case: stored "On" and new "on" write and emit nothing; a
                    // null stored value differs from any text. Non-text values never trigger.
                    if (!newValue.equals(valueState.read() as String?, ignoreCase = true)) {
                        valueState.write(newValue)
                        trigger = ConfigTrigger(newValue, null, null)
                        val log = ConfigLog.INSTANCE
                        val level = Level.FINE
                        if (log.enabled) {
                            log.logger.log(level, "[ConfigTrigger] " + TriggerKeys.CONFIG + " value change: " + trigger)
                        }
                    }
                }
                if (trigger != null) {
                    collector.emit(trigger)
                }
            }
            4 -> {
                val collector = state as FlowCollector<Any?>
                val outputFlow = delegate as VisibilityState
                if (!outputFlow.suppressed) {
                    collector.emit(value)
                }
            }
            5 -> {
                emitStartIfPositive(value as Int)
            }
            else -> {
                // Only the value 101 is considered, and it is forwarded while the requested and
                // applied generations differ or shouldSync is set; caseIndex 6 and above land
                // here.
                if ((value as Int) != 101) return
                val holder = delegate as Holder
                val flow = holder.entry as SyncEntry
                val syncFlow = flow.stateFlow as FlowSourceType
                val syncState = syncFlow.value as SyncState
                if (syncState.requestedGeneration != syncState.appliedGeneration ||
                    syncState.shouldSync
                ) {
                    (state as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }
}
