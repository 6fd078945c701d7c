package unnamed

import kotlin.time.Duration.Companion.seconds

internal class DelayedInvokeSuspendLambda(
    private val baseTime: Long,
    private val owner: CacheOwner,
    private val action: SuspendAction
) {
    suspend operator fun invoke(): Unit {
        // Wait until the next multiple of ten after the base time
        val delayMillis = 10 - baseTime % 10
        // The wait is counted in seconds. For baseTime 23 it is 7, and the stored timestamp is 30.
        // A multiple of ten waits a full 10.
        delay(delayMillis.seconds)
        owner.preferences.timestamp = baseTime + delayMillis
        action.invoke()
    }
}
