/*
 * Waits the configured number of seconds and then emits Unit, either to a given collector or to an
 * InterstitialCloseWatcher's flow; runTimer also logs cancellation and other exceptions without
 * rethrowing them.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.logging.Level
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimerEmitter(
    private val seconds: Int
     ) {
    suspend fun emitAfterDelay(collector: FlowCollector<Unit>) {
        delay(seconds.seconds)
        collector.emit(Unit)

    }
    suspend fun runTimer(dr: InterstitialCloseWatcher){
        try {
            delay(seconds.seconds)
            dr.flow.emit(Unit)
        }
        catch (c: CancellationException) {
            val logger = Logging.logger
            if (logger.isEnabled) {
                LogUtils.logJoined(dr.tag, ": Timer was cancelled.", logger.delegate, Level.CONFIG)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            val logger = Logging.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.SEVERE, "${dr.tag}: start timer exception: ${e.message}")
            }
        }

    }

}
