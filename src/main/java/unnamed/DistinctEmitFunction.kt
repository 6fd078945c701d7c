/*
 * Emits each value downstream, then returns false only when ignoreDistinct is set and the value is
 * an AdLoadSuccess.
 */
package unnamed

internal class DistinctEmitFunction(
    private val ignoreDistinct: Boolean
) {

    suspend fun emitValue(collector: FlowCollector2, value: SharedFlowCollector<*>): Boolean {
        collector.emit(value)
        return !ignoreDistinct || value !is AdLoadSuccess
    }

}
