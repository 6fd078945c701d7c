package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards every item of the event's inner flow to the collector.
internal val collectCodeEvent: suspend FlowCollector<Any?>.(Any?) -> Unit = { value ->
    emitAll((value as CodeEvent).flow)
}
