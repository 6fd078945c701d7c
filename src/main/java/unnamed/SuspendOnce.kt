package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs [block] on the first [invoke] only; later callers wait for that run and get its result. */
class SuspendOnce(private val block: suspend () -> Any?) {
    private val mutex = Mutex()
    private var done = false
    private var result: Any? = null

    suspend fun invoke(): Any? = mutex.withLock {
        if (!done) {
            result = block()
            done = true
        }
        result
    }
}
