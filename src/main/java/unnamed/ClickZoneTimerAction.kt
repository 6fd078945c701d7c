/*
 * Drives a ClickZoneTimer by cancelling its running timer job and then emitting a pair into its
 * event channel: an event code with an optional time in 1-second steps.
 */
package unnamed

import java.util.logging.Level

class ClickZoneTimerAction(
    private val owner: ClickZoneTimer,
) {
    suspend fun reset() {
        owner.timerJob?.cancel()
        owner.eventChannel.emit(ClickZoneEvent(1002) to null)
    }

    suspend fun stopClickZone() {
        owner.timerJob?.cancel()
        // startTime wins over fallbackStartTime; if both are null, error throws
        // IllegalStateException after the timer is already cancelled, and no event is emitted.
        val measureFrom: Long = owner.startTime ?: owner.fallbackStartTime
            ?: error("StopClickZone was drawn before first click!")
        val now = System.currentTimeMillis()
        // Resetting startTime makes the next stop measure from this one.
        owner.startTime = now
        val measuredTime = measureFrom.calculateTimeSpended(now, TimeStep.STEP_1S)
        logger.log(Level.CONFIG) {
            "[CCProtectionAnalyticsFeature] StopClickZone, time_1s delta = $measuredTime"
        }
        owner.eventChannel.emit(ClickZoneEvent(1003) to measuredTime)
    }

    suspend fun delayClickZone() {
        owner.timerJob?.cancel()
        val then = System.currentTimeMillis()
        // Null when delayStartTime was never set, and then null is emitted.
        val spent = owner.delayStartTime?.calculateTimeSpended(then, TimeStep.STEP_1S)
        logger.log(Level.CONFIG) {
            "[CCProtectionAnalyticsFeature] DelayClickZone, time_1s delta = $spent"
        }
        owner.delayStartTime = then

        owner.eventChannel.emit(ClickZoneEvent(1004) to spent)
    }
}
