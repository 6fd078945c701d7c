/*
 * Keeps an atomic integer counter alongside a coroutine Mutex that are independent of each other,
 * so reading or incrementing the counter never waits on the lock. getFlow returns a cold flow that
 * emits the counter value read at each collection, while the two run methods execute a caller's
 * block either under the mutex or after a non-blocking lock attempt.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Атомарный счётчик и mutex для выполнения блоков под блокировкой */
class LockedCounter(@Suppress("UNUSED_PARAMETER") name: String) : CounterContract {

    private val mutex = Mutex()
    private val counter = AtomicInteger()
    private val flow: Flow<Int> = kotlinx.coroutines.flow.flow { emit(counter.get()) }

    /**
     * The counter starts at 0, so the first id returned is 1.
     */
    override suspend fun nextId(): Int = counter.incrementAndGet()

    override suspend fun currentId() = counter.get()

    override fun getFlow(): Flow<Int> = flow

    /** Выполняет блок, передавая ему, удалось ли сразу захватить mutex */
    override suspend fun <T> runWithTryLock(block: suspend (Boolean) -> T): T {
        // tryLock does not suspend; when the mutex is held, the block still runs and receives
        // false.
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Releases only a lock this call acquired, leaving a mutex held by another caller
            // untouched.
            if (locked) mutex.unlock()
        }
    }

    override suspend fun <T> runLocked(block: suspend () -> T): T = mutex.withLock { block() }
}
