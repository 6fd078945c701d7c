package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Counts the shows of a format in this session. */
class ShowCounter {
    private val count = AtomicInteger()

    fun increment(): Int = count.incrementAndGet()
}
