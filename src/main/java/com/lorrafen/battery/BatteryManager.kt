package com.lorrafen.battery

import android.content.Context

import androidx.annotation.Keep

import unnamed.ApiClientWrapper
import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.BatteryStatusSources
import unnamed.Clock2
import unnamed.ContextProvider
import unnamed.DispatchHolder
import unnamed.EventLoggerBridge
import unnamed.EventTracker
import unnamed.InstanceHolder
import unnamed.ServiceLocator

class BatteryManager(context: Context) {

    /**
     * Kept so shrinking does not drop this field, which holds the monitor for as long as this
     * manager lives.
     */
    @Keep
    private val tracker: BatteryMonitor

    init {
        val clock = Clock2()
        ServiceLocator.get()
        val lifecycleTracker = ServiceLocator.get().appLifecycleTracker
        val statusSource = BatteryStatusSources.instance.get()
        val eventTracker = EventTracker.get()
        val dispatchHolder = DispatchHolder.getInstance(context)
        val apiClient = ApiClientWrapper(dispatchHolder)
        val eventLogger = EventLoggerBridge(eventTracker, apiClient, 22)
        val contextProvider = ContextProvider(context, 21)
        // All collaborators are shared singletons except the clock, the API wrapper and the
        // context provider.
        tracker = BatteryMonitor(statusSource, lifecycleTracker, clock, contextProvider, eventLogger)
    }

    private companion object {
        private val logTag = InstanceHolder().apply {
            state = BatteryState.DEFAULT
        }
    }

}
