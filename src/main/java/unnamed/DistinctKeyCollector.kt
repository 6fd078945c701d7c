/*
 * Wraps a downstream collector. In mode 0 it forwards a string only when it is null or equals the
 * store's current token. In any other mode it ignores the incoming value and emits the store's
 * snapshot instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DistinctKeyCollector(
    private val downstream: FlowCollector<Any?>,
    private val selector: TokenStore,
    private val mode: Byte,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                val token = value as String?
                if (token == null || token == selector.currentToken()) {
                    downstream.emit(value)
                }
            }
            else -> {
                val token = value as String?
                downstream.emit(selector.snapshot())
            }
        }
    }
}
