/*
 * Builds a BatteryMonitor for the given context and holds it for the manager's lifetime. The
 * monitor is fed from process-wide singletons: the ServiceLocator's tracker, the shared battery
 * status source and the EventTracker. Three helpers are created fresh for each manager.
 */
package com.lorrafen.battery

import android.content.Context

import androidx.annotation.Keep

import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.BatteryStatusSources
import unnamed.Clock2
import unnamed.ContextProvider
import unnamed.EventLoggerBridge
import unnamed.EventTracker
import unnamed.InstanceHolder
import unnamed.ServiceLocator

class BatteryManager(context: Context) {

    /**
     * Keep stops code shrinking from removing this field, which is this class's only reference to
     * the monitor.
     */
    @Keep
    private val tracker: BatteryMonitor

    init {
        val clock = Clock2()
        ServiceLocator.holder.get()
        // The holder's value is cast to ServiceLocator; any other type there throws
        // ClassCastException during construction.
        val lifecycleTracker = (ServiceLocator.holder.get() as ServiceLocator).tracker
        val statusSource = BatteryStatusSources.instance.get()
        val eventTracker = EventTracker.get()
        val eventLogger = EventLoggerBridge(eventTracker)
        val contextProvider = ContextProvider(context)
        // All collaborators are shared singletons except the clock, the event logger and the
        // context provider.
        tracker = BatteryMonitor(statusSource, lifecycleTracker, clock, contextProvider, eventLogger)
    }

    private companion object {
        private val logTag = InstanceHolder().apply {
            state = BatteryState.DEFAULT
        }
    }

}
