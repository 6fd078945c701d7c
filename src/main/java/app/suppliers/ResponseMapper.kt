/*
 * Chooses its behaviour by a mode fixed at construction. The parser constructor selects response
 * parsing, which ignores the parser and closes the response through use even when parsing throws.
 */
package app.suppliers

import okhttp3.Response

class ResponseMapper private constructor(private val mode: Int) : Function1<Any?, Any?> {
    constructor(parser: AppliesResponseParser) : this(0)

    constructor() : this(1)

    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> (input as Response).use { AppliesResponseParser.parseAppliesResponse(it) }
        // Registers the handler on a client plugin builder
        else -> {
            val pluginBuilder = input as lw.c_2<*>
            pluginBuilder.a(lw.m.a, kw.l0.b(pluginBuilder, null))
            Unit
        }
    }
    
}
