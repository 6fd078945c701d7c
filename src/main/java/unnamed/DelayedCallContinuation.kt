package unnamed

import kotlinx.coroutines.delay

/**
 * Waits for [timeLeft] minus [timeoutMs] and then passes [action] to [owner].
 */
internal suspend fun runDelayedCall(
    timeLeft: Long,
    timeoutMs: Long,
    owner: AttributionManager,
    action: AdRequestSettings
) {
    // A timeLeft of 5000 and a timeoutMs of 1500 waits 3500 ms; zero or a negative result returns
    // at once.
    val delayTimeMs = timeLeft - timeoutMs
    delay(delayTimeMs)
    owner.onAttributionTimeout(action)
}
