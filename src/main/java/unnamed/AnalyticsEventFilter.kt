/*
 * Forwards analytics events to a downstream collector only when a filter adapter accepts them;
 * emitWithLogging also checks the event's service list and the adapter's state, and logs each
 * reason for dropping an event.
 */
package unnamed

import android.util.Log
import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsEventFilter(
    private val downstream: FlowCollector<Any?>,
    private val filter: AdapterBase2
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not an AnalyticsEvent, null included, throws a ClassCastException
        // here.
        if (filter.shouldHandle(value as AnalyticsEvent)) {
            downstream.emit(value)
        }
    }


    suspend fun emitWithLogging(event: AnalyticsEvent,) {
        val filterName = filter.adapterConfig.name
        val tag = filter.adapterConfig

        val eventEnabled = event.source.getServices().contains(filterName)
        val enabled = !filter.isSuspended() && filter.isReady

        if (!eventEnabled) {
            Log.w("AnalyticsDisabled", "$tag: event disabled $event")
        }

        if (!enabled) {
            val logger = AnalyticsModuleHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.WARNING, "$tag: Skip event $event")
            }
        }

        // Both checks run and log before this point, so one dropped event can log two warnings.
        if (enabled && eventEnabled) {
            downstream.emit(event)
        }
    }
}
