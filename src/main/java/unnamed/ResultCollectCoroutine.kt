/*
 * Loads the source's initial value into a holder and passes a DataUpdater sharing a mutex, flag
 * and holder to each queued host step. It then clears the queue, sets the flag under the mutex and
 * wraps the holder's value in a KeyedValue keyed by its hashCode.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResultCollectCoroutine(
    private val source: AdSource,
    private val host: EventsHost,
) {
    suspend fun collect(): KeyedValue {
        val mutex = Mutex()
        val flag = Flag()
        val holder = ResultHolder()
        val initialValue = source.loadInitial(true).value
        holder.value = initialValue

        val bridge = DataUpdater(
            mutex = mutex,
            flag = flag,
            holder = holder,
            source = source,
        )

        host.pendingSteps?.forEach { step ->
            step(bridge)
        }
        // Clearing the queue keeps a later collect from running the same steps again.
        host.pendingSteps = null

        mutex.withLock {
            flag.value = true
        }

        // The holder is read after the steps ran, so it reflects anything they stored through the
        // bridge.
        val initialResult = holder.value
        return KeyedValue(
            key = initialResult.hashCode(),
            composableId = source.yieldCounter().next(),
            value = initialResult,
        )
    }
}
