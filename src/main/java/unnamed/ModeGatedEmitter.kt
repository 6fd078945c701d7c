/*
 * Wraps a FlowCollector and forwards each Int only when a condition read from the RevenueViewModel
 * holds at emit time, dropping the others silently. Mode 0 checks two boolean flags, and any other
 * mode compares the value against thresholds chosen by revenue state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ModeGatedEmitter(
    private val delegate: FlowCollector<Int>,
    private val gate: RevenueViewModel,
    private val mode: Byte
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (mode) {
            // режим 0: пропускает значение, только если оба флага включены
            0.toByte() -> {
                if (gate.primaryFlag.value && gate.secondaryFlag.value) {
                    delegate.emit(value)
                }
            }
            // иначе: пороги 7 и 30 в зависимости от наличия дохода
            else -> {
                // Without 7-day revenue, 7 passes and 6 is dropped; with it, only values of 30 or
                // more pass, and none pass once 30-day revenue also exists.
                val allowed = if (!gate.revenue7Day.hasRevenue()) {
                    value >= 7
                } else {
                    !gate.revenue30Day.hasRevenue() && value >= 30
                }
                if (allowed) {
                    delegate.emit(value)
                }
            }
        }
    }
}
