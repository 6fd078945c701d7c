/*
 * Maps the testing flag to the Verizon SDK's log level, through a shared (Boolean) -> Unit
 * instance.
 */
package com.lorrafen.ads.fragmentation

import android.util.Log
import com.verizon.ads.VASAds

internal class VerizonLogToggle private constructor() : (Boolean) -> Unit {

    internal fun setLogLevel(enabled: Boolean) {
        // Disabling keeps error logging rather than turning logging off, because false maps to
        // Log.ERROR and true maps to Log.VERBOSE.
        val logLevel = if (enabled) {
            Log.VERBOSE
        } else {
            Log.ERROR
        }

        VASAds.setLogLevel(logLevel)
    }

    override fun invoke(enabled: Boolean) {
        setLogLevel(enabled)
    }

    companion object {
        internal val instance = VerizonLogToggle()
    }
}
