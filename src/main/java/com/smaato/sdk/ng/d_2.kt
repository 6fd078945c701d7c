package com.smaato.sdk.ng

import androidx.compose.runtime.saveable.c_2

import functions.MapFunction

// Forwards each callback to the wrapped object, cast to the type the callback expects.
class d_2(@JvmField val b: Any) : MapFunction<Any, Any?>, DeviceInfo.Listener {

    override fun onInfoLoaded() {
        // Here b must be a String, the value handed to NextGen.d.
        NextGen.d(b as String)
    }

    override fun apply(t: Any): Any? {
        return (b as c_2).invoke(t)
    }
}
