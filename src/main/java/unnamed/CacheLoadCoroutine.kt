/*
 * Runs one of two suspending loads, chosen by the constructor used. The AnimData form (mode 0)
 * moves the animation to a PackedIntPoint built from timeoutMs using the request's spec and
 * returns Unit. The other form (mode 1) returns the result of downloadFile, called with the
 * request string and a DispatcherHolder of timeoutMs.
 */
package unnamed

import io.bidmachine.util.cache.n

internal class CacheLoadCoroutine private constructor(
    private val cache: Any,
    private val timeoutMs: Long,
    private val request: Any,
    private val mode: Byte,
) {
    constructor(animData: AnimData, timeoutMs: Long, request: CacheRequest) : this(animData, timeoutMs, request, 0)

    constructor(cache: n, request: String, timeoutMs: Long) : this(cache, timeoutMs, request, 1)

    suspend fun run(): Any? {
        return when (mode.toInt()) {
            0 -> {
                (cache as AnimData).animation.moveTo(
                    PackedIntPoint(timeoutMs),
                    (request as CacheRequest).spec).outcome
                Unit
            }
            else -> (cache as n)
                .b
                .downloadFile(request as String, DispatcherHolder(timeoutMs))
        }
    }
}
