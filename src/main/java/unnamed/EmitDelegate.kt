/*
 * Forwards each value to the delegate's f.m; modes 0 and 1 pass null through, while other modes
 * swap it for hu4.b. The delegate must be a v07, or the cast throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmitDelegate(private val delegate: w07, private val mode: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte(), 1.toByte() -> {
                (delegate as v07).f.m(value)
            }

            else -> {
                // Nulls are sent as a marker object
                val finalValue = value ?: hu4.b
                (delegate as v07).f.m(finalValue)
            }
        }
    }
}
