/*
 * Plays the holder's timer, passing the delay second, or first when invertDelay is set.
 */
package unnamed

internal class DelayCoroutine(private val invertDelay: Boolean, private val timerHolder: TimerHost, private val delayMillis: Long) {
	suspend operator fun invoke() {
		val timer = timerHolder.timer
		if (!invertDelay) {
			timer.play(0L, delayMillis)
		} else {
			timer.play(delayMillis, 0L)
		}
	}
}
