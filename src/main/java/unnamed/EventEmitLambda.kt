package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Puts one event into the tracker's stream with the tracker's global parameters added; a
 * parameter that the event sets itself keeps the event's value.
 */
class EventEmitLambda(
    private val events: MutableSharedFlow<TrackableEvent>,
    private val continuation: Continuation<Any?>?,
    private val event: TrackableEvent,
    private val tracker: EventTracker,
) {
    fun invoke() {
        val data = event.data
        val globals = tracker.params
        for (key in globals.keySet()) {
            if (!data.containsKey(key)) {
                data.putString(key, globals.getString(key))
            }
        }
        events.tryEmit(event)
    }
}
