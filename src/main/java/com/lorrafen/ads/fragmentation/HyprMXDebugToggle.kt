/*
 * Turns HyprMX debug logging on or off. The one shared instance serves as a (Boolean) -> Unit
 * callback that forwards straight to the SDK.
 */
package com.lorrafen.ads.fragmentation

import com.hyprmx.android.sdk.utility.HyprMXLog

internal class HyprMXDebugToggle private constructor() : (Boolean) -> Unit {

    internal fun setDebugLogs(enabled: Boolean) {
        HyprMXLog.enableDebugLogs(enabled)
    }

    override fun invoke(enabled: Boolean) {
        setDebugLogs(enabled)
    }

    companion object {
        internal val instance = HyprMXDebugToggle()
    }
}
