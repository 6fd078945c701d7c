package com.smaato.sdk.core.lifecycle

import com.smaato.sdk.core.util.fi.Consumer

import consent.ConsentStateWithInfoMapper

import functions.MapFunction

// Forwards each callback to the wrapped object, cast to the type the callback expects.
class e_2(@JvmField val b: Any) :
    Consumer<Lifecycle.Observer>, MapFunction<Any, Any?> {

    override fun accept(observer: Lifecycle.Observer?) {
        // Needs b to be a LifecycleAdapter; the same instance then fails apply with
        // ClassCastException, and vice versa.
        LifecycleAdapter.d(b as LifecycleAdapter, observer)
    }

    override fun apply(input: Any): Any? {
        return (b as ConsentStateWithInfoMapper).invoke(input)
    }
}
