package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for [timeLeft] minus [timeoutMs] and then passes [action] to [owner].
 */
internal suspend fun runDelayedCall(
    timeLeft: Long,
    timeoutMs: Long,
    owner: AttributionManager,
    action: BidSettings
) {
    // A timeLeft of 5000 and a timeoutMs of 1500 waits 3500 ms; zero or a negative result returns
    // at once.
    val delayTimeMs = timeLeft - timeoutMs
    delay(delayTimeMs)
    owner.onAttributionTimeout(action)
}

/** The attribution timeout as a job of the gate's scope. */
class DelayedCallContinuation(
    private val timeLeft: Long,
    private val timeoutMs: Long,
    private val owner: AttributionManager,
    private val action: BidSettings,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runDelayedCall(timeLeft, timeoutMs, owner, action)
}
