/*
 * Dispatches one Function1 to three bodies by input type: a w1_2 goes through ResponseMapper, a
 * d_2 is compared with UNKNOWN, and an a_2 receives five named entries.
 */
package com.moloco.sdk.internal.http

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PrimitiveDescriptor
import io.bidmachine.iab.mraid.h
import io.bidmachine.iab.mraid.i
import kw.w1_2
import ccpa.d_2
import wz.a_2
import app.supply.j
import app.supply.k
import app.supply.m

class HttpLambdaDispatcher(@JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any, Any> {
    // kind selects which of the merged lambda bodies runs
    override fun invoke(input: Any): Any {
        when (kind) {
        0 -> {
// A wrong input type throws ClassCastException at each cast.
val response = input as w1_2
return ResponseMapper.map(response)
        }
        1 -> {
// Kind 1 returns true for any d_2 other than UNKNOWN.
val s = input as d_2
return s != d_2.UNKNOWN
        }
        else -> {
// Every kind other than 0 or 1 lands here and returns Unit.
val builder = input as a_2
a_2.a(builder, "JsonPrimitive", m(PrimitiveDescriptor(1)))
a_2.a(builder, "JsonNull", m(h(2)))
a_2.a(builder, "JsonLiteral", m(j()))
a_2.a(builder, "JsonObject", m(i(1)))
a_2.a(builder, "JsonArray", m(k()))
return Unit
        }
    }
}
}
