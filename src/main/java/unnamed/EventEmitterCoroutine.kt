/*
 * Emits one fixed value chosen by kind: null for 0, the integers 2, 4, 3 and 1 for kinds 1 to 4,
 * and a rewarded AdStartedShowing event for any other kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EventEmitterCoroutine(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> collector.emit(null)
            1 -> collector.emit(2)
            2 -> collector.emit(4)
            3 -> collector.emit(3)
            4 -> collector.emit(1)
            else -> collector.emit(AdStartedShowing(AdType.REWARDED))
        }
    }
}
