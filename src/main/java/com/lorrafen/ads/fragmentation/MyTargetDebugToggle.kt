/*
 * Switches myTarget's SDK debug mode on or off. The single shared instance also serves as a
 * (Boolean) -> Unit callback that forwards straight to the SDK.
 */
package com.lorrafen.ads.fragmentation

import com.my.target.common.MyTargetManager

internal class MyTargetDebugToggle private constructor() : (Boolean) -> Unit {

    internal fun setDebugMode(enabled: Boolean) {
        MyTargetManager.setDebugMode(enabled)
    }

    override fun invoke(enabled: Boolean) {
        setDebugMode(enabled)
    }

    companion object {
        internal val instance = MyTargetDebugToggle()
    }
}
