package com.adjust.sdk.sig

import androidx.compose.foundation.text.r4_2
import com.google.gson.i
import functions.Mapper
import org.apache.commons.io.function.IOIntSupplier
import org.apache.commons.io.input.UncheckedFilterInputStream
import reflect.ObjectConstructor

// One delegate shared by several single-method interfaces; each method casts it to what it needs
public class SourceAdapter(val delegate: Any) : g0_2, IOIntSupplier, ObjectConstructor, Mapper<Any, List<*>> {
    override fun a(): Any? = d2_2.a(delegate as d2_2)
    /**
     * Never returns a value; it always throws, and the delegate must be a String to build the
     * exception.
     */
    override fun construct(): Any = throw i(delegate as String)
    /**
     * Works only when the delegate is an UncheckedFilterInputStream.
     */
    override fun getAsInt(): Int = UncheckedFilterInputStream.g(delegate as UncheckedFilterInputStream)
    override fun apply(p0: Any): List<*> = (delegate as r4_2).invoke(p0) as List<*>
}
