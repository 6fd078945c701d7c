/*
 * Adapts one wrapped object to three callback interfaces: each method casts b to the type it needs
 * and passes its arguments on unchanged, so a call whose cast does not match b's runtime type
 * throws ClassCastException.
 */
package com.smaato.sdk.core.lifecycle

import androidx.compose.ui.text.o0

import com.smaato.sdk.core.util.fi.Consumer

import functions.MapFunction

import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.output.UncheckedFilterWriter

// Forwards each callback to the wrapped object, cast to the type the callback expects.
class b_2(@JvmField val b: Any) :
    Consumer<Lifecycle.Observer>, MapFunction<Any, Any?>, IOTriConsumer<CharArray, Int, Int> {

    override fun accept(observer: Lifecycle.Observer?) {
        LifecycleAdapter.f(b as LifecycleAdapter, observer)
    }

    override fun apply(input: Any): Any? {
        return (b as o0).invoke(input)
    }

    override fun accept(t: CharArray?, u: Int?, v: Int?) {
        UncheckedFilterWriter.c(b as UncheckedFilterWriter, t, u, v)
    }
}
