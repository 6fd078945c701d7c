package app.analytics.ets

import kotlinx.coroutines.flow.FlowCollector

// lets through only the state code 102
internal class BackgroundStateFilter<T>(
    collector: FlowCollector<T>,
) : FlowCollector<T> by FlowCollector<T>({ state ->
    if ((state as Number).toInt() == 102) {
        // The original value is forwarded, not its Int conversion.
        collector.emit(state)
    }
})
