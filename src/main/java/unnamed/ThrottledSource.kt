/*
 * Wraps another BodyValidator and forwards errors to it. getBuffer and awaitCount first call
 * accumulate, which runs syncCounters and then moves source's buffered data into the local buffer.
 */
package unnamed

/**
 * A [BodyValidator] that copies data from another [BodyValidator] into its own buffer
 * and keeps count of what has been consumed from it.
 */
class ThrottledSource(
    @JvmField val source: BodyValidator
) : BodyValidator {
    @JvmField val buffer = Subscriber()
    @JvmField var prevSourceRemaining = 0L
    @JvmField var prevSourceCount = 0L

    override fun onError(e: Throwable?) = source.onError(e)

    override fun getError(): Throwable? = source.getError()

    fun accumulate() {
        syncCounters()

        val sourceBuffer = source.getBuffer()
        val toRead = buffer.transferFrom(sourceBuffer)
        prevSourceRemaining += toRead
    }

    fun syncCounters() {
        val sourceCount = prevSourceCount
        val sourceRemaining = prevSourceRemaining

        val bufferRead = buffer.size

        // Whatever left the buffer since the last sync is added to prevSourceCount. For example,
        // count 10, remaining 5 and a buffer now holding 2 give count 13 and remaining 2.
        prevSourceCount = sourceCount + sourceRemaining - bufferRead
        prevSourceRemaining = bufferRead
    }

    override fun getBuffer(): Subscriber {
        accumulate()
        return buffer
    }

    override suspend fun awaitCount(i: Int): Boolean {
        accumulate()
        if (buffer.size >= i) return true
        return source.awaitCount(i).also {
            if (it) accumulate()
        }
    }

    /**
     * Exhausted only when both the local buffer and source are exhausted.
     */
    override fun isExhausted(): Boolean = buffer.exhausted() && source.isExhausted()
}
